// Stand-in for the ad SDK (not served here): a request for a number of native ads.
package com.windmill.sdk.natives;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMNativeAdRequest extends AdRequest {
    private final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId, userId, options);
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }
}
