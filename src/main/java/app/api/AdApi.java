/*
 * Declares Retrofit POST calls for the ad check and precheck endpoints, each returning its payload
 * inside a Result wrapper.
 */
package app.api;

import com.pelteto.ad.bean.AdPreCheckInfo;
import com.pelteto.ad.bean.Result;
import com.pelteto.ad.bean.RewardInfo;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdApi {

    /**
     * The transaction id is sent as a URL query parameter, not in the request body.
     */
    @POST("ad/check")
    Call<Result<RewardInfo>> checkAd(@Query("trans_id") String transId);

    @POST("ad/precheck")
    Call<Result<AdPreCheckInfo >> precheckAd();
}
