/*
 * Extends BaseView with callbacks for withdrawal and reward info, timing, ad display, accepting
 * coins and receiving configuration.
 */
package app.view.contract;

import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.RewardInfo;
import com.pelteto.ad.bean.WithdrawInfo;

public interface MainView extends BaseView {
    void showCoin(WithdrawInfo info);

    void showTiming();

    void adShow();

    void showReward(RewardInfo info);

    void acceptCoin();

    void setConfigInfo(ConfigInfo info);
}
