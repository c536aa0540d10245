// Stand-in for the ad SDK (not served here): loads at once with no network; show plays start, a reward with a fresh trans id, and close.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.czhj.sdk.common.models.AdStatus;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.UUID;

public class WMRewardAd {
    public AdStatus adOutStatus = AdStatus.AdStatusNone;
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        adOutStatus = AdStatus.AdStatusReady;
        listener.onVideoAdLoadSuccess(request.getPlacementId());
    }

    public boolean isReady() {
        return adOutStatus == AdStatus.AdStatusReady;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo info = new AdInfo(request.getPlacementId());
        adOutStatus = AdStatus.AdStatusNone;
        listener.onVideoAdPlayStart(info);
        listener.onVideoRewarded(info, new WMRewardInfo(UUID.randomUUID().toString()));
        listener.onVideoAdClosed(info);
    }
}
