package com.pelteto.ad.presenter;

import app.data.AdDataSource;
import app.data.AdDataSourceProvider;
import app.data.WithdrawDataSource;
import app.data.WithdrawDataSourceProvider;
import app.view.MainView;

import com.pelteto.ad.bean.AdPreCheckInfo;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.RewardInfo;
import com.pelteto.ad.bean.WithdrawInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen presenter; subscribed handlers run only while the owning lifecycle is between create
 * and destroy.
 */
public class MainPresenter extends BasePresenter<MainView> {

  private final AdDataSource dataSource = AdDataSourceProvider.getInstance();
  private final WithdrawDataSource withdrawDataSource = WithdrawDataSourceProvider.getInstance();

  @Subscribe
  public void setConfig(ConfigInfo configInfo) {
    pipeline(configInfo, (v, data) -> ((MainView) v).setConfigInfo((ConfigInfo) data));
  }

  @Subscribe
  public void showCoin(WithdrawInfo withdrawInfo) {
    pipeline(withdrawInfo, (v, data) -> ((MainView) v).showCoin((WithdrawInfo) data));
  }

  @Subscribe
  public void showReward(RewardInfo rewardInfo) {
    // These handlers bypass the data-aware pipeline, so a logout result is shown as an ordinary
    // message rather than triggering logout.
    if (rewardInfo.isSuccess()) {
      pipeline((v) -> ((MainView) v).showTiming());
      pipeline((v) -> ((MainView) v).showReward(rewardInfo));
    } else {
      // A failed reward still reaches showReward, with its coin forced to 0 so nothing is credited
      // on screen.
      rewardInfo.setCoin(0);
      pipeline((v) -> ((MainView) v).showMsg(rewardInfo.getMsg()));
      pipeline((v) -> ((MainView) v).showTiming());
      pipeline((v) -> ((MainView) v).showReward(rewardInfo));
    }
  }

  @Subscribe
  public void adPreCheck(AdPreCheckInfo preCheckInfo) {
    if (preCheckInfo.isSuccess()) {
      pipeline((v) -> ((MainView) v).adShow());
    } else {
      // When the pre-check fails the ad is skipped and the coin flow continues without it,
      // followed by the server message.
      pipeline((v) -> ((MainView) v).acceptCoin());
      pipeline((v) -> ((MainView) v).showMsg(preCheckInfo.getMsg()));
    }
  }

  public void check(String taskId) {
    dataSource.check(taskId);
  }

  public void preCheck() {
    dataSource.preCheck();
  }

  public void getConfig() {
    dataSource.getConfig();
  }

  public void withdrawInfo() {
    withdrawDataSource.fetchInfo();
  }

}
