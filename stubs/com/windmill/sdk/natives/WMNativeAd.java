// Stand-in for the ad SDK (not served here): loads the requested number of plain native ads at once, with no network.
package com.windmill.sdk.natives;

import android.app.Activity;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final WMNativeAdRequest request;
    private List<WMNativeAdData> adDataList = new ArrayList<>();

    public WMNativeAd(Activity activity, WMNativeAdRequest request) {
        this.request = request;
    }

    /**
     * Never calls onError, while a real load can fail and report it there.
     */
    public void loadAd(NativeAdLoadListener listener) {
        adDataList = new ArrayList<>();
        for (int i = 0; i < request.getAdCount(); i++) {
            adDataList.add(new WMNativeAdData("广告 " + (i + 1), request.getPlacementId(), 1));
        }
        listener.onFeedAdLoad(request.getPlacementId());
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return adDataList;
    }

    public void destroy() {
        adDataList = new ArrayList<>();
    }

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
