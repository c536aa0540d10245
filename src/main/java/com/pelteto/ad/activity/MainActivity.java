/*
 * Runs a four-character picture-guessing round and ties it to ads and coin rewards. Each choice
 * tap or tip writes one character into the next answer slot through MainHandler, and the fourth
 * slot triggers judge, which either resets the slots after 500 ms or calls showPass. A solved
 * round passes through the presenter's ad precheck, the pass panel, the rewarded ad, the coin
 * panel and then acceptCoin, which starts the next round. The shared counters chooseTimes and
 * tipTimes track how many slots are filled, and every delayed step is a message on the main-looper
 * handler.
 */
package com.pelteto.ad.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.NativeAdLoader;
import app.ads.RewardAd;
import app.support.GuessGenerator;

import com.bumptech.glide.Glide;
import com.pelteto.ad.MyApplication;
import com.pelteto.ad.R;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.GuessInfo;
import com.pelteto.ad.bean.RewardInfo;
import com.pelteto.ad.bean.UserInfo;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.databinding.ActivityMainBinding;
import com.pelteto.ad.presenter.MainPresenter;
import com.windmill.sdk.natives.WMNativeAdData;

import java.lang.ref.WeakReference;
import java.util.List;

import app.view.contract.MainView;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.CountdownTextTimer;
import app.ui.dialog.CountdownButtonTimer;

public class MainActivity extends BaseActivity<MainPresenter, MainView> implements MainView, View.OnClickListener {
    private ActivityMainBinding binding;
    /**
     * Null until initGame runs; the tips button and judge both read its name.
     */
    private GuessInfo rightGuessInfo = null;
    private Handler handler;
    /**
     * Filled-slot counters in the range 0–4, kept in step by chooseAnswerText and
     * clickTipsAnswerText; whichever one reaches 4 marks how the round was finished.
     */
    private Integer chooseTimes = 0;
    private Integer tipTimes = 0;
    private BannerAd bannerAdView;
    private NativeAdLoader nativeAdUnifiedView;
    private RewardAd rewardedAdView;
    private InterstitialAd interstitialAdView;
    /**
     * True when the latest character came from a tip; it decides whether showTipsCountdown starts
     * the tips button cooldown.
     */
    private boolean lastIsTips = false;
    private UserInfo userInfo = null;
    private ConfigInfo configInfo = null;
    private CountdownTextTimer timingView = null;
    private CountdownButtonTimer tipsTimingView = null;
    /**
     * Keeps the announcement dialog to one showing per activity instance, even if the config is
     * delivered more than once.
     */
    private boolean showAnnouncement = true;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    private void clear() {
        // Resets both counters to 0, so the next character goes back into the first slot.
        chooseTimes = tipTimes = 0;
        binding.tvAnswer1.setText("");
        binding.tvAnswer2.setText("");
        binding.tvAnswer3.setText("");
        binding.tvAnswer4.setText("");
    }

    private String getCurAnswer() {
        // Concatenates the four slots in order; empty slots contribute nothing, so after two picks
        // this is a two-character prefix.
        return binding.tvAnswer1.getText().toString()
                + binding.tvAnswer2.getText().toString()
                + binding.tvAnswer3.getText().toString()
                + binding.tvAnswer4.getText().toString();
    }

    private void initAd() {
        // With no user there is no id to pass, so no ad objects are created and every later ad
        // call finds them null.
        if (userInfo == null) {
            return;
        }
        String tid = userInfo.getId().toString();
        rewardedAdView = new RewardAd(this, handler, tid, "YOUR_REWARD_PLACEMENT_ID");
        interstitialAdView = new InterstitialAd(this, handler, tid, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        nativeAdUnifiedView = new NativeAdLoader(this, handler, binding.nativeAdContainer, tid, "YOUR_NATIVE_PLACEMENT_ID");
        bannerAdView = new BannerAd(this, handler, binding.bannerAdContainer, tid, "YOUR_BANNER_PLACEMENT_ID");
    }

    private void initData() {
        presenter.getConfig();
        presenter.withdrawInfo();
    }


    /**
     * Picks three guesses, uses the first as the answer and builds the twelve choice cells from
     * all three.
     */
    private void initGame() {
        List<GuessInfo> guessList = GuessGenerator.randomGuesses(3);
        rightGuessInfo = guessList.get(0);
        binding.ivShow.setImageResource(rightGuessInfo.getResId());
        tipTimes = chooseTimes = 0;
        binding.tvAnswer1.setText("");
        binding.tvAnswer2.setText("");
        binding.tvAnswer3.setText("");
        binding.tvAnswer4.setText("");
        // Indices 0–11 are read below, so the split list must hold at least twelve entries.
        List<String> choose = GuessGenerator.splitIntoChars(guessList);
        binding.tvChoose1.setText(choose.get(0));
        binding.tvChoose2.setText(choose.get(1));
        binding.tvChoose3.setText(choose.get(2));
        binding.tvChoose4.setText(choose.get(3));
        binding.tvChoose5.setText(choose.get(4));
        binding.tvChoose6.setText(choose.get(5));
        binding.tvChoose7.setText(choose.get(6));
        binding.tvChoose8.setText(choose.get(7));
        binding.tvChoose9.setText(choose.get(8));
        binding.tvChoose10.setText(choose.get(9));
        binding.tvChoose11.setText(choose.get(10));
        binding.tvChoose12.setText(choose.get(11));
    }

    private void initView() {
        binding.btTips.setOnClickListener(this);
        binding.tvChoose1.setOnClickListener(this);
        binding.tvChoose2.setOnClickListener(this);
        binding.tvChoose3.setOnClickListener(this);
        binding.tvChoose4.setOnClickListener(this);
        binding.tvChoose5.setOnClickListener(this);
        binding.tvChoose6.setOnClickListener(this);
        binding.tvChoose7.setOnClickListener(this);
        binding.tvChoose8.setOnClickListener(this);
        binding.tvChoose9.setOnClickListener(this);
        binding.tvChoose10.setOnClickListener(this);
        binding.tvChoose11.setOnClickListener(this);
        binding.tvChoose12.setOnClickListener(this);
        binding.btPassClose.setOnClickListener(this);
        binding.btReceiveAward.setOnClickListener(this);
        binding.btCoinClose.setOnClickListener(this);
        binding.btAcceptCoin.setOnClickListener(this);
        binding.llUserInfo.setOnClickListener(this);
        binding.llUserCoin.setOnClickListener(this);
        binding.btClear.setOnClickListener(this);
    }

    /**
     * The message code is the zero-based slot index (0–3), which MainHandler uses to choose the
     * TextView to fill.
     */
    private void sendMsg(int msg, String text) {
        Message message = new Message();
        message.what = msg;
        message.obj = text;
        handler.sendMessage(message);
    }

    private void showTipsCountdown() {
        // The cooldown applies only after a tip and only when the config supplies the throttle
        // value.
        if (lastIsTips && configInfo != null && configInfo.getConfigs() != null && configInfo.getConfigs().getAdThrottleAfter() != null) {
            Integer adThrottleAfter = configInfo.getConfigs().getAdThrottleAfter();
            tipsTimingView = new CountdownButtonTimer(adThrottleAfter, binding.btTips, this, R.mipmap.ic_tips, R.mipmap.ic_tips_countdown);
            tipsTimingView.start();
        }
    }

    @Override
    public void acceptCoin() {
        // Either counter at 4 means a finished round; initGame resets both counters, so a repeat
        // call does not advance twice.
        if (4 == tipTimes || 4 == chooseTimes) {
            showMsg("回答正确，下一关");
            initGame();
        }
    }

    @Override
    public void adShow() {
        if (rewardedAdView != null && rewardedAdView.checkAdReady()) {
            // Shows the before-ad countdown and the pass panel only when a rewarded ad is ready to
            // be offered.
            timingView = new CountdownTextTimer(configInfo.getConfigs().getAdThrottleBefore(), binding.clTiming, binding.tvTiming);
            timingView.start();
            binding.clPass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the presenter to precheck when a rewarded ad is ready; otherwise it advances at once
     * through acceptCoin.
     */
    public void adShowPreCheck() {
        if (rewardedAdView != null && rewardedAdView.checkAdReady()) {
            presenter.preCheck();
        }else{
            acceptCoin();
        }
    }

    public void chooseAnswerText(String text) {
        // Once four picks are placed, further taps are ignored until a reset.
        if (3 < chooseTimes) {
            return;
        }
        lastIsTips = false;
        sendMsg(chooseTimes, text);
        chooseTimes += 1;
        // After the fourth pick chooseTimes is 4 while tipTimes stays at 3, and showPass uses that
        // difference to tell a chosen finish from a tipped one.
        if (chooseTimes < 4) {
            tipTimes = chooseTimes;
        }
    }

    public void clickAcceptCoin() {
        // Hides the coin panel, shows the interstitial, then refreshes the balance before the
        // round advances.
        binding.clCoin.setVisibility(View.GONE);
        if (interstitialAdView != null) {
            interstitialAdView.show();
        }
        showTipsCountdown();
        // 刷新金币
        presenter.withdrawInfo();
        acceptCoin();
    }

    public void clickTipsAnswerText(String text) {
        // Like chooseAnswerText, tips stop after the fourth slot.
        if (3 < tipTimes) {
            return;
        }
        lastIsTips = true;
        // The precheck runs before the tip is placed, so each tip tap can start the presenter
        // flow.
        adShowPreCheck();
        if (chooseTimes != 0) {
            String currentAnswer = getCurAnswer();
            // Example: with the answer "WXYZ" and a wrong "Q" already placed, "WXYZ" does not
            // start with "Q", so the slots are cleared and the tip fills slot 0 with 'W'; had "W"
            // been placed, the tip would fill slot 1 with 'X'.
            if (!text.startsWith(currentAnswer)) { // 如果之前填的不正确
                clear();
            }
        }
        // tipTimes equals the number of correct leading characters already shown, so it indexes
        // the next character of the answer.
        char realTipText = text.charAt(tipTimes);
        sendMsg(tipTimes, String.valueOf(realTipText));
        tipTimes += 1;
        if (tipTimes < 4) {
            chooseTimes = tipTimes;
        }
    }

    public void initUserInfo() {
        MyApplication app = (MyApplication) getApplication();
        userInfo = app.getUserInfo();
        if (userInfo != null) {
            binding.tvUserName.setText(userInfo.getNickname());
            if (userInfo.getAvatar() != null && !userInfo.getAvatar().isEmpty()) {
                Glide.with(this).load(userInfo.getAvatar()).into(binding.civAvatar);
            }
        } else {
            // Guests get a fixed prefix plus a random number from 0 to 999.
            binding.tvUserName.setText("游客" + GuessGenerator.random.nextInt(1000));
        }
    }

    /**
     * Returns whether the deep-link intent could be started, passing the key as the final query
     * value.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    public void judge(String answer) {
        // The fourth slot is taken from the argument rather than the view, since the handler
        // passes that same character here.
        String text = binding.tvAnswer1.getText().toString()
                + binding.tvAnswer2.getText().toString()
                + binding.tvAnswer3.getText().toString()
                + answer;
        if (rightGuessInfo.getName().equals(text)) {
            showPass();
        } else {
            showMsg("回答错误，重新作答");
            Message message = new Message();
            message.what = -100;
            // Message -100 clears the slots and counters after 500 ms, so the wrong answer stays
            // visible briefly.
            handler.sendMessageDelayed(message, 500);
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.btTips.getId() == v.getId()) {
            // A tip always receives the full correct name and reveals one character from it.
            clickTipsAnswerText(rightGuessInfo.getName());
        } else if (binding.tvChoose1.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose1.getText().toString());
        } else if (binding.tvChoose2.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose2.getText().toString());
        } else if (binding.tvChoose3.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose3.getText().toString());
        } else if (binding.tvChoose4.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose4.getText().toString());
        } else if (binding.tvChoose5.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose5.getText().toString());
        } else if (binding.tvChoose6.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose6.getText().toString());
        } else if (binding.tvChoose7.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose7.getText().toString());
        } else if (binding.tvChoose8.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose8.getText().toString());
        } else if (binding.tvChoose9.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose9.getText().toString());
        } else if (binding.tvChoose10.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose10.getText().toString());
        } else if (binding.tvChoose11.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose11.getText().toString());
        } else if (binding.tvChoose12.getId() == v.getId()) {
            chooseAnswerText(binding.tvChoose12.getText().toString());
        } else if (binding.btClear.getId() == v.getId()) {
            clear();
        } else if (binding.btPassClose.getId() == v.getId()) {
            binding.clPass.setVisibility(View.GONE);
            // Closing the pass panel skips the reward and moves straight to the next round.
            acceptCoin();
        } else if (binding.btReceiveAward.getId() == v.getId()) {
            if (rewardedAdView != null) {
                // Only starts the rewarded ad; the coin panel appears later through showReward.
                rewardedAdView.showAd();
            }
            binding.clPass.setVisibility(View.GONE);
        } else if (binding.llUserInfo.getId() == v.getId()) {
        } else if (binding.llUserCoin.getId() == v.getId()) {
            openActivity(BalanceActivity.class);
        } else if (binding.btCoinClose.getId() == v.getId()) {
            // Closing the coin panel does not advance the round; only the accept button does.
            binding.clCoin.setVisibility(View.GONE);
        } else if (binding.btAcceptCoin.getId() == v.getId()) {
            clickAcceptCoin();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // User info must load before initAd, which needs the user id.
        initUserInfo();
        // The handler must exist before initAd because every ad object receives it.
        handler = new MainHandler(this, Looper.getMainLooper());
        initAd();
        // Config and balance arrive asynchronously through setConfigInfo and showCoin.
        initData();
        initView();
        initGame();
        // 仅在可调试的构建中允许调试webview
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages such as 100 and -100, so they cannot touch the views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        if (nativeAdUnifiedView != null) {
            // Each loaded native ad item is destroyed, then the loader's native ad.
            if (nativeAdUnifiedView.getAdDataList() != null && !nativeAdUnifiedView.getAdDataList().isEmpty()) {
                for (WMNativeAdData ad : nativeAdUnifiedView.getAdDataList()) {
                    if (ad != null) {
                        ad.destroy();
                    }
                }
            }
            if (nativeAdUnifiedView.getNativeAd() != null) {
                nativeAdUnifiedView.getNativeAd().destroy();
            }
        }
    }

    @Override
    public void setConfigInfo(ConfigInfo configInfo) {
        Log.i(TAG, "setConfigInfo:" + configInfo);
        this.configInfo = configInfo;
        ConfigInfo.ConfigsDTO configs = configInfo.getConfigs();
        // The flag is cleared even when the notice is switched off, so a later config never
        // reopens the dialog.
        if (null != configs && showAnnouncement) {
            showAnnouncement = false;
            DialogBuilder.create(this)
                    .setMessage(configs.getNoticeText())
                    .setNegativeText("立即前往 qq>>>")
                    .setListener(new DialogBuilder.DialogClickListener() {
                        @Override
                        public void onNegative(DialogInterface dialog, int which) {
                            joinQQGroup(configs.getQqNum());
                        }
                    }).setShowIfEnabled("1".equals(configs.getNoticeOn()));
        }
    }

    @Override
    public void showCoin(WithdrawInfo withdrawInfo) {
        if (withdrawInfo == null) {
            return;
        }
        binding.llUserCoin.setVisibility(View.VISIBLE);
        if (withdrawInfo.isSuccess()) {
            binding.tvCoin.setText(withdrawInfo.getCoin() + "");
        } else {
            // A failed balance query shows a fixed placeholder instead of a number.
            binding.tvCoin.setText("xx");
        }
    }

    /**
     * Called after a correct answer. Without a loaded config, or when the last character came from
     * a tip and there is no rewarded ad or it is not ready, the round restarts after 500 ms through
     * message 100.
     * A completed choice run goes through the ad precheck instead.
     */
    public void showPass() {
        // Without a config, the ad timers would have no throttle values, so the round just
        // advances.
        if (configInfo == null || configInfo.getConfigs() == null) {
            Message message = new Message();
            message.what = 100;
            handler.sendMessageDelayed(message, 500);
            return;
        }
        if (4 == chooseTimes) {
            adShowPreCheck();
        }else {
            // When a ready rewarded ad exists after a tipped finish, nothing happens here, because
            // the tip tap already issued the precheck.
            if (rewardedAdView == null || !rewardedAdView.checkAdReady()) {
                Message message = new Message();
                message.what = 100;
                handler.sendMessageDelayed(message, 500);
            }
        }
    }

    @Override
    public void showReward(RewardInfo rewardInfo) {
        Log.i(TAG, "showReward:" + rewardInfo);
        // An empty reward leaves the coin panel hidden, so the round waits on the pass panel's
        // close path.
        if (rewardInfo == null || rewardInfo.getCoin() == null) {
            return;
        }
        binding.tvRewardCoin.setText("+" + rewardInfo.getCoin());
        binding.clCoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTiming() {
        if (configInfo != null && configInfo.getConfigs() != null) {
            // Starts the after-ad countdown and loads the next rewarded ad for the following
            // round.
            timingView = new CountdownTextTimer(configInfo.getConfigs().getAdThrottleAfter(), binding.clTiming, binding.tvTiming);
            timingView.start();
            if (rewardedAdView != null) {
                rewardedAdView.reloadAd();
            }
        }
    }

    /**
     * Static with a weak reference, so queued or delayed messages do not keep a finished activity
     * alive.
     */
    public static class MainHandler extends Handler {
        public WeakReference<MainActivity> activityRef;

        public MainHandler(MainActivity activity, Looper looper) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            int what = msg.what;
            // Slot 0 also blanks slots 1–3, so starting a new answer clears any leftover
            // characters.
            if (what == 0) {
                activity.binding.tvAnswer1.setText(msg.obj.toString());
                activity.binding.tvAnswer2.setText("");
                activity.binding.tvAnswer3.setText("");
                activity.binding.tvAnswer4.setText("");
            } else if (1 == what) {
                activity.binding.tvAnswer2.setText(msg.obj.toString());
            } else if (2 == what) {
                activity.binding.tvAnswer3.setText(msg.obj.toString());
            } else if (3 == what) {
                // Filling the last slot is the only point where an answer is judged.
                activity.binding.tvAnswer4.setText(msg.obj.toString());
                activity.judge(msg.obj.toString());
            } else if (100 == what) {
                activity.showMsg("回答正确，下一关");
                activity.initGame();
            } else if (-100 == what) {
                activity.tipTimes = 0;
                activity.chooseTimes = 0;
                activity.binding.tvAnswer1.setText("");
                activity.binding.tvAnswer2.setText("");
                activity.binding.tvAnswer3.setText("");
                activity.binding.tvAnswer4.setText("");
            } else if (10000 == what) {
                // The presenter check needs the payload; an empty message is dropped.
                if (null == msg.obj) {
                    return;
                }
                activity.presenter.check(msg.obj.toString());
            } else if (10001 == what) {
                // Message 10001 starts the after-ad countdown through showTiming.
                activity.showTiming();
            }
        }
    }
}
