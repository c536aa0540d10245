/*
 * Logging by level: error with or without a throwable, debug and info.
 */
package log;

/**
 * 日志接口
 */
public interface Logger {
    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void i(String tag, String msg);
}
