/*
 * Wraps one interstitial placement. The constructor builds the SDK ad, makes this object its
 * listener and starts a load; show() plays the ad later if the SDK reports it ready. Failed loads
 * are retried on the caller's handler after 500 ms, up to four times in a row, and a successful
 * load resets that count. When the ad is closed, a new load starts if the SDK no longer reports it
 * ready, so the next show() has an ad to play.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class InterstitialAd implements WMInterstitialAdListener {

    public final String tag = getClass().getSimpleName();

    public WeakReference<Activity> activityRef;

    public WMInterstitialAd interstitialAd;

    public String placementId;

    public String userId;

    public WeakReference<Handler> handlerRef;

    /**
     * Counts consecutive load failures; onInterstitialAdLoadSuccess resets it to 0.
     */
    public Integer retryCount = 0;

    public InterstitialAd(Activity activity, Handler handler, String userId, String placementId) {
        activityRef = new WeakReference<>(activity);
        handlerRef = new WeakReference<>(handler);
        this.userId = userId;
        this.placementId = placementId;
        createAd();
    }

    public void createAd() {
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", userId);
        // The request and listener are both set before loadAd, so the first load's success or
        // error arrives at the callbacks below.
        interstitialAd = new WMInterstitialAd(activityRef.get(), new WMInterstitialAdRequest(placementId, userId, options));
        interstitialAd.setInterstitialAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Reuses the interstitialAd and request built in createAd, so it relies on createAd having
     * run.
     */
    public final void reloadAd() {
        interstitialAd.loadAd();
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Returns without showing if the activity is gone. If the ad is not ready it only logs and
     * does not start a load; loading is left to the constructor, the retries and the close
     * callback.
     */
    public void show() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        HashMap<String, String> options = new HashMap<>();
        options.put("scene_id", "567");
        options.put("scene_desc", "通关奖励");
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity, options);
        } else {
            Log.d(tag, "------Ad is not Ready------");
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        Log.i(tag, "----------onInterstitialAdLoadSuccess-------------" + interstitialAd.adOutStatus);
        retryCount = 0;
    }

    @Override
    public void onInterstitialAdLoadError(WindMillError error, String placementId) {
        Log.i(tag, "----------onInterstitialAdLoadError-------------" + interstitialAd.adOutStatus);
        Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }
        // Inclusive test: retryCount 0, 1, 2 and 3 all pass, so four reloads run 500 ms apart
        // before the count reaches 4 and retries stop.
        if (3 >= retryCount) {
            retryCount++;
            Log.i(tag, "----------onInterstitialAdLoadError 再次加载-------------" + retryCount);
            handler.postDelayed(() -> reloadAd(), 500);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo info) {
        Log.i(tag, "----------onInterstitialAdPlayStart-------------" + interstitialAd.adOutStatus);
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo info) {
        Log.i(tag, "----------onInterstitialAdPlayEnd-------------" + interstitialAd.adOutStatus);
    }

    @Override
    public void onInterstitialAdPlayError(WindMillError error, String placementId) {
        Log.i(tag, "----------onInterstitialAdPlayError-------------" + interstitialAd.adOutStatus);
    }

    @Override
    public void onInterstitialAdClicked(AdInfo info) {
        Log.i(tag, "----------onInterstitialAdClicked-------------" + interstitialAd.adOutStatus);
    }

    @Override
    public void onInterstitialAdClosed(AdInfo info) {
        Log.i(tag, "----------onInterstitialAdClosed-------------" + interstitialAd.adOutStatus);
        // Loads the next ad right after a close, but only when the SDK reports no ready ad, so an
        // ad that is still ready is not requested again.
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

}
