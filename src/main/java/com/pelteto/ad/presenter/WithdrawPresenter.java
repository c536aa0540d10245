/*
 * Drives the withdraw screen. getJoinConfig, fetchWithdrawInfo, fetchWithdrawRecords and
 * submitWithdraw start remote requests. The ConfigInfo, WithdrawInfo, WithdrawList and WithdrawVO
 * events that come back go to the view through the data pipeline. submitWithdraw turns on a
 * loading state, and only withdrawFinish turns it off again.
 */
package com.pelteto.ad.presenter;

import remote.AdDataSource;
import remote.AdDataSourceProvider;
import remote.WithdrawDataSource;
import remote.WithdrawDataSourceProvider;
import app.view.contract.WithdrawView;

import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;

import org.greenrobot.eventbus.Subscribe;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

  private final String TAG = getClass().getSimpleName();

  private WithdrawDataSource dataSource = WithdrawDataSourceProvider.instance();
  private AdDataSource adDataSource = AdDataSourceProvider.instance();

  public void getJoinConfig() {
    adDataSource.getConfig();
  }

  public void fetchWithdrawInfo() {
    dataSource.fetchInfo();
  }

  /**
   * Loading is shown before the request goes out, so the view stays busy until the WithdrawVO
   * event arrives.
   */
  public void submitWithdraw(Float amount) {
    pipeline((v) -> ((WithdrawView) v).startLoading());
    dataSource.submitWithdraw(amount);
  }


  /**
   * Page and page size go to the source unchanged; the records come back as a WithdrawList event.
   */
  public void fetchWithdrawRecords(Integer page, Integer pageSize) {
    dataSource.fetchWithdrawList(page, pageSize);
  }

  @Subscribe
  public void configInfo(ConfigInfo info) {
    pipeline(info, (v, data) -> ((WithdrawView) v).showJoinConfigInfo((ConfigInfo) data));
  }

  @Subscribe
  public void withdrawInfo(WithdrawInfo withdrawInfo) {
    pipeline(withdrawInfo, (v, data) -> ((WithdrawView) v).showWithdrawItems((WithdrawInfo) data));
  }

  @Subscribe
  public void showWithdrawRecords(WithdrawList list) {
    pipeline(list, (v, data) -> ((WithdrawView) v).showWithdrawRecords((WithdrawList) data));
  }

  @Subscribe
  public void withdrawFinish(WithdrawVO withdrawVO) {
    // The result goes through the logout, success and message routing; finishLoading below runs
    // whichever branch was taken, as long as the view is still attached.
    pipeline(withdrawVO, (v, data) -> ((WithdrawView) v).withdrawFinish((WithdrawVO) data));
    pipeline((v) -> ((WithdrawView) v).finishLoading());
  }

}
