/*
 * Small helpers for connectivity and device identity. They cover the active-network lookup and the
 * connected check built on it, a Wi-Fi MAC reader, and a map of identifiers for the app and
 * device.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.config.AppConfig;

import com.pelteto.ad.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络工具类
 */
public abstract class NetworkUtils {
    
    /**
     * 获取活跃网络信息
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which isNetworkConnected checks for.
        return manager.getActiveNetworkInfo();
    }
    
    /**
     * 获取设备信息
     */
    public static Map getDeviceInfo() {
        // Values come from static fields and Build. HashMap accepts nulls, so an unset field
        // appears as a null value under its key.
        Map<String, String> deviceMap = new HashMap<>();
        deviceMap.put("package", AppConfig.packageName);
        deviceMap.put("wifi", MyApplication.WIFI_MAC);
        deviceMap.put("device_id", MyApplication.ANDROID_ID);
        deviceMap.put("device_brand", Build.BRAND);
        deviceMap.put("device_model", Build.MODEL);
        return deviceMap;
    }
    
    /**
     * 获取WiFi MAC地址
     */
    public static String getWifiMacAddress(Context cxt) {
        String res = null;
        Object obj = cxt.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (obj instanceof WifiManager) {
            WifiManager wifi = (WifiManager) obj;
            String ret = wifi.getConnectionInfo().getMacAddress();
            // The fixed 02:00:00:00:00:00 placeholder that newer Android versions report is
            // treated as no address. The method returns null in that case, and also when no
            // WifiManager is available.
            if (!"02:00:00:00:00:00".equals(ret)) {
                res = ret;
            }
        }
        return res;
    }
    
    /**
     * 检查网络是否连接
     */
    public static boolean isNetworkConnected() {
        // Uses the global application context, so it works only after MyApplication.application is
        // set.
        NetworkInfo networkInfo = getActiveNetworkInfo(MyApplication.application);
        return networkInfo != null && networkInfo.isConnected();
    }
}
