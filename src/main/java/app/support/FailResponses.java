/*
 * Builds a local OkHttp Response that carries a failure message without any network call.
 */
package app.support;

import com.pelteto.ad.bean.BaseData;
import com.pelteto.ad.bean.Result;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 失败响应工具类
 */
public abstract class FailResponses {
    
    public static final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
    
    /**
     * 创建失败响应
     */
    public static Response failResponse(Request request, String msg) {
        Result<BaseData> fail = Result.fail(msg);
        ResponseBody responseBody = ResponseBody.create(fail.toString(), mediaType);
        // The status is 200, so isSuccessful() is true and the failure is carried only in the
        // JSON-typed body made from Result.fail(msg). OkHttp's builder rejects a null message, so
        // an empty one is set.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .body(responseBody)
                .message("")
                .build();
    }
}
