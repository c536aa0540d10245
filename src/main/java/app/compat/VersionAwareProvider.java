/*
 * Chooses the PlatformComponent implementation by SDK level. From API 34 up, or when the level
 * cannot be read, create returns a ModernComponent; below 34 it returns the base provider's
 * component. The level comes from VersionHolder, which reads Build.VERSION.SDK_INT by reflection
 * once, when that class is first initialized.
 */
package app.compat;

import android.os.Build;

import app.base.BaseProvider;
import app.component.PlatformComponent;
import app.modern.ModernComponent;

/**
 * 版本感知的Provider扩展
 * 针对Android 14 (API 34) 的特殊处理
 */
public class VersionAwareProvider extends BaseProvider {
    
    @Override
    public PlatformComponent create() {
        // SDK 版本未知或不低于 Android 14 时使用新实现
        if (isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            return new ModernComponent();
        }
        return super.create();
    }

    public final boolean isSdkAtLeast(int apiLevel) {
        Integer sdkInt = VersionHolder.sdkVersion;
        // An unreadable level counts as the newest, so create picks ModernComponent. For example,
        // level 33 against 34 yields false, which leads to the base component.
        if (sdkInt == null) {
            return true;
        }
        return sdkInt >= apiLevel;
    }

    /**
     * 通过反射读取的 SDK 版本，读取失败或非正数时为 null
     */
    public static final class VersionHolder {

        public static final VersionHolder INSTANCE = new VersionHolder();

        public static final Integer sdkVersion = loadSdkInt();

        private static Integer loadSdkInt() {
            try {
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Object value = buildVersion.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    int sdk = (Integer) value;
                    if (sdk > 0) {
                        return sdk;
                    }
                }
            } catch (Throwable ignored) {
            }
            return null;
        }
    }
}
