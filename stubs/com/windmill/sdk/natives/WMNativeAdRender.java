// Stand-in for the ad SDK (not served here): the renderer a self-rendered native ad is drawn by.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender {
    View createView(Context context, int patternType);

    void renderAdView(View view, WMNativeAdData data);
}
