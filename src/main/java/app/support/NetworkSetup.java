package app.support;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.AndroidLogAdapter;

/**
 * 网络日志配置工具类
 */
public abstract class NetworkSetup {

    public static void log(String msg) {
        Logger.d(msg);
    }

    /**
     * 创建日志配置
     */
    public static FormatStrategy createConfig(LogStrategy requestConfig) {
        // methodCount 0 and showThreadInfo false keep each log entry free of stack and thread
        // lines.
        return PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(requestConfig)
                .tag("NET")
                .build();
    }

    /**
     * 初始化网络日志
     */
    public static void initNetwork() {
        LogStrategy requestConfig = new LogcatLogStrategy();
        // isLoggable always returns false, so this listener is registered but never logs anything.
        Logger.addLogAdapter(new AndroidLogAdapter(createConfig(requestConfig)) {
            @Override
            public boolean isLoggable(int code, String info) {
                return false;
            }
        });
    }
}
