// Stand-in for the ad SDK (not served here): a request for one placement.
package com.windmill.sdk.banner;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMBannerAdRequest extends AdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
