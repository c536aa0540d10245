package app.platform;

import eventbus.BackgroundPoster;
import eventbus.MainThreadSupport;

public abstract class AndroidComponents{

    public final BackgroundPoster poster;
    public final MainThreadSupport support;

    public AndroidComponents(BackgroundPoster Poster, MainThreadSupport support) {
        this.poster = Poster;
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
        instance = AndroidComponentsLoader.hasMainLooper()
                ? AndroidComponentsLoader.createImpl()
                : null;
    }
}
