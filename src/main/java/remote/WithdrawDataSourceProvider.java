/*
 * Singleton that issues withdrawal requests through BaseRequester. The history uses the list path
 * with WithdrawList, while info and submission use the single-result path with WithdrawInfo and
 * WithdrawVO. Every outcome reaches callers as an EventBus event rather than a return value.
 */
package remote;

import app.api.ServiceFactory;
import app.api.WithdrawApi;

import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;

public class WithdrawDataSourceProvider extends BaseRequester implements  WithdrawDataSource{

    public final WithdrawApi withdrawService;

    private WithdrawDataSourceProvider() {
        withdrawService =  ServiceFactory.createService(WithdrawApi.class);
    }

    public static WithdrawDataSourceProvider instance() {
        return WithdrawDataSourceProvider.Holder.get();
    }


    @Override
    public void fetchWithdrawList(Integer page, Integer pageSize) {
        enqueueList(withdrawService.getWithdrawRecords(page,pageSize),WithdrawList.class);
    }

    @Override
    public void fetchInfo() {
        enqueue(withdrawService.getWithdrawInfo(),WithdrawInfo.class);
    }

    @Override
    public void submitWithdraw(Float amount) {
        // amount is sent unchanged; no range or null check happens here.
        enqueue(withdrawService.createWithdraw(amount),WithdrawVO.class);
    }

    //静态内部类持有单例
    public static abstract class Holder {
        /**
         * Created once, on the first instance() call that initialises Holder.
         */
        public static final WithdrawDataSourceProvider instance = new WithdrawDataSourceProvider();

        public static WithdrawDataSourceProvider get() {
            return WithdrawDataSourceProvider.Holder.instance;
        }
    }
}
