/*
 * Finds an Android implementation of AndroidComponents by class name and probes for a main looper.
 * Both steps use reflection, so this class loads even where Android classes are absent.
 */
package app.platform;

import android.annotation.SuppressLint;

import java.lang.reflect.InvocationTargetException;

public abstract class AndroidComponentsLoader {

    private static final String CLASSNAME = "app.platform.AndroidComponentsImpl";

    public static boolean isImplAvailable() {
        try {
            Class.forName(CLASSNAME);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static AndroidComponents createImpl() {
        try {
            Class<?> clazz = Class.forName(CLASSNAME);
            Class<? extends AndroidComponents> implClass = clazz.asSubclass(AndroidComponents.class);
            // Requires a public no-arg constructor. Any failure, including a missing class or one
            // that does not extend AndroidComponents, yields null instead of an exception.
            return implClass.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressLint("PrivateApi")
    public static boolean hasMainLooper() {
        try {
            // 使用反射调用 Looper.getMainLooper()
            Class<?> looperClass = Class.forName("android.os.Looper");
            // getMainLooper is static, so invoke receives null as its target.
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {

        }
        return false;
    }
}
