// Stand-in for the ad SDK (not served here): the rewarded-video callbacks app.base.BaseRewardListener implements.
package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayStart(AdInfo info);

    void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo);

    void onVideoAdClosed(AdInfo info);
}
