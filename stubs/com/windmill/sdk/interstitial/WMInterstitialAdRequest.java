// Stand-in for the ad SDK (not served here): a request for one placement.
package com.windmill.sdk.interstitial;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMInterstitialAdRequest extends AdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
