/*
 * Backs a balance screen with three remote data sources. The public fetch methods only start
 * requests and return nothing. Results come back as EventBus events to the @Subscribe methods,
 * which hand them to the attached view through pipeline. Events arrive only while BasePresenter
 * has this object registered, between the lifecycle owner's onCreate and onDestroy.
 */
package com.pelteto.ad.presenter;

import remote.AdDataSource;
import remote.AdDataSourceProvider;
import remote.UserDataSource;
import remote.UserDataSourceProvider;
import remote.WithdrawDataSource;
import remote.WithdrawDataSourceProvider;
import app.view.contract.BalanceView;

import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.WithdrawInfo;

import org.greenrobot.eventbus.Subscribe;

public class BalancePresenter extends BasePresenter<BalanceView> {

    private final String TAG = getClass().getSimpleName();

    private final AdDataSource adDataSource = AdDataSourceProvider.instance();
    private final WithdrawDataSource withdrawDataSource = WithdrawDataSourceProvider.instance();
    private final UserDataSource userDataSource = UserDataSourceProvider.instance();

    @Subscribe
    public void showCoin(WithdrawInfo withdrawInfo) {
        pipeline(withdrawInfo, (v, data) -> ((BalanceView) v).showCoin((WithdrawInfo) data));
    }

    @Subscribe
    public void showPageList(BalanceList balanceList) {
        pipeline(balanceList, (v, data) -> ((BalanceView) v).updateList((BalanceList) data));
    }

    /**
     * Starts two requests at once, the withdraw info and the ad config, and waits on neither.
     */
    public void fetchWithdrawInfo() {
        withdrawDataSource.fetchInfo();
        adDataSource.getConfig();
    }

    /**
     * Both arguments go to the user source unchanged, and any result has to come back to one of
     * the subscribers above.
     */
    public void balanceRecords(Integer pageIndex, Integer pageSize) {
        userDataSource.fetchBalance(pageIndex, pageSize);
    }


}
