/*
 * Static probes of the device environment, plus two dialog helpers. isRooted looks for test-keys
 * builds and su binaries, isAdbEnabled reads a system property and then a setting, isVpnConnected
 * scans networks for VPN transport, and hasSimCard inspects the SIM state. Accessibility detection
 * is layered: isAccessibilityEnabled requires the system manager to be enabled and also requires
 * hasAccessibilityServices. That method lists installed spoken-feedback services and checks each
 * one against the enabled-services setting through isServiceEnabled.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import app.ui.dialog.DialogBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 设备检查工具类
 */
public abstract class DeviceChecks {

    /**
     * 显示对话框
     */
    public static void showDialog(Context mContext, String message, boolean isCancel, String title, DialogBuilder.DialogClickListener listener) {
        // Nothing is shown unless isCancel is true.
        if (!isCancel) return;
        // Only the negative button remains; the title argument becomes the dialog text and the
        // message argument becomes that button's label.
        DialogBuilder.create(mContext)
                .hidePositiveButton()
                .setMessage(title)
                .setNegativeText(message)
                .setListener(listener)
                .show();
    }
    
    /**
     * 显示退出对话框
     */
    public static void showExitDialog(Context mContext, boolean isCancel, String message) {
        if (!isCancel) return;
        DialogBuilder.create(mContext)
                .hidePositiveButton()
                .setMessage(message)
                .setNegativeText("退出应用")
                .setListener(new DialogBuilder.DialogClickListener() {
                    @Override
                    public void onNegative(DialogInterface dialog, int which) {
                        // Pressing the only button ends the whole process with status 0.
                        System.exit(0);
                    }
                })
                .show();
    }

    /**
     * 检查设备是否已root
     */
    public static boolean isRooted() {
        // Any single marker sets the flag; the loop does not stop early, so every listed path is
        // probed.
        boolean isRooted = false;
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            isRooted = true;
        }
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su",
                "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) isRooted = true;
        }
        return isRooted;
    }
    
    /**
     * 读取系统属性
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // SystemProperties is reached by reflection. An unset property returns the empty
            // fallback passed here, so defaultValue is returned only when the reflective call
            // throws.
            value = (String) (get.invoke(c, key, ""));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 检查无障碍服务是否启用
     */
    public static boolean isAccessibilityEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both conditions must hold: the manager reports accessibility as on, and at least one
        // installed spoken-feedback service is enabled.
        return accessibilityManager.isEnabled() && hasAccessibilityServices(context);
    }

    /**
     * 检查服务是否启用
     */
    public static boolean isServiceEnabled(Context context, String packageName) {
        TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        // The setting is a colon-separated list of package/class names, and it is null when none
        // are enabled. Each entry is compared in full, ignoring case; for example "a/a.S:b/b.T"
        // matches "b/b.T" on its second entry.
        String settingValue = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (settingValue != null) {
            colonSplitter.setString(settingValue);
            while (colonSplitter.hasNext()) {
                String componentNameString = colonSplitter.next();
                if (componentNameString.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查ADB是否开启
     */
    public static boolean isAdbEnabled(Context context) {
        // The property must equal exactly "adb"; any other value falls through to the ADB_ENABLED
        // setting, where a missing setting counts as 0, meaning off.
        boolean ret = "adb".equals(DeviceChecks.getSystemProperty("persist.sys.usb.config", ""));
        if (ret) {
            return true;
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * 检查SIM卡是否未就绪
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // True for every state other than READY, such as absent or locked.
        return tm.getSimState() != TelephonyManager.SIM_STATE_READY;
    }
    
    /**
     * 检查是否有无障碍服务
     */
    public static boolean hasAccessibilityServices(Context context) {
        final Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
        intent.addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
        boolean isRuning = false;
        if (services != null && services.size() > 0) {
            for (ResolveInfo scr : services) {
                String packageName = scr.serviceInfo.packageName + "/" + scr.serviceInfo.name;
                // The non-short-circuit | keeps calling isServiceEnabled for each remaining
                // service even after a match.
                isRuning = isRuning | DeviceChecks.isServiceEnabled(context, packageName);
            }
        }
        return isRuning;
    }
    
    /**
     * 检查VPN是否连接
     */
    public static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            android.net.Network[] networks = cm.getAllNetworks();
            // Returns on the first network whose capabilities include VPN transport; networks with
            // null capabilities are skipped.
            for (android.net.Network network : networks) {
                android.net.NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        }
        return false;
    }
}
