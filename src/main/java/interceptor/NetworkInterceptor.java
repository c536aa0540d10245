package interceptor;

import app.support.NetworkSetup;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each exchange on the network: the request, then the reply's code and time taken.
 */
public abstract class NetworkInterceptor {

    public static Interceptor create() {
        return chain -> {
            Request request = chain.request();
            NetworkSetup.log("--> " + request.method() + " " + request.url());
            // Measured around proceed, so the time covers everything done inside it, not only the
            // network.
            long start = System.currentTimeMillis();
            // If proceed throws, the exception goes up and no reply line is logged.
            Response response = chain.proceed(request);
            NetworkSetup.log("<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)");
            return response;
        };
    }
}
