/*
 * Singleton that issues ad requests through BaseRequester.enqueue, so each call returns at once.
 * Its outcome is later posted on the EventBus, either as a RewardInfo, AdPreCheckInfo or
 * ConfigInfo error event or as whatever a successful body's transfer yields.
 */
package remote;

import app.api.AdApi;
import app.api.ConfigApi;
import app.api.ServiceFactory;

import com.pelteto.ad.bean.AdPreCheckInfo;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.RewardInfo;

public class AdDataSourceProvider extends BaseRequester implements AdDataSource {
    public final AdApi rewardApi;
    public final ConfigApi configApi;

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private AdDataSourceProvider() {
        rewardApi = ServiceFactory.createService(AdApi.class);
        configApi = ServiceFactory.createService(ConfigApi.class);
    }

    public static AdDataSourceProvider instance() {
        return Holder.get();
    }


    @Override
    public void loadReward(String transId) {
        enqueue(rewardApi.checkAd(transId), RewardInfo.class);

    }

    @Override
    public void loadPreCheck() {
        enqueue(rewardApi.precheckAd(), AdPreCheckInfo.class);
    }

    @Override
    public void getConfig() {
        enqueue(configApi.get(), ConfigInfo.class);
    }

    //静态内部类持有单例
    public static abstract class Holder {
        /**
         * Created when Holder is first initialised, on the first instance() call;
         * class-initialisation rules make this happen once even with concurrent callers.
         */
        public static final AdDataSourceProvider instance = new AdDataSourceProvider();

        public static AdDataSourceProvider get() {
            return instance;
        }
    }
}
