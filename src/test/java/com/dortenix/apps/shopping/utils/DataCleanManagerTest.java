/*
 * Checks DataCleanManager's size text for a cache holding one file of a chosen length, across the
 * byte, KB, MB and GB units. It also checks that clearing removes files from nested folders of
 * both the internal and external cache while the internal cache folder itself stays.
 */
package com.dortenix.apps.shopping.utils;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {
    final Context c = RuntimeEnvironment.getApplication();

    String sizeWith(long bytes) throws Exception {
        // setLength sets the file's length without writing data; the same file name f is used each
        // time, so each call replaces the previous size instead of adding to it.
        new RandomAccessFile(new File(c.getCacheDir(), "f"), "rw").setLength(bytes);
        return DataCleanManager.getTotalCacheSize(c);
    }

    @Test
    public void sizeTextByUnit() throws Exception {
        // An empty cache reads 0KB, not 0B, though 1023 bytes below read in bytes.
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(c));
        assertEquals("1023B", sizeWith(1023));
        assertEquals("1.00KB", sizeWith(1024));
        assertEquals("1.00MB", sizeWith(1024 * 1024 - 1)); // 1023.999KB rounds up into the next unit
        assertEquals("1.00GB", sizeWith(1024L * 1024 * 1024));
    }

    @Test
    public void clearingEmptiesNestedFoldersOfBothCaches() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sub = new File(c.getCacheDir(), "d/e");
        sub.mkdirs();
        new RandomAccessFile(new File(sub, "g"), "rw").setLength(512);
        new RandomAccessFile(new File(c.getExternalCacheDir(), "h"), "rw").setLength(512);
        // The two 512-byte files, one nested under d/e in the internal cache and one in the
        // external cache, add up to 1024 bytes and read 1.00KB; this shows that the total counts
        // both caches and looks into subfolders.
        assertEquals("1.00KB", DataCleanManager.getTotalCacheSize(c));
        DataCleanManager.clearAllCache(c);
        assertEquals("0KB", DataCleanManager.getTotalCacheSize(c));
        // Clearing leaves the internal cache folder as a folder, and the next line requires both
        // caches to list no entries.
        assertTrue(c.getCacheDir().isDirectory());
        assertEquals(0, c.getCacheDir().list().length + c.getExternalCacheDir().list().length);
    }
}
