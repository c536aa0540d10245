/*
 * Contract for user requests: profile, login by code and paged balance records; methods return
 * nothing.
 */
package remote;

public interface UserDataSource {

    /**
     * 获取用户信息
     */
    void fetchUser();

    /**
     * 用授权码登录
     */
    void login(String code);

    /**
     * 获取用户余额
     */
    void fetchBalance(Integer page, Integer pageSize);
}
