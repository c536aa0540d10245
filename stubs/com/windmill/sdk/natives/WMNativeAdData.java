// Stand-in for the ad SDK (not served here): one self-rendered native ad with a title and a description,
// no images and no video; connectAdToView renders it through the app's renderer into the container.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

public class WMNativeAdData {
    private final String title;
    private final String placementId;
    private final int patternType;
    private NativeAdInteractionListener interactionListener;

    public WMNativeAdData(String title, String placementId, int patternType) {
        this.title = title;
        this.placementId = placementId;
        this.patternType = patternType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the placement id, not the ad's own description text as the SDK does.
     */
    public String getDesc() {
        return placementId;
    }

    public String getIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdChoice() {
        return null;
    }

    public String getCTAText() {
        return "查看详情";
    }

    public int getAdPatternType() {
        return patternType;
    }

    public int getInteractionType() {
        return 0;
    }

    public boolean isExpressAd() {
        return false;
    }

    public void render() {
    }

    public View getExpressAdView() {
        return null;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setMediaListener(NativeADMediaListener listener) {
    }

    public void setDownloadListener(AppDownloadListener listener) {
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity, patternType);
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
        if (interactionListener != null) {
            interactionListener.onADExposed(new AdInfo(placementId));
        }
    }

    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onADClicked(new AdInfo(placementId));
                }
            });
        }
    }

    public void bindImageViews(Context context, List<ImageView> imageViews, int defaultImageRes) {
    }

    public void bindMediaView(Context context, ViewGroup mediaLayout) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void stopVideo() {
    }

    public void destroy() {
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long current, long total, String fileName, String appName);

        void onDownloadPaused(long current, long total, String fileName, String appName);

        void onDownloadFailed(long current, long total, String fileName, String appName);

        void onDownloadFinished(long total, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
