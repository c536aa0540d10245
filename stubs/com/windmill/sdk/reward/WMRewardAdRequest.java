// Stand-in for the ad SDK (not served here): a request for one placement.
package com.windmill.sdk.reward;

import com.windmill.sdk.models.AdRequest;

import java.util.Map;

public class WMRewardAdRequest extends AdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
