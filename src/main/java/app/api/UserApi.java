/*
 * Declares Retrofit POST calls for logging in with a code, fetching the current user and paging
 * balance records. Page and size are sent as query parameters, and the list response uses LResult.
 */
package app.api;

import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.LResult;
import com.pelteto.ad.bean.Result;
import com.pelteto.ad.bean.UserInfo;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @POST("auth/login")
    Call<Result<UserInfo>> login(@Query("code") String code);

    @POST("auth/info")
    Call<Result<UserInfo>> getUserInfo();

    @POST("balance/records")
    Call<LResult<BalanceList>> getBalanceRecords(@Query("page") Integer page, @Query("size") Integer size);
}
