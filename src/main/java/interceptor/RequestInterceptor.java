package interceptor;

import app.support.FailResponses;
import app.support.NetworkUtils;

import okhttp3.Interceptor;

/**
 * Answers at once with a failure result when the device has no connected network.
 */
public abstract class RequestInterceptor {

    public static final String MSG_NO_NETWORK = "网络不可用，请检查网络";

    public static Interceptor create() {
        return chain -> {
            if (!NetworkUtils.isNetworkConnected()) {
                // proceed is never called, so no later interceptor or network call runs, and the
                // caller gets this failure result.
                return FailResponses.failResponse(chain.request(), MSG_NO_NETWORK);
            }
            return chain.proceed(chain.request());
        };
    }
}
