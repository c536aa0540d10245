/*
 * Keeps a single token string under the key "token" in the private preferences file pref_token.
 * getToken returns null until a token is saved, and apply writes to disk asynchronously.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelteto.ad.MyApplication;

public abstract class TokenStore {
    
    public static SharedPreferences getPrefs(String name) {
        return MyApplication.application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    
    public static String getToken() {
        return getPrefs("pref_token").getString("token", null);
    }
    
    public static void saveToken(String token) {
        getPrefs("pref_token").edit().putString("token", token).apply();
    }
}
