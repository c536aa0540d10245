// Stand-in for the ad SDK (not served here): what every ad request carries.
package com.windmill.sdk.models;

import java.util.Map;

public class AdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public AdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }
}
