// Stand-in for the basiclibrary Constants (jh.app.android.basiclibrary), written for this project from its callers.
package jh.app.android.basiclibrary;

import android.os.Environment;

import java.io.File;

public class Constants {
    // Folder the cropped pictures are written to.
    public static String MAIN_PATH = Environment.getExternalStorageDirectory() + "/basiclibrary/photo";
    private static int count;

    // A new unique .jpg name; makes sure MAIN_PATH exists so the caller can write there.
    public static synchronized String getPhotoName() {
        new File(MAIN_PATH).mkdirs();
        return "IMG_" + System.currentTimeMillis() + "_" + (++count) + ".jpg";
    }
}
