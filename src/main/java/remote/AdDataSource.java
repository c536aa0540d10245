/*
 * Contract for reward-ad and ad-config requests, whose methods return nothing.
 */
package remote;

public interface AdDataSource {

    /**
     * 获取激励广告
     */
    void loadReward(String transId);

    /**
     * 预激励
     */
    void loadPreCheck();

    /**
     * 获取激励默认配置
     */
    void getConfig();
}
