/*
 * Covers the login paths: a saved token logging in by itself, a WeChat auth code passed through
 * WXEntryActivity.onResp, a missing code, guest entry, other WeChat responses, and the main screen
 * sending an unknown token back to login. nextStarted polls Robolectric's record of started
 * activities through Backend.await. userName builds MainActivity from the intent that login
 * produced, reads the user name it shows and closes that controller itself.
 */
package com.pelteto.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.support.TokenStore;

import com.pelteto.ad.Backend;
import com.pelteto.ad.R;
import com.pelteto.ad.databinding.ActivityMainBinding;
import com.pelteto.ad.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** Waits until the screen starts another one, and answers that one's intent. */
    private static Intent nextStarted(android.app.Activity activity) {
        // A lambda cannot assign a local variable, so this one-element array carries the intent
        // out of the predicate. getNextStartedActivity removes each entry it returns, so the first
        // non-null result must be kept.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String userName(Intent main) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // The first child of the content frame is the inflated layout root that
        // ActivityMainBinding binds to.
        String name = ActivityMainBinding.bind(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).tvUserName.getText().toString();
        Backend.close(controller);
        return name;
    }

    @Test
    public void savedTokenLogsInByItself() throws Exception {
        String token = Backend.userWithRewards("login-auto", 0);
        // The nickname is read from the server first, so the comparison does not depend on how
        // names are formed.
        String nickname = Backend.call("auth/info", token).getAsJsonObject("data").get("nickname").getAsString();
        TokenStore.saveToken(token);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent main = nextStarted(login.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.get().isFinishing());
        assertEquals(nickname, userName(main));
        Backend.close(login);
    }

    @Test
    public void wechatAuthCodeLogsInAndSavesTheToken() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // With no saved token, the login screen starts nothing on its own.
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "login-wechat";
        // The entry activity finishes after handing on the code. The login screen is the one that
        // then starts the main screen.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        Intent main = nextStarted(login.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token saved by login must equal what Backend.userWithRewards returns for the same
        // code with zero rewards.
        assertEquals(Backend.userWithRewards("login-wechat", 0), TokenStore.getToken());
        Backend.close(login);
    }

    @Test
    public void failedLoginShowsTheMessageAndStays() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // A response with no code set must produce the failure toast, leave the loading view C
        // hidden, start nothing and keep the login screen open.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(new SendAuth.Resp());
        Backend.await(() -> "登录失败，缺少授权码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.get().findViewById(R.id.C).getVisibility());
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        assertTrue(!login.get().isFinishing());
        Backend.close(login);
    }

    @Test
    public void guestEntersWithAGuestName() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.j).performClick();
        // A guest's shown name is the fixed prefix followed by one or more digits.
        assertTrue(userName(nextStarted(login.get())).matches("游客\\d+"));
        Backend.close(login);
    }

    @Test
    public void otherWechatResponsesAreShownAndClose() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.openId = "open-1";
        resp.extMsg = "ext";
        resp.errStr = "none";
        entry.onResp(resp);
        // The toast joins openId, extMsg and errStr as key=value pairs, one per line.
        assertEquals("openid=open-1\nextMsg=ext\nerrStr=none", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void unknownTokenOnTheMainScreenLeadsBackToLogin() {
        // Backend does not know this token. The main screen's request treats it as logged out,
        // starts LoginActivity and finishes itself.
        TokenStore.saveToken("login-unknown-token");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent back = nextStarted(main.get());
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        Backend.close(main);
    }
}
