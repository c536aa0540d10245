package app.support;

import app.logging.AppLogger;
import app.logging.LogCallback;
import app.logging.RequestBuilder;
import app.logging.RequestConfig;
import app.logging.RequestInfo;
import app.logging.ResponseListener;

/**
 * 网络日志配置工具类
 */
public abstract class NetworkSetup {

    public static void log(String msg) {
        AppLogger.log(msg);
    }

    /**
     * 创建日志配置
     */
    public static LogCallback createConfig(RequestConfig requestConfig) {
        // methodCount 0 and showThreadInfo false keep each log entry free of stack and thread
        // lines.
        return RequestBuilder.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .config(requestConfig)
                .tag("NET")
                .build();
    }

    /**
     * 初始化网络日志
     */
    public static void initNetwork() {
        RequestConfig requestConfig = new RequestInfo();
        // isLoggable always returns false, so this listener is registered but never logs anything.
        AppLogger.addListener(new ResponseListener(createConfig(requestConfig)) {
            @Override
            public boolean isLoggable(int code, String info) {
                return false;
            }
        });
    }
}
