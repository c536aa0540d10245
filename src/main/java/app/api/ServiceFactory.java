/*
 * Builds and caches Retrofit service proxies. The first request for an interface builds an OkHttp
 * client with timeouts and interceptors, then a Retrofit instance using the shared Gson, and
 * stores the proxy under that interface class. Later requests for the same class return the cached
 * proxy without building anything.
 */
package app.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import interceptor.HeaderInterceptor;
import interceptor.NetworkInterceptor;
import interceptor.ParamsInterceptor;
import interceptor.RequestInterceptor;
import interceptor.ResponseInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.support.GsonHolder;

public abstract class ServiceFactory {

    /**
     * Each setLevel returns the same interceptor, so only the last call counts and the level ends
     * as HEADERS.
     */
    public static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
            .setLevel(HttpLoggingInterceptor.Level.HEADERS);

    /**
     * Keyed by interface class, so it holds at most one proxy per interface.
     */
    public static Map<Class<?>, Object> serviceCache = new HashMap<>();

    public static <T> T createService(Class<T> serviceClass) {
        T service = (T) serviceCache.get(serviceClass);
        if (service != null) {
            return service;
        }

        // Application interceptors run in the order they are added, and all of them run before the
        // network interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor.create())
                .addInterceptor(ParamsInterceptor.create())
                .addInterceptor(HeaderInterceptor.create())
                .addInterceptor(ResponseInterceptor.create())
                .addNetworkInterceptor(NetworkInterceptor.create())
                .build();

        // The api.base.url system property overrides the default, and Retrofit rejects a base URL
        // with a path that does not end in a slash.
        String baseUrl = System.getProperty("api.base.url", "http://game-api.example/api/");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                .build();

        Log.d(ServiceFactory.class.getName(), "createService: ServiceClass <== "
                + serviceClass.getName() + "\t url=" + retrofit.baseUrl().url()
                + "\tbaseurl=" + retrofit.baseUrl());

        service = retrofit.create(serviceClass);

        serviceCache.put(serviceClass, service);

        return service;
    }
}
