/*
 * Activity that receives WeChat SDK callbacks. onCreate and onNewIntent pass the launching intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onReq does nothing
 * with the request and closes the activity. onResp shows a toast with the fields of a
 * subscribe-message, mini-program, business-view or business-webview response. For a login auth
 * response it posts the returned code on EventBus as an AuthCodeEvent, then finishes.
 * WxTokenHandler parses a JSON token result passed to it in a message bundle.
 */
package com.pelteto.ad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.event.AuthCodeEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  /**
   * Static so the static nested handler can log with the same tag without an activity instance.
   */
  public static String TAG = "MicroMsg.WXEntryActivity";

  public IWXAPI api;

  /**
   * A static nested handler holds no hidden reference to the activity; it keeps the activity only
   * through a weak reference, so queued messages do not keep a finished activity in memory.
   */
  public static class WxTokenHandler extends Handler {

    public final WeakReference<WXEntryActivity> activityRef;

    public WxTokenHandler(WXEntryActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      // Only messages with what equal to 1 are handled; any other message is ignored.
      if (msg.what == 1) {
        Bundle bundle = msg.getData();

        try {
          // The bundle's "result" entry must be a JSON object string with all four keys; getString
          // throws JSONException for a missing key, and that lands in the catch below.
          JSONObject obj = new JSONObject(bundle.getString("result"));
          Log.i(TAG, "GET_TOKEN");

          String openId = obj.getString("openid");
          String accessToken = obj.getString("access_token");
          String refreshToken = obj.getString("refresh_token");
          String scope = obj.getString("scope");
        } catch (JSONException e) {
          Log.e(TAG, e.getMessage());
        }
      }

    }
  }

  public WxTokenHandler handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The false argument turns off the SDK's app signature check for this instance.
    this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    this.handler = new WXEntryActivity.WxTokenHandler(this);

    // If handleIntent throws, the error is only printed; neither callback runs, so the activity is
    // not finished on this path.
    try {
      Intent intent = this.getIntent();
      this.api.handleIntent(intent, this);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return this newest intent instead of the one that
    // first started the activity.
    this.setIntent(intent);
    this.api.handleIntent(intent, this);
  }

  @Override
  public void onReq(BaseReq baseReq) {
    // The request type is read but not acted on; every request just closes the activity.
    baseReq.getType();
    this.finish();
  }

  @Override
  public void onResp(BaseResp resp) {
    Object[] args;
    // Each cast below relies on the type check before it; the response has a single type, so at
    // most one of these blocks runs.
    if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
      args = new Object[]{
              ((SubscribeMessage.Resp) resp).openId,
              ((SubscribeMessage.Resp) resp).templateID,
              ((SubscribeMessage.Resp) resp).scene,
              ((SubscribeMessage.Resp) resp).action,
              ((SubscribeMessage.Resp) resp).reserved
      };
      Toast.makeText(this, String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", args), Toast.LENGTH_LONG).show();
    }

    if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
      args = new Object[]{((WXLaunchMiniProgram.Resp) resp).openId, ((WXLaunchMiniProgram.Resp) resp).extMsg, ((WXLaunchMiniProgram.Resp) resp).errStr};
      Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s", args), Toast.LENGTH_LONG).show();
    }

    if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
      args = new Object[]{
              ((WXOpenBusinessView.Resp) resp).openId,
              ((WXOpenBusinessView.Resp) resp).extMsg,
              ((WXOpenBusinessView.Resp) resp).errStr,
              ((WXOpenBusinessView.Resp) resp).businessType
      };
      Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", args), Toast.LENGTH_LONG).show();
    }

    if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
      args = new Object[]{
              ((WXOpenBusinessWebview.Resp) resp).businessType,
              ((WXOpenBusinessWebview.Resp) resp).resultInfo,
              ((WXOpenBusinessWebview.Resp) resp).errCode
      };
      // The value labelled ret is the response's errCode.
      Toast.makeText(this, String.format("businessType=%d\nresultInfo=%s\nret=%d", args), Toast.LENGTH_LONG).show();
    }

    if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
      SendAuth.Resp authResp = (SendAuth.Resp) resp;
      String code = authResp.code;
      // errCode is only logged; the code is posted whatever errCode says, so AuthCodeEvent
      // subscribers get whatever code the response carries.
      Log.i(TAG, "COMMAND_SENDAUTH:{}" + authResp.errCode);

      EventBus.getDefault().post(new AuthCodeEvent(code));
    }

    // Reached for every response type, including those that match none of the checks above, so the
    // activity always closes after a response.
    this.finish();
  }

}
