/*
 * Drives the main ad-reward screen. preCheck, check, getConfig and withdrawInfo only start remote
 * requests. The ConfigInfo, WithdrawInfo, RewardInfo and AdPreCheckInfo events that come back are
 * handled by the subscribers. Config and coin results go through the data pipeline's logout,
 * success and message routing. Reward and pre-check results branch on isSuccess themselves.
 */
package com.pelteto.ad.presenter;

import remote.AdDataSource;
import remote.AdDataSourceProvider;
import remote.WithdrawDataSource;
import remote.WithdrawDataSourceProvider;
import app.view.contract.MainView;

import com.pelteto.ad.bean.AdPreCheckInfo;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.RewardInfo;
import com.pelteto.ad.bean.WithdrawInfo;

import org.greenrobot.eventbus.Subscribe;

public class MainPresenter extends BasePresenter<MainView> {

  private final AdDataSource dataSource = AdDataSourceProvider.instance();
  private final WithdrawDataSource withdrawDataSource = WithdrawDataSourceProvider.instance();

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
    // Both branches end with showTiming then showReward, so the view always gets a reward to
    // display; a failure first sets it to zero coins and shows the message.
    if (rewardInfo.isSuccess()) {
      pipeline((v) -> ((MainView) v).showTiming());
      pipeline((v) -> ((MainView) v).showReward(rewardInfo));
    } else {
      // Changes the event object itself; EventBus hands the same instance to every subscriber, so
      // any other subscriber of this RewardInfo may see coin 0.
      rewardInfo.setCoin(0);
      pipeline((v) -> ((MainView) v).showMsg(rewardInfo.getMsg()));
      pipeline((v) -> ((MainView) v).showTiming());
      pipeline((v) -> ((MainView) v).showReward(rewardInfo));
    }
  }

  @Subscribe
  public void adPreCheck(AdPreCheckInfo preCheckInfo) {
    // A passing pre-check shows the ad; a failing one calls acceptCoin first, then shows the
    // server message.
    if (preCheckInfo.isSuccess()) {
      pipeline((v) -> ((MainView) v).adShow());
    } else {
      pipeline((v) -> ((MainView) v).acceptCoin());
      pipeline((v) -> ((MainView) v).showMsg(preCheckInfo.getMsg()));
    }
  }

  /**
   * The transaction id is passed through unchanged, and its outcome returns as a RewardInfo event
   * to showReward.
   */
  public void check(String transId) {
    dataSource.loadReward(transId);
  }

  public void preCheck() {
    dataSource.loadPreCheck();
  }

  public void getConfig() {
    dataSource.getConfig();
  }

  public void withdrawInfo() {
    withdrawDataSource.fetchInfo();
  }

}
