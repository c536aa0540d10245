// Stand-in for the ad SDK (not served here): loads at once with no network; show plays start, end and close.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.czhj.sdk.common.models.AdStatus;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    public AdStatus adOutStatus = AdStatus.AdStatusNone;
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        adOutStatus = AdStatus.AdStatusReady;
        listener.onInterstitialAdLoadSuccess(request.getPlacementId());
    }

    public boolean isReady() {
        return adOutStatus == AdStatus.AdStatusReady;
    }

    /**
     * Shows nothing and fires all three callbacks before returning, where the real SDK displays
     * the ad first.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        AdInfo info = new AdInfo(request.getPlacementId());
        adOutStatus = AdStatus.AdStatusNone;
        listener.onInterstitialAdPlayStart(info);
        listener.onInterstitialAdPlayEnd(info);
        listener.onInterstitialAdClosed(info);
    }

    public void destroy() {
        adOutStatus = AdStatus.AdStatusNone;
    }
}
