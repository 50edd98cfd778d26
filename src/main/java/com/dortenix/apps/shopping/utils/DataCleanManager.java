/*
 * Reports and clears the app's cache. It adds the sizes of the internal cache folder and, if
 * external storage is mounted, the external one too. It formats the total with binary units, and
 * deletes the contents of both folders while keeping the folders themselves.
 */
package com.dortenix.apps.shopping.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Size and clearing of the internal and external cache folders. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        // Paths that are missing or null count as 0, and a directory whose listing fails
        // (listFiles returns null) also adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Emptying a child before deleting it is needed because File.delete fails on a
            // directory that still holds files. Failed deletes are ignored.
            deleteContents(child);
            child.delete();
        }
    }

    /** "0KB" when empty, bytes as "NB", then KB, MB, GB with two decimals. */
    private static String formatSize(long size) {
        if (size == 0) return "0KB";
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal k = new BigDecimal(1024);
        int unit = -1;
        do {
            // Dividing by 1024 always gives a terminating decimal, so BigDecimal.divide with no
            // scale cannot throw here.
            value = value.divide(k);
            unit++;
        } while (value.setScale(2, RoundingMode.HALF_UP).compareTo(k) >= 0 && unit < units.length - 1);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
