package app.api;

import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.Result;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Declares a single Retrofit POST call that fetches configuration wrapped in a Result.
 */
public interface ConfigApi {

    @POST("config/get")
    Call<Result<ConfigInfo>> get();
}
