/*
 * Loads a banner for one placement and user and places it in a container supplied by the caller.
 * The constructor keeps the activity, handler and container behind weak references and builds the
 * banner view at once, which sends the first request. After that the SDK drives everything through
 * this object's listener callbacks. A successful load resets the retry count and puts the banner
 * into the container. A failed load posts another request on the handler, at most three times in a
 * row.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.pelteto.ad.R;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BannerAd implements WMBannerAdListener {

    public final String tag = getClass().getSimpleName();

    /**
     * Weak references let the activity, container and handler be collected while this object is
     * still registered with the SDK, so each use checks for null first.
     */
    public WeakReference<Activity> activityRef;

    public WMBannerView bannerView;

    public String placementId;

    public String userId;

    public WeakReference<ViewGroup> containerRef;

    public WeakReference<Handler> handlerRef;

    /**
     * Counts consecutive failed loads and is reset to 0 by onAdLoadSuccess.
     */
    public Integer retryCount = 0;


    public BannerAd(Activity activity, Handler handler, ViewGroup container,
                    String userId, String placementId) {
        activityRef = new WeakReference<>(activity);
        handlerRef = new WeakReference<>(handler);
        containerRef = new WeakReference<>(container);
        this.placementId = placementId;
        this.userId = userId;
        createBannerView();
    }

    /**
     * If the activity is already gone this returns with bannerView still null, and requestAd
     * dereferences bannerView.
     */
    public final void createBannerView() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        bannerView = new WMBannerView(activity);
        // The listener is attached before the first loadAd, so that request's result comes back to
        // this object.
        bannerView.setAdListener(this);
        bannerView.setBackgroundColor(activity.getColor(R.color.a));
        //广告刷新轮播
        bannerView.setAutoAnimation(true);
        requestAd();
    }

    public final void requestAd() {
        // The user id is passed twice: as a request argument and under the user_id key of the
        // options map.
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", userId);
        bannerView.loadAd(new WMBannerAdRequest(placementId, userId, options));
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onAdClicked(AdInfo info) {
        Log.i(tag, "------------------onAdClicked--------------------");
    }

    @Override
    public void onAdLoadSuccess(String s) {
        Log.i(tag, "------------------onAdLoadSuccess--------------------");
        retryCount = 0;
        ViewGroup container = containerRef.get();
        if (container == null) {
            return;
        }
        // The banner is added only when the SDK reports it ready. removeAllViews first makes it
        // the container's only child.
        if (bannerView != null && bannerView.isReady()) {
            container.removeAllViews();
            container.addView(bannerView);
        }
    }

    @Override
    public void onAdLoadError(WindMillError windMillError, String s) {
        Log.i(tag, "------------------onAdLoadError--------------------");
        Handler handler = handlerRef.get();
        if (handler == null) {
            return;
        }
        // Strict test: with retryCount 0, 1 and 2 the check passes and the count becomes 1, 2 and
        // 3, so three retries run 500 ms apart on the handler's thread, then requests stop until a
        // success.
        if (3 > retryCount) {
            retryCount++;
            Log.i(tag, "----------onAdLoadError 再次加载-------------" + retryCount);
            handler.postDelayed(() -> requestAd(), 500);
        }
    }

    @Override
    public void onAdClosed(AdInfo info) {
        Log.i(tag, "------------------onAdClosed--------------------");
    }

    @Override
    public void onAdShown(AdInfo info) {
        Log.i(tag, "------------------onAdShown--------------------");
    }

    @Override
    public void onAdAutoRefreshed(AdInfo info) {
        Log.i(tag, "------------------onAdAutoRefreshed--------------------");
    }

    @Override
    public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
        Log.i(tag, "------------------onAdAutoRefreshFail--------------------");
    }
}
