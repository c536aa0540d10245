/*
 * Supplies EventBus with main-thread delivery: posters dispatch on the main looper, and the thread
 * check compares loopers.
 */
package app.platform;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidMainThreadSupport implements MainThreadSupport {

    @Override
    public Poster createPoster(EventBus eventBus) {
        // The 10 is the milliseconds HandlerPoster may spend delivering events before it yields
        // the main thread.
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    /** 判断是否为主线程. */
    @Override
    public boolean isMainThread() {
        // myLooper is null on a thread without a looper, which makes this false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
