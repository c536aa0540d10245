/*
 * Logs each rewarded-video callback under the subclass's simple name and keeps a failed-load
 * counter that callers raise through incrementRetryCount and read through getRetryCount.
 */
package app.base;

import android.util.Log;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardInfo;

/**
 * Logs every rewarded-video callback and counts failed loads since the last success.
 */
public class BaseRewardListener implements WMRewardAdListener {

    /**
     * getClass() gives the runtime class, so each subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * onVideoAdLoadError does not raise this itself; only incrementRetryCount adds to it, and a
     * successful load resets it to 0.
     */
    private int retryCount = 0;

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    @Override
    public void onVideoAdLoadSuccess(String placementId) {
        Log.i(TAG, "----------onVideoAdLoadSuccess----------" + placementId);
        retryCount = 0;
    }

    @Override
    public void onVideoAdLoadError(WindMillError error, String placementId) {
        Log.i(TAG, "----------onVideoAdLoadError----------" + error + ":" + placementId);
    }

    @Override
    public void onVideoAdPlayStart(AdInfo info) {
        Log.i(TAG, "----------onVideoAdPlayStart----------");
    }

    @Override
    public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {
        Log.i(TAG, "----------onVideoRewarded----------" + rewardInfo.getTrans_id());
    }

    @Override
    public void onVideoAdClosed(AdInfo info) {
        Log.i(TAG, "----------onVideoAdClosed----------");
    }
}
