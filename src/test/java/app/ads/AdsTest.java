/*
 * Robolectric tests of the ad classes. Load errors raise each class's retry count, which stops at
 * that class's own limit, and a later success resets it. The reward ad is ready again after being
 * shown. The native render picks its layout by pattern.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelteto.ad.R;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAdData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Handler handler = new Handler(getMainLooper());
    private final WindMillError error = new WindMillError(500, "no fill");

    @Test
    public void loadErrorsRetryAsEachClassCounts() {
        FrameLayout bannerContainer = new FrameLayout(activity);
        BannerAd banner = new BannerAd(activity, handler, bannerContainer, "u", "banner");
        InterstitialAd interstitial = new InterstitialAd(activity, handler, "u", "interstitial");
        NativeAdLoader nativeAd = new NativeAdLoader(activity, handler, new FrameLayout(activity), "u", "native");
        RewardAd reward = new RewardAd(activity, handler, "u", "reward");
        // Six failures each, more than any limit asserted below.
        for (int i = 0; i < 6; i++) {
            banner.onAdLoadError(error, "banner");
            interstitial.onInterstitialAdLoadError(error, "interstitial");
            nativeAd.onError(error, "native");
            reward.onVideoAdLoadError(error, "reward");
        }
        // After six errors the banner's count stands at 3 and the other three at 4, so errors past
        // the limit add nothing.
        assertEquals(Integer.valueOf(3), banner.retryCount);
        assertEquals(Integer.valueOf(4), interstitial.retryCount);
        assertEquals(Integer.valueOf(4), nativeAd.retryCount);
        assertEquals(4, reward.getRetryCount());

        // the retried loads succeed, which starts the count again
        bannerContainer.removeAllViews();
        // Runs the main-looper tasks due within one second, where the retried loads run and
        // succeed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Integer.valueOf(0), banner.retryCount);
        assertSame(banner.bannerView, bannerContainer.getChildAt(0));
        assertEquals(Integer.valueOf(0), interstitial.retryCount);
        assertEquals(Integer.valueOf(0), nativeAd.retryCount);
    }

    @Test
    public void rewardAdLoadsAgainOnceShown() {
        RewardAd reward = new RewardAd(activity, handler, "u", "reward");
        // Showing the ad starts a new load, so the ad reports ready again right after.
        reward.showAd();
        assertTrue(reward.checkAdReady());
        assertTrue(reward.rewardAd.isReady());
    }

    @Test
    public void otherPatternsRenderIntoTheNormalLayout() {
        NativeAdRender render = new NativeAdRender();
        View small = render.createView(activity, 1);
        View normal = render.createView(activity, 3);
        // Asking again for pattern 3 gives back the same view object.
        assertSame(normal, render.createView(activity, 3));
        float density = activity.getResources().getDisplayMetrics().density;
        // The heights are 100 and 160 dp turned into pixels by the density; at density 2 they
        // would be 200 and 320.
        assertEquals(Math.round(100 * density), small.findViewById(R.id.N).getLayoutParams().height);
        assertEquals(Math.round(160 * density), normal.findViewById(R.id.N).getLayoutParams().height);

        // Pattern 3 data with an empty first string and "desc" as the second.
        render.renderAdView(normal, new WMNativeAdData("", "desc", 3));
        assertEquals(View.VISIBLE, normal.findViewById(R.id.c0).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.N).getVisibility());
        assertEquals("点开有惊喜", ((TextView) normal.findViewById(R.id.l0)).getText().toString());
        assertEquals("查看详情", ((TextView) normal.findViewById(R.id.s)).getText().toString());
    }
}
