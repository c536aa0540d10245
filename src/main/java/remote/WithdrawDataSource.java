/*
 * Contract for withdrawal requests: paged history, base info and submitting an amount; methods
 * return nothing.
 */
package remote;

public interface WithdrawDataSource {

    /**
     * 获取提现记录
     */
    void fetchWithdrawList(Integer page, Integer pageSize);

    /**
     * 获取提现基础信息
     */
    void fetchInfo();

    //提交提现申请
    void submitWithdraw(Float amount);
}
