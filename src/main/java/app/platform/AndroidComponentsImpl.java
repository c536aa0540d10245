package app.platform;

import org.greenrobot.eventbus.EventBus;

/**
 * Created by AndroidComponentsLoader through CLASSNAME: the main-thread support of
 * AndroidComponentsImpl2 and its poster for the default bus.
 */
public class AndroidComponentsImpl extends AndroidComponents {

    public AndroidComponentsImpl() {
        this(new AndroidComponentsImpl2());
    }

    private AndroidComponentsImpl(AndroidComponentsImpl2 support) {
        super(support.createPoster(EventBus.getDefault()), support);
    }
}
