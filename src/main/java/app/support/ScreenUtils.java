/*
 * Reads the screen width in pixels from the display metrics of the context's resources.
 */
package app.support;

import android.content.Context;

/**
 * 屏幕工具类
 */
public abstract class ScreenUtils {

    /**
     * 屏幕宽度，单位 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
