/*
 * Keeps the session values in the app's default SharedPreferences under the keys ACCESS_TOKEN and
 * FIT_TYPE, so they persist across app restarts.
 */
package com.belvara.bestnine.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsSessionStorage implements SessionStorage {

    private SharedPreferences preferences;

    public PrefsSessionStorage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getAccessToken() {
        // Falls back to an empty string when no token has been saved.
        return preferences.getString("ACCESS_TOKEN", "");
    }

    @Override
    public void setAccessToken(String accessToken) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get sees the new value immediately.
        preferences.edit().putString("ACCESS_TOKEN", accessToken).apply();
    }

    @Override
    public void setFitType(boolean isFitTypeFlag) {
        preferences.edit().putBoolean("FIT_TYPE", isFitTypeFlag).apply();
    }

    @Override
    public boolean isFitType() {
        // Reads true until setFitType has stored a value.
        return preferences.getBoolean("FIT_TYPE",true);
    }
}
