/*
 * Extends BaseView with callbacks for the withdrawal flow: showing items, checking one, loading
 * start and finish, the withdrawal result, past records and configuration.
 */
package app.view.contract;

import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;

public interface WithdrawView extends BaseView {
    void showWithdrawItems(WithdrawInfo info);

    void checkCoinItem(WithdrawInfo.WithdrawItemsDTO dto);

    void startLoading();

    void finishLoading();

    void withdrawFinish(WithdrawVO vo);

    void showWithdrawRecords(WithdrawList list);

    void showJoinConfigInfo(ConfigInfo configInfo);
}
