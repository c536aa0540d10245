package com.pelteto.ad;

import android.app.Application;
import android.provider.Settings;

import app.support.NetworkSetup;
import app.support.NetworkUtils;

import com.pelteto.ad.bean.UserInfo;

/**
 * Holds the application instance, the device values sent with every request and the logged-in
 * user; the user stays null for a guest.
 */
public class MyApplication extends Application {

    public static MyApplication application;
    public static String WIFI_MAC;
    public static String ANDROID_ID;

    /**
     * Null for a guest. It lives only in memory, so a new process starts without a user.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the network setup, so anything that setup runs can already reach application.
        application = this;
        WIFI_MAC = NetworkUtils.getWifiMacAddress(this);
        ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Runs after WIFI_MAC and ANDROID_ID are set, since those are the device values requests
        // send.
        NetworkSetup.initNetwork();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
