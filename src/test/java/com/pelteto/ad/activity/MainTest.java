/*
 * Plays MainActivity's picture-guessing rounds through its view binding. The tests read the answer
 * from the shown picture's resource id, click the choice views, and check toasts, the answer row,
 * tips, the pass and coin panels, the notice dialog, reward-ad callbacks and the ad containers.
 * startAsUser logs in a Backend user, sets the app's UserInfo and waits until the coins and the
 * notice have arrived. startAsGuest only builds the screen and binds it. Backend.server.config is
 * shared between tests, so tearDown restores notice_on after closing the controller.
 */
package com.pelteto.ad.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.RewardAd;
import app.support.GuessGenerator;
import app.support.TokenStore;

import com.pelteto.ad.Backend;
import com.pelteto.ad.MyApplication;
import com.pelteto.ad.R;
import com.pelteto.ad.bean.GuessInfo;
import com.pelteto.ad.bean.UserInfo;
import com.pelteto.ad.databinding.ActivityMainBinding;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdContainer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<MainActivity> controller;
    private ActivityMainBinding binding;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.close(controller);
        // noticeOffShowsNothing sets this to "0". Without the reset, later tests would see no
        // notice, and startAsUser would stop waiting for one.
        Backend.server.config.put("notice_on", "1");
    }

    private void startAsGuest() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The binding wraps the views the activity actually shows, so it reads and clicks the live
        // screen.
        binding = ActivityMainBinding.bind(((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Logs in a user with the given rewards and waits for the config and the coins. */
    private void startAsUser(String code, int rewards) throws Exception {
        String token = Backend.userWithRewards(code, rewards);
        TokenStore.saveToken(token);
        UserInfo user = new UserInfo();
        // The app's UserInfo is set before the screen is built, using the server's id for this
        // token.
        user.setId(Backend.call("auth/info", token).getAsJsonObject("data").get("id").getAsInt());
        user.setNickname(code);
        ((MyApplication) RuntimeEnvironment.getApplication()).setUserInfo(user);
        startAsGuest();
        // Each reward is worth 500 coins, so 2 rewards show "1000". Unless notice_on is "0", the
        // wait also covers the notice dialog, which shows that the config has loaded.
        String coins = String.valueOf(rewards * 500);
        Backend.await(() -> coins.equals(binding.tvCoin.getText().toString())
                && ("0".equals(Backend.server.config.get("notice_on")) || ShadowDialog.getLatestDialog() != null));
    }

    private String answer() {
        // The picture's resource id identifies the round. It is matched against
        // GuessGenerator.guessInfoById to get the name, and no match throws AssertionError.
        int picture = shadowOf(binding.ivShow.getDrawable()).getCreatedFromResId();
        for (GuessInfo info : GuessGenerator.guessInfoById.values()) {
            if (info.getResId() == picture) {
                return info.getName();
            }
        }
        throw new AssertionError("no round on screen");
    }

    private TextView[] choices() {
        return new TextView[]{binding.tvChoose1, binding.tvChoose2, binding.tvChoose3, binding.tvChoose4,
                binding.tvChoose5, binding.tvChoose6, binding.tvChoose7, binding.tvChoose8, binding.tvChoose9,
                binding.tvChoose10, binding.tvChoose11, binding.tvChoose12};
    }

    /** Clicks one choice view for each character, each view once. */
    private void choose(String chars) {
        // Each clicked view leaves the list, so a repeated character picks a second view with the
        // same text. findFirst().get() throws if no unused view shows the character.
        List<TextView> unused = new ArrayList<>(java.util.Arrays.asList(choices()));
        for (char c : chars.toCharArray()) {
            TextView view = unused.stream().filter(v -> v.getText().toString().equals(String.valueOf(c))).findFirst().get();
            unused.remove(view);
            view.performClick();
        }
        shadowOf(getMainLooper()).idle();
    }

    private String row() {
        // The four answer slots are concatenated, so "" means the row is cleared and a full row
        // has length 4.
        return "" + binding.tvAnswer1.getText() + binding.tvAnswer2.getText() + binding.tvAnswer3.getText() + binding.tvAnswer4.getText();
    }

    private void passRound(String code) throws Exception {
        startAsUser(code, 2);
        choose(answer());
        Backend.await(() -> binding.clPass.getVisibility() == View.VISIBLE);
    }

    @Test
    public void roundJudgesChoicesAndClears() {
        startAsGuest();
        String name = answer();
        // The reversed name fills all four slots but is judged wrong. The row stays full until 500
        // ms pass, and only then is it cleared.
        choose(new StringBuilder(name).reverse().toString());
        assertEquals("回答错误，重新作答", ShadowToast.getTextOfLatestToast());
        assertEquals(4, row().length());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", row());

        choose(name.substring(0, 2));
        assertEquals(name.substring(0, 2), row());
        binding.btClear.performClick();
        assertEquals("", row());

        choose(name);
        assertEquals(name, row());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("回答正确，下一关", ShadowToast.getTextOfLatestToast());
        assertEquals("", row());
    }

    @Test
    public void tipFillsTheNextRightCharacterAfterClearingAWrongStart() {
        startAsGuest();
        String name = answer();
        // Starting with the fourth character and then the first makes a wrong start. The first tip
        // clears it and places the first character, and the second tip adds the second.
        choose(name.substring(3, 4) + name.substring(0, 1));
        binding.btTips.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(name.substring(0, 1), row());
        binding.btTips.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(name.substring(0, 2), row());
    }

    @Test
    public void guestWithConfigGoesOnAfterARoundEndedOnATip() throws Exception {
        // The saved token lets the config load, which the dialog wait confirms, while no UserInfo
        // is set on the app. Four tips complete the name, and the round moves on with the success
        // toast.
        TokenStore.saveToken(Backend.userWithRewards("main-guest-tips", 0));
        startAsGuest();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        for (int i = 0; i < 4; i++) {
            binding.btTips.performClick();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("回答正确，下一关", ShadowToast.getTextOfLatestToast());
        assertEquals("", row());
    }

    @Test
    public void roundEndedOnATipStartsTheTipsCountdown() throws Exception {
        startAsUser("main-tips", 0);
        String name = answer();
        for (int i = 0; i < 4; i++) {
            binding.btTips.performClick();
        }
        Backend.await(() -> name.equals(row()) && binding.clPass.getVisibility() == View.VISIBLE);
        binding.btReceiveAward.performClick();
        Backend.await(() -> binding.clCoin.getVisibility() == View.VISIBLE);
        binding.btAcceptCoin.performClick();
        // After the coins are accepted, the tips button shows a countdown from 5 with the
        // countdown background and cannot be clicked. Six seconds later it is clickable again and
        // shows the normal icon.
        assertFalse(binding.btTips.isClickable());
        assertEquals("5", binding.btTips.getText().toString());
        assertEquals(R.mipmap.ic_tips_countdown, shadowOf(binding.btTips.getBackground()).getCreatedFromResId());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(binding.btTips.isClickable());
        assertEquals(R.mipmap.ic_tips, shadowOf(binding.btTips.getBackground()).getCreatedFromResId());
    }

    @Test
    public void noticeIsShownOnceAndOpensTheGroup() throws Exception {
        startAsUser("main-notice", 0);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("欢迎来到看图猜成语", ((TextView) notice.findViewById(R.id.J0)).getText().toString());
        // The started intent's data ends with the URL-encoded form of k=100000, where %3D is "=".
        notice.findViewById(R.id.k).performClick();
        Intent group = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(group.getData().toString().endsWith("k%3D100000"));
        // Loading the config again must not open a second notice. Even after the wait and a
        // further 200 ms, exactly one dialog has been shown.
        controller.get().presenter.getConfig();
        Backend.await(() -> !ShadowDialog.getShownDialogs().isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noticeOffShowsNothing() throws Exception {
        Backend.server.config.put("notice_on", "0");
        startAsUser("main-notice-off", 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardFlowPaysCoinsAndGoesOn() throws Exception {
        passRound("main-reward");
        // Passing a round shows the timing panel starting at 3.
        assertEquals(View.VISIBLE, binding.clTiming.getVisibility());
        assertEquals("3", binding.tvTiming.getText().toString());
        binding.btReceiveAward.performClick();
        assertEquals(View.GONE, binding.clPass.getVisibility());
        Backend.await(() -> binding.clCoin.getVisibility() == View.VISIBLE);
        // 2 rewards make 1000 coins, and the 500 received here bring the header to 1500.
        assertEquals("+500", binding.tvRewardCoin.getText().toString());
        binding.btAcceptCoin.performClick();
        assertEquals(View.GONE, binding.clCoin.getVisibility());
        assertEquals("回答正确，下一关", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> "1500".equals(binding.tvCoin.getText().toString()));
        assertEquals("", row());
    }

    @Test
    public void passCloseGoesStraightOn() throws Exception {
        passRound("main-pass-close");
        binding.btPassClose.performClick();
        assertEquals(View.GONE, binding.clPass.getVisibility());
        assertEquals("回答正确，下一关", ShadowToast.getTextOfLatestToast());
        assertEquals("", row());
    }

    @Test
    public void failedPrecheckGoesOnWithTheMessage() throws Exception {
        startAsUser("main-precheck", 0);
        String name = answer();
        // With the server unreachable, the pre-check after a full answer fails. The failure
        // message is shown as a toast, the pass panel stays hidden and the row is cleared.
        Backend.withoutServer(() -> {
            choose(name);
            Backend.await(() -> "请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(View.GONE, binding.clPass.getVisibility());
        assertEquals("", row());
    }

    @Test
    public void adClosedWithoutRewardStartsTheTimerOnly() throws Exception {
        startAsUser("main-no-reward", 0);
        // rewardedAdView is private, so reflection fetches the RewardAd to call its callbacks
        // directly.
        Field field = MainActivity.class.getDeclaredField("rewardedAdView");
        field.setAccessible(true);
        RewardAd rewardAd = (RewardAd) field.get(controller.get());
        // Play start followed by close, with no reward callback between them, starts the timer at
        // 5 and leaves the coin panel hidden.
        rewardAd.onVideoAdPlayStart(new AdInfo("reward"));
        rewardAd.onVideoAdClosed(new AdInfo("reward"));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.clTiming.getVisibility());
        assertEquals("5", binding.tvTiming.getText().toString());
        assertEquals(View.GONE, binding.clCoin.getVisibility());
    }

    @Test
    public void adsFillTheirContainers() throws Exception {
        startAsUser("main-ads", 0);
        assertTrue(binding.bannerAdContainer.getChildAt(0) instanceof WMBannerView);
        WMNativeAdContainer nativeAd = (WMNativeAdContainer) binding.nativeAdContainer.getChildAt(0);
        View poster = nativeAd.findViewById(R.id.N);
        // pattern 1 takes layout j, whose poster is 100dp high
        assertEquals(Math.round(100 * poster.getResources().getDisplayMetrics().density), poster.getLayoutParams().height);
        assertEquals(View.VISIBLE, poster.getVisibility());
        assertEquals("广告 1", ((TextView) nativeAd.findViewById(R.id.l0)).getText().toString());
    }
}
