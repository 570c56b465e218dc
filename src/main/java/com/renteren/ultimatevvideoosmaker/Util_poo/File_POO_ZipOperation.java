/*
 * Extracts a zip file into a folder, streaming each entry through one 8 KB buffer.
 */
package com.renteren.ultimatevvideoosmaker.Util_poo;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class File_POO_ZipOperation {
    /**
     * Extracts every entry of zipFile into folder, making the folders it needs. An entry whose
     * path would leave folder is skipped. A read or write failure is logged, not thrown.
     */
    public static void unzip(String zipFile, String folder) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            // The trailing separator matters: with folder /a/s, an entry that resolves to /a/s2/x
            // or to /a/s itself fails the prefix test and is skipped.
            String base = new File(folder).getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry may come before, or without, its folder entry, so its parent is
                // made here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // ZipInputStream returns -1 at the end of the current entry, so copy writes
                    // exactly one entry's bytes.
                    copy(zip, out, buffer);
                }
            }
        } catch (IOException e) {
            // An IOException ends the whole loop: entries already written stay, and the rest are
            // not extracted.
            Log.e("File_POO_ZipOperation", "unzip failed: " + zipFile, e);
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
