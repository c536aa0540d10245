// Stand-in for the ad SDK (not served here): the reward of one play, named by its trans id.
package com.windmill.sdk.reward;

public class WMRewardInfo {
    private final String transId;

    public WMRewardInfo(String transId) {
        this.transId = transId;
    }

    public String getTrans_id() {
        return transId;
    }
}
