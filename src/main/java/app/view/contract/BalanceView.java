/*
 * Extends BaseView with callbacks to show a balance list and withdrawal info.
 */
package app.view.contract;

import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.WithdrawInfo;

public interface BalanceView extends BaseView {
    void updateList(BalanceList list);

    void showCoin(WithdrawInfo info);
}
