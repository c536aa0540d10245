/*
 * Manages one rewarded-video placement and reports the outcome of each viewing to a handler
 * supplied by the caller. The constructor builds the SDK ad with device info as request options,
 * makes this object its listener and starts a load. checkAdReady and showAd are the caller's entry
 * points. Load callbacks set adLoaded, failed loads are retried through the handler one second
 * later, and a reward received during play is kept until close, when it becomes a message to the
 * handler.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.czhj.sdk.common.models.AdStatus;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseRewardListener;
import app.support.NetworkUtils;

public class RewardAd extends BaseRewardListener {

    public final String tag = getClass().getSimpleName();

    public WeakReference<Activity> activityRef;

    public WeakReference<Handler> handlerRef;

    public WMRewardAd rewardAd;

    /**
     * Holds the reward for the current play. It is cleared when play starts, so an earlier play's
     * reward is never sent on a later close.
     */
    public WMRewardInfo rewardInfo;

    public String placementId;

    public String userId;

    /**
     * Set true only by onVideoAdLoadSuccess and cleared in reloadAd and onVideoAdClosed, since a
     * shown ad is used up. It is volatile because checkAdReady may read it from another thread
     * than the callbacks.
     */
    public volatile boolean adLoaded = false;

    /**
     * Message.what codes the receiving Handler must match: closeWhat carries the reward's trans
     * id, noRewardWhat carries nothing.
     */
    public int closeWhat = 10000;
    public int noRewardWhat = 10001;

    public RewardAd(Activity activity, Handler handler, String userId, String placementId) {
        activityRef = new WeakReference<>(activity);
        handlerRef = new WeakReference<>(handler);
        this.userId = userId;
        this.placementId = placementId;
        createRewardAd();
    }

    public final void createRewardAd() {
        Activity curActivity = activityRef.get();
        if (curActivity == null) {
            return;
        }
        // The request options are the device-info map from NetworkUtils, not the user_id map used
        // by the other ad types.
        Map<String, Object> options = NetworkUtils.getDeviceInfo();
        rewardAd = new WMRewardAd(curActivity, new WMRewardAdRequest(placementId, userId, options));
        rewardAd.setRewardedAdListener(this);
        // reloadAd starts the first load only when the SDK does not already report the ad ready.
        reloadAd();
    }

    /**
     * Returns the current flag without waiting. If nothing is loaded and no load is in progress,
     * it starts one, so a caller that gets false can ask again and gets true after
     * onVideoAdLoadSuccess.
     */
    public boolean checkAdReady() {
        // The loading-status check keeps a second load from being issued while one is already
        // running.
        if (!adLoaded && !AdStatus.AdStatusLoading.equals(rewardAd.adOutStatus)) {
            rewardAd.loadAd();
        }
        return adLoaded;
    }

    public void reloadAd() {
        if (!rewardAd.isReady()) {
            adLoaded = false;
            rewardAd.loadAd();
        }
    }

    public void showAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        HashMap<String, String> options = new HashMap<>();
        options.put("scene_id", "f8f5a97730c");
        options.put("scene_desc", "通过奖励");
        // When the ad is not ready this only logs; checkAdReady is the call that starts a new
        // load.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.show(activity, options);
        } else {
            Log.d(tag, "------Ad is not Ready------");
        }
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        super.onVideoAdLoadSuccess(placementId);
        adLoaded = true;
    }

    @Override
    public void onVideoAdLoadError(WindMillError error, String placementId) {
        super.onVideoAdLoadError(error, placementId);
        Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }
        // The counter belongs to BaseRewardListener. Retries continue while it is 3 or less, each
        // posted one second later.
        if (3 >= getRetryCount()) {
            incrementRetryCount();
            Log.e(tag, "加载失败，重试第" + getRetryCount() + "次");
            //重新加载广告
            handler.postDelayed(this::reloadAd, 1000);
        }
    }

    @Override
    public void onVideoAdPlayStart(AdInfo info) {
        super.onVideoAdPlayStart(info);
        //reward info置空
        rewardInfo = null;
    }

    @Override
    public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {
        super.onVideoRewarded(info, rewardInfo);
        this.rewardInfo = rewardInfo;
    }

    @Override
    public void onVideoAdClosed(AdInfo info) {
        super.onVideoAdClosed(info);
        adLoaded = false;
        Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }
        // Past the retry limit, closes send no message at all. Otherwise a reward sends closeWhat
        // with its trans id, and a close without a reward sends noRewardWhat.
        if (3 >= getRetryCount()) {
            if (rewardInfo != null) {
                Message message = new Message();
                message.what = closeWhat;
                message.obj = rewardInfo.getTrans_id();
                handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = noRewardWhat;
                handler.sendMessage(message);
            }
        }
    }

}
