package com.renteren.ultimatevvideoosmaker.Util_poo;

import android.content.Context;

import java.io.File;

/**
 * The app's folders under its external files directory. Each is made if missing and returned with
 * a trailing separator, so callers append a file name.
 */
public class Glob_POO {
    public static String getOnlineMusicPath(Context context) {
        return folder(context, "OnlineMusic");
    }

    public static String getDownloadDirectoryPath(Context context) {
        return folder(context, "Download");
    }

    public static String getStickerPath(Context context) {
        return folder(context, "Sticker");
    }

    private static String folder(Context context, String name) {
        File folder = new File(context.getExternalFilesDir(null), name);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }
}
