/*
 * Declares Retrofit POST calls to page withdrawal records, read withdrawal info and create a
 * withdrawal order.
 */
package app.api;

import com.pelteto.ad.bean.LResult;
import com.pelteto.ad.bean.Result;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WithdrawApi {

    @POST("withdraw/records")
    Call<LResult<WithdrawList>> getWithdrawRecords(@Query("page") Integer page, @Query("size") Integer size);

    @POST("withdraw/info")
    Call<Result<WithdrawInfo>> getWithdrawInfo();

    /**
     * The amount is sent as a Float query parameter, and Retrofit omits a query parameter whose
     * value is null.
     */
    @POST("withdraw/order")
    Call<Result<WithdrawVO>> createWithdraw(@Query("money") Float money);
}
