package interceptor;

import app.support.FailResponses;

import com.pelteto.ad.bean.Result;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a reply that is not 2xx into a failure result the data sources can read.
 */
public abstract class ResponseInterceptor {

    public static Interceptor create() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            if (!response.isSuccessful()) {
                // Closed before it is replaced, so its unread body does not keep the connection.
                response.close();
                // The server's body and code are dropped; callers see only Result.MSG_ERROR.
                return FailResponses.failResponse(chain.request(), Result.MSG_ERROR);
            }
            return response;
        };
    }
}
