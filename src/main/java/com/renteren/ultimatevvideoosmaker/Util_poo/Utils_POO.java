package com.renteren.ultimatevvideoosmaker.Util_poo;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Caches the online music list and the day it was fetched, so the list is fetched once a day and
 * the stored answer serves the rest of it.
 */
public class Utils_POO {
    private static final String PREFS = "Utils_POO";
    private static final String MUSIC_RESPONSE = "music_response";
    private static final String MUSIC_RES_DATE = "music_res_date";

    public static String getMusicResponse(Context context) {
        return prefs(context).getString(MUSIC_RESPONSE, "");
    }

    public static void setMusicResponse(Context context, String response) {
        prefs(context).edit().putString(MUSIC_RESPONSE, response).apply();
    }

    public static String getMusicResDate(Context context) {
        return prefs(context).getString(MUSIC_RES_DATE, "");
    }

    /** Stores today's date as the day of the last fetch. */
    public static void setMusicResDate(Context context) {
        prefs(context).edit().putString(MUSIC_RES_DATE, today()).apply();
    }

    /** True when the list was last fetched on another day than today, or never. */
    public static boolean checkIsCallAPI(String date) {
        return !today().equals(date);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
