package com.renteren.ultimatevvideoosmaker;

import android.app.Application;

/**
 * The application class named in the manifest. It holds how many list items stand between two
 * native-ad rows; the lists use these as divisors, so both stay above zero.
 */
public class MyApplication_POO extends Application {
    public static int storeNativeCount = 3;

    public static int musicShowNativeCount = 4;
}
