/*
 * Holds a process-wide EventBus poster and main-thread support, created once by reflection when
 * the class loads. The instance stays null when no Android main looper is found, so callers check
 * isAvailable before use.
 */
package app.platform;

import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents{

    public final Poster poster;
    public final MainThreadSupport support;

    public AndroidComponents(Poster poster, MainThreadSupport support) {
        this.poster = poster;
        this.support = support;
    }

    public static final AndroidComponents instance;

    public static boolean isAvailable() {
        return instance != null;
    }

    public static AndroidComponents getInstance() {
        return instance;
    }

    static {
        // createImpl can also return null, so isAvailable covers both failures.
        instance = AndroidComponentsLoader.hasMainLooper()
                ? AndroidComponentsLoader.createImpl()
                : null;
    }
}
