package app.platform;

import org.greenrobot.eventbus.EventBus;

/**
 * Created by AndroidComponentsLoader through CLASSNAME: the main-thread support of
 * AndroidMainThreadSupport and its poster for the default bus.
 */
public class AndroidComponentsImpl extends AndroidComponents {

    /**
     * No-argument constructor, so AndroidComponentsLoader can create the class by name.
     */
    public AndroidComponentsImpl() {
        this(new AndroidMainThreadSupport());
    }

    /**
     * One support instance builds the poster and also answers the main-thread checks.
     */
    private AndroidComponentsImpl(AndroidMainThreadSupport support) {
        super(support.createPoster(EventBus.getDefault()), support);
    }
}
