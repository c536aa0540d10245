/*
 * Loads native feed ads for one placement and shows the first returned item in a container
 * supplied by the caller. Construction builds a WMNativeAd request sized to the screen width and
 * starts a load. onFeedAdLoad stores the returned list and calls renderAd, which attaches this
 * object as the interaction, media, download and dislike listener and then puts the ad view into
 * the container. Express ads are rendered by the SDK; other ads are laid out by a new
 * NativeAdRender inside a WMNativeAdContainer. Load errors are retried through the caller's
 * handler after 500 ms, and picking a dislike option empties the container.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.support.ScreenUtils;

/**
 * 信息流广告加载
 */
public class NativeAdLoader implements WMNativeAd.NativeAdLoadListener, WMNativeAdData.NativeAdInteractionListener, WMNativeAdData.NativeADMediaListener, WMNativeAdData.AppDownloadListener, WMNativeAdData.DislikeInteractionCallback {

    public final String tag = getClass().getSimpleName();

    public WeakReference<Activity> activityRef;

    public WeakReference<ViewGroup> containerRef;

    public String placementId;

    public String userId;

    public WMNativeAd nativeAd;

    public WeakReference<Handler> handlerRef;

    /**
     * Counts failures since the last successful load; onFeedAdLoad resets it to 0.
     */
    public Integer retryCount = 0;

    /**
     * Holds the last non-empty list from the SDK. It stays null until the first successful load,
     * and a load that returns nothing keeps the previous list.
     */
    public List<WMNativeAdData> adDataList;

    public NativeAdLoader(Activity activity, Handler handler, ViewGroup container, String userId, String placementId) {
        activityRef = new WeakReference<>(activity);
        handlerRef = new WeakReference<>(handler);
        containerRef = new WeakReference<>(container);
        this.userId = userId;
        this.placementId = placementId;
        createNativeAd();
    }

    public final void bindAdListeners(WMNativeAdData nativeAdData, String placementId) {
        // Returns before attaching any listener if the activity is gone, because the dislike
        // callback is registered against that activity.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        nativeAdData.setInteractionListener(this);
        // Only pattern type 4 gets the media listener; NativeAdRender gives the same type a media
        // view and video buttons.
        if (nativeAdData.getAdPatternType() == 4) {
            nativeAdData.setMediaListener(this);
        }
        //应用下载类型广告
        if (nativeAdData.getInteractionType() == 1) {
            // Ads with interaction type 1 also report to the onDownload and onInstalled callbacks
            // below.
            nativeAdData.setDownloadListener(this);
        }
        nativeAdData.setDislikeInteractionCallback(activity, this);
    }

    public List<WMNativeAdData> getAdDataList() {
        return adDataList;
    }

    public WMNativeAd getNativeAd() {
        return nativeAd;
    }

    public final void createNativeAd() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Example: a screen 1080 px wide gives a requested width of 1060. A height of 0 is sent
        // under ad_key_height.
        int width = ScreenUtils.getScreenWidth(activity) - 20;
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", width);
        options.put("ad_key_height", 0);
        options.put("user_id", userId);
        // The SDK object is created only once. A later createNativeAd call just issues another
        // load with the first request, and the freshly built options are not used.
        if (nativeAd == null) {
            nativeAd = new WMNativeAd(activity, new WMNativeAdRequest(placementId, userId, 3, options));
        }
        requestAd();
    }

    public void requestAd() {
        // Requires nativeAd to exist. Results come back to onFeedAdLoad or onError on this object.
        nativeAd.loadAd(this);
    }

    public void renderAd() {
        if (adDataList == null || adDataList.isEmpty()) {
            return;
        }
        // Only the first item is displayed, even when the SDK returned several.
        WMNativeAdData nativeAdData = adDataList.get(0);
        bindAdListeners(nativeAdData, placementId);
        if (nativeAdData.isExpressAd()) {
            // The express view is added right after render(). onADRenderSuccess later replaces the
            // container's content with the view the SDK passes to it.
            nativeAdData.render();
            View expressAdView = nativeAdData.getExpressAdView();
            ViewGroup container = containerRef.get();
            if (expressAdView != null && container != null) {
                container.removeAllViews();
                container.addView(expressAdView);
            }
        } else {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            WMNativeAdContainer nativeAdContainer = new WMNativeAdContainer(activity);
            // NativeAdRender inflates and fills the layout. A new renderer is made on every call,
            // so its view cache is never shared between renders.
            nativeAdData.connectAdToView(activity, nativeAdContainer, new NativeAdRender());
            ViewGroup container = containerRef.get();
            if (container != null) {
                container.removeAllViews();
                container.addView(nativeAdContainer);
            }
        }
    }

    @Override
    public void onFeedAdLoad(String s) {
        Log.i(tag, "-------------------onFeedAdLoad--------------------");
        retryCount = 0;
        List<WMNativeAdData> nativeADDataList = nativeAd.getNativeADDataList();
        if (nativeADDataList != null && !nativeADDataList.isEmpty()) {
            Log.d(tag, "onFeedAdLoad:" + nativeADDataList.size());
            this.adDataList = nativeADDataList;
        }
        // renderAd runs even when this load returned nothing, in which case the previously stored
        // ad, if any, is bound and shown again.
        renderAd();
    }

    @Override
    public void onError(WindMillError windMillError, String s) {
        Log.i(tag, "-------------------onError--------------------");
        Log.i(tag, windMillError.getMessage());
        Log.i(tag, "-------------------onError--------------------");
        Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }
        // Inclusive test: counts 0 to 3 pass, so up to four reloads run 500 ms apart, each reusing
        // the existing nativeAd, until a success resets the count.
        if (3 >= retryCount) {
            retryCount++;
            Log.i(tag, "-------------------onError--------------------重试：" + retryCount);
            handler.postDelayed(this::requestAd, 500);
        }
    }

    @Override
    public void onADExposed(AdInfo adInfo) {
        Log.d(tag, "----------onADExposed----------");
    }

    @Override
    public void onADClicked(AdInfo adInfo) {
        Log.d(tag, "----------onADClicked----------");
    }

    @Override
    public void onADError(AdInfo adInfo, WindMillError windMillError) {
        Log.d(tag, "----------onADError----------:" + windMillError.toString());
    }

    @Override
    public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
        Log.d(tag, "----------onADRenderSuccess----------:" + width + ":" + height);
        ViewGroup container = containerRef.get();
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onVideoLoad() {
        Log.d(tag, "----------onVideoLoad----------");
    }

    @Override
    public void onVideoError(WindMillError windMillError) {
        Log.d(tag, "----------onVideoError----------:" + windMillError.toString());
    }

    @Override
    public void onVideoStart() {
        Log.d(tag, "----------onVideoStart----------");
    }

    @Override
    public void onVideoPause() {
        Log.d(tag, "----------onVideoPause----------");
    }

    @Override
    public void onVideoResume() {
        Log.d(tag, "----------onVideoResume----------");
    }

    @Override
    public void onVideoCompleted() {
        Log.d(tag, "----------onVideoCompleted----------");
    }

    @Override
    public void onIdle() {
        Log.d(tag, "----------onIdle----------");
    }

    @Override
    public void onDownloadActive(long current, long total, String s, String s1) {
        Log.d(tag, "----------onDownloadActive----------");
    }

    @Override
    public void onDownloadPaused(long current, long total, String s, String s1) {
        Log.d(tag, "----------onDownloadPaused----------");
    }

    @Override
    public void onDownloadFailed(long current, long total, String s, String s1) {
        Log.d(tag, "----------onDownloadFailed----------");
    }

    @Override
    public void onDownloadFinished(long total, String s, String s1) {
        Log.d(tag, "----------onDownloadFinished----------");
    }

    @Override
    public void onInstalled(String s, String s1) {
        Log.d(tag, "----------onInstalled----------");
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        Log.d(tag, "----------onSelected----------:" + i + ":" + s + ":" + b);
        // A dislike choice only removes the ad from the container. No new load is requested, so
        // the space stays empty until the caller loads again.
        ViewGroup container = containerRef.get();
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onCancel() {
        Log.d(tag, "----------onCancel----------");
    }

    @Override
    public void onShow() {
        Log.d(tag, "----------onShow----------");
    }
}
