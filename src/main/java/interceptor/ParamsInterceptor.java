/*
 * Appends the device info map as query parameters to each request's URL and sends the rebuilt
 * request on.
 */
package interceptor;

import app.support.NetworkUtils;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * Adds the device info as query parameters to every request.
 */
public abstract class ParamsInterceptor {

    public static Interceptor create() {
        return chain -> {
            HttpUrl.Builder url = chain.request().url().newBuilder();
            Map<String, String> deviceInfo = NetworkUtils.getDeviceInfo();
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                // addQueryParameter appends and encodes the value, so a name already in the URL
                // ends up there twice.
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return chain.proceed(chain.request().newBuilder().url(url.build()).build());
        };
    }
}
