/*
 * Base logger that turns the shorthand calls e, d and i into calls on two abstract sinks, log and
 * logWithThrowable. Each call carries a Level, so a subclass only decides how and where a message
 * is written.
 */
package logging;

import androidx.annotation.Nullable;

import log.Logger;

/**
* 日志打印器
*/
public abstract class AbstractLogger implements Logger {

    /**
     * Severity levels whose value rises with severity, from VERBOSE at 0 to ERROR at 4, so a
     * subclass can filter by comparing value numerically.
     */
    public enum Level {
        /** 详细日志等级 */
        VERBOSE(0),
        /** 调试等级 */
        DEBUG(1),
        /** 信息等级 */
        INFO(2),
        /** 警告等级 */
        WARN(3),
        /** 错误等级 */
        ERROR(4);

        /** the level value */
        public final int value;

        /**
         * create a level with the given value
         */
        Level(int value) {
            this.value = value;
        }
    }

    @Override
    public void e(String tag, String msg) {
        log(tag,Level.ERROR,msg);
    }

    @Override
    public void e(String tag, String msg, @Nullable Throwable tr) {
        logWithThrowable(tag,Level.ERROR,msg,tr);
    }

    @Override
    public void d(String tag, String msg) {
        log(tag,Level.DEBUG,msg);
    }

    @Override
    public void i(String tag, String msg) {
        log(tag,Level.INFO,msg);
    }

    public abstract void log(String tag,Level level,String message);

    public abstract void logWithThrowable(String tag,Level level,String message,@Nullable Throwable tr);
}
