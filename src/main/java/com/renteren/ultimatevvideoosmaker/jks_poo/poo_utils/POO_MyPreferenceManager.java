/*
 * Reads two ad unit ids from a private preferences file; nothing here writes them.
 */
package com.renteren.ultimatevvideoosmaker.jks_poo.poo_utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad unit ids kept in SharedPreferences; "" when none is stored. */
public class POO_MyPreferenceManager {
    /**
     * Opened once in the constructor and read by both getters.
     */
    private final SharedPreferences preferences;

    public POO_MyPreferenceManager(Context context) {
        preferences = context.getSharedPreferences("POO_MyPreferenceManager", Context.MODE_PRIVATE);
    }

    public String nadId() {
        return preferences.getString("nadId", "");
    }

    public String getGBannerID() {
        return preferences.getString("gBannerId", "");
    }
}
