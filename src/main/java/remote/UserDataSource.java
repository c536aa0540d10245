package remote;

/**
 * Implementations return nothing; results are delivered through EventBus.
 */
public interface UserDataSource {

    /**
     * 获取用户信息
     */
    void fetchUser();

    /**
     * 获取用户信息
     */
    void fetchUserByName(String name);

    /**
     * 获取用户余额
     */
    void fetchBalance(Integer page, Integer pageSize);
}
