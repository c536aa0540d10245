package interceptor;

import app.support.TokenStore;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends the saved login token in the "token" header; without one the request goes as it is.
 */
public abstract class HeaderInterceptor {

    public static final String HEADER_TOKEN = "token";

    public static Interceptor create() {
        return chain -> {
            String token = TokenStore.getToken();
            Request request = chain.request();
            // A null token and an empty token both leave the header off. header() replaces an
            // existing token header rather than adding a second one.
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
            return chain.proceed(request);
        };
    }
}
