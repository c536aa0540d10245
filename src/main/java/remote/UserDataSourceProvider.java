/*
 * Singleton that issues user requests through BaseRequester. Profile and login both deliver
 * UserInfo-typed events, while balance records use the list path and deliver a BalanceList-based
 * event.
 */
package remote;

import app.api.ServiceFactory;
import app.api.UserApi;

import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.UserInfo;

public class UserDataSourceProvider extends BaseRequester implements UserDataSource {
    public final UserApi userService;

    private UserDataSourceProvider() {
        userService = ServiceFactory.createService(UserApi.class);
    }

    public static UserDataSourceProvider instance() {
        return Holder.get();
    }

    @Override
    public void fetchUser() {
        enqueue(userService.getUserInfo(),UserInfo.class);
    }

    @Override
    public void login(String code) {
        enqueue(userService.login(code),UserInfo.class);
    }

    @Override
    public void fetchBalance(Integer page, Integer pageSize) {
        // page and pageSize go to the API unchanged.
        enqueueList(userService.getBalanceRecords(page,pageSize),BalanceList.class);
    }

    //静态内部类持有单例
    public static abstract class Holder {
        /**
         * Built on the first instance() call, when Holder is initialised; class-initialisation
         * rules make that happen once.
         */
        public static final UserDataSourceProvider instance = new UserDataSourceProvider();

        public static UserDataSourceProvider get() {
            return instance;
        }
    }
}
