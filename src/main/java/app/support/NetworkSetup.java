/*
 * Routes debug messages through the Logger library and registers a logcat adapter with a compact
 * format tagged NET.
 */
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
        // Sent at debug priority to every adapter registered with Logger.
        Logger.d(msg);
    }

    /**
     * 创建日志配置
     */
    public static FormatStrategy createFormatStrategy(LogStrategy logStrategy) {
        // Hides thread info and prints no call-stack lines, so each entry is just the tagged
        // message written through the given strategy.
        return PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .logStrategy(logStrategy)
                .tag("NET")
                .build();
    }

    /**
     * 初始化网络日志
     */
    public static void initNetwork() {
        LogStrategy logStrategy = new LogcatLogStrategy();
        // isLoggable always returns false, so this adapter is registered but never logs anything.
        Logger.addLogAdapter(new AndroidLogAdapter(createFormatStrategy(logStrategy)) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }
}
