/*
 * Calls the user, ad and withdraw data sources against Backend and reads their results from the
 * default EventBus, where each one arrives as a BaseData subclass. Events collects every posting,
 * and request runs a call and waits for the next result. The last test builds OkHttp clients here
 * to check ParamsInterceptor and ResponseInterceptor on their own.
 */
package remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.support.TokenStore;

import com.pelteto.ad.Backend;
import com.pelteto.ad.bean.AdPreCheckInfo;
import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.BaseData;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.Result;
import com.pelteto.ad.bean.RewardInfo;
import com.pelteto.ad.bean.UserInfo;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import interceptor.ParamsInterceptor;
import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    /** Collects what the data sources post on the bus, as the presenters receive it. */
    public static class Events {
        /**
         * EventBus adds to this list as results are posted; next reads it.
         */
        public final List<BaseData> posted = new ArrayList<>();

        @Subscribe
        public void on(BaseData data) {
            posted.add(data);
        }

        <T extends BaseData> T next(Class<T> type) {
            // Only postings made after this snapshot count. If several arrive, the earliest is
            // returned, and a wrong type fails the assertion rather than the cast.
            int before = posted.size();
            Backend.await(() -> posted.size() > before);
            BaseData data = posted.get(before);
            assertEquals(type, data.getClass());
            return type.cast(data);
        }
    }

    private final Events events = new Events();
    private UserDataSource users;
    private AdDataSource ads;
    private WithdrawDataSource withdraws;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        users = UserDataSourceProvider.instance();
        ads = AdDataSourceProvider.instance();
        withdraws = WithdrawDataSourceProvider.instance();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The default bus is shared by the whole process, so an Events left registered would keep
        // collecting results in later tests.
        EventBus.getDefault().unregister(events);
    }

    private <T extends BaseData> T request(Runnable call, Class<T> type) {
        call.run();
        return events.next(type);
    }

    @Test
    public void loginThenUserAndConfig() {
        UserInfo login = request(() -> users.login("ds-login"), UserInfo.class);
        assertTrue(login.isSuccess());
        // A new user's nickname is the prefix followed by its id. Logging in again with the same
        // code returns the same id.
        assertEquals("玩家" + login.getId(), login.getNickname());
        assertEquals(login.getId(), request(() -> users.login("ds-login"), UserInfo.class).getId());

        // The token is saved so that fetchUser, getConfig and loadPreCheck send it.
        TokenStore.saveToken(login.getToken());
        assertEquals(login.getId(), request(users::fetchUser, UserInfo.class).getId());
        ConfigInfo config = request(ads::getConfig, ConfigInfo.class);
        assertEquals("100000", config.getConfigs().getQqNum());
        assertEquals(Integer.valueOf(3), config.getConfigs().getAdThrottleBefore());
        assertTrue(request(ads::loadPreCheck, AdPreCheckInfo.class).isSuccess());
    }

    @Test
    public void rewardsWithdrawAndRecords() throws Exception {
        TokenStore.saveToken(Backend.userWithRewards("ds-reward", 5));
        RewardInfo reward = request(() -> ads.loadReward("ds-reward-new"), RewardInfo.class);
        // A new reward id pays 500 coins, and claiming the same id a second time fails with the
        // server's message.
        assertEquals(Integer.valueOf(500), reward.getCoin());
        RewardInfo again = request(() -> ads.loadReward("ds-reward-new"), RewardInfo.class);
        assertFalse(again.isSuccess());
        assertEquals("奖励已领取或无效", again.getMsg());

        WithdrawInfo info = request(withdraws::fetchInfo, WithdrawInfo.class);
        // 5 stored rewards plus the new one make 6 × 500 = 3000 coins. The 0.3 withdrawal then
        // spends all 3000, leaving 0.
        assertEquals(Integer.valueOf(3000), info.getCoin());
        assertEquals("0.3", info.getWithdrawItems().get(0).getAmount());
        WithdrawVO order = request(() -> withdraws.submitWithdraw(0.3f), WithdrawVO.class);
        assertTrue(order.getShowAlert());
        assertEquals(Integer.valueOf(0), request(withdraws::fetchInfo, WithdrawInfo.class).getCoin());

        WithdrawList withdrawals = request(() -> withdraws.fetchWithdrawList(1, 10), WithdrawList.class);
        // The record holds the 0.3 withdrawal as 30.
        assertEquals(Integer.valueOf(30), withdrawals.getData().get(0).getAmount());
        BalanceList page = request(() -> users.fetchBalance(2, 4), BalanceList.class);
        // With 7 records at 4 per page, page 2 holds the remaining 3 and is the last page.
        assertEquals(Integer.valueOf(7), page.getTotal());
        assertEquals(Integer.valueOf(2), page.getLastPage());
        assertEquals(3, page.getData().size());
    }

    @Test
    public void noServerPostsTheErrorAndUnknownTokenLogsOut() throws Exception {
        TokenStore.saveToken("unknown-token");
        // An unknown token yields results flagged as logout rather than as plain errors.
        assertTrue(request(() -> users.fetchBalance(1, 10), BalanceList.class).isLogout());
        assertTrue(request(withdraws::fetchInfo, WithdrawInfo.class).isLogout());

        TokenStore.saveToken(null);
        // With no token at all, the config result carries code -1.
        assertEquals(-1, (int) request(ads::getConfig, ConfigInfo.class).getCode());
        Backend.withoutServer(() -> {
            assertEquals(Result.MSG_ERROR, request(ads::getConfig, ConfigInfo.class).getMsg());
            assertEquals(Result.MSG_ERROR, request(() -> withdraws.fetchWithdrawList(1, 10), WithdrawList.class).getMsg());
        });
    }

    @Test
    public void noNetworkAnswersWithoutARequest() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Without an active network, RequestInterceptor answers with its no-network message
        // instead of sending the request.
        assertEquals(RequestInterceptor.MSG_NO_NETWORK, request(ads::getConfig, ConfigInfo.class).getMsg());
    }

    @Test
    public void interceptorsAddTheDeviceAndTurnErrorsIntoResults() throws Exception {
        Request[] sent = new Request[1];
        // ParamsInterceptor runs first. The second interceptor captures the request it produced
        // and answers with a fixed 200, so nothing goes over the network.
        OkHttpClient params = new OkHttpClient.Builder().addInterceptor(ParamsInterceptor.create())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("").body(ResponseBody.create("{}", null)).build();
                }).build();
        params.newCall(new Request.Builder().url(Backend.server.baseUrl() + "config/get?a=1").build()).execute().close();
        assertEquals("1", sent[0].url().queryParameter("a"));
        // The caller's own query parameter a is kept, and package and device_model are added
        // alongside it.
        assertEquals("com.pelteto.ad", sent[0].url().queryParameter("package"));
        assertEquals(Build.MODEL, sent[0].url().queryParameter("device_model"));

        OkHttpClient responses = new OkHttpClient.Builder().addInterceptor(ResponseInterceptor.create()).build();
        // A request for a path the server does not serve comes back through ResponseInterceptor as
        // a Result body with CODE_FAIL and MSG_ERROR.
        try (Response response = responses.newCall(new Request.Builder().url(Backend.server.baseUrl() + "no/such")
                .header("token", Backend.userWithRewards("ds-404", 0)).build()).execute()) {
            Result<?> result = app.support.GsonHolder.gson.fromJson(response.body().string(), Result.class);
            assertEquals(Result.CODE_FAIL, result.getCode());
            assertEquals(Result.MSG_ERROR, result.getMsg());
        }
    }
}
