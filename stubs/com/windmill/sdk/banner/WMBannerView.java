// Stand-in for the ad SDK (not served here): a banner is a plain view that loads at once, with no network.
package com.windmill.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private boolean ready = false;

    public WMBannerView(Context context) {
        super(context);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void loadAd(WMBannerAdRequest request) {
        ready = true;
        if (listener != null) {
            listener.onAdLoadSuccess(request.getPlacementId());
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
        removeAllViews();
    }
}
