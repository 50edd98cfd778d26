package com.dortenix.apps.shopping.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class ImageTool {

    /** The file's Uri, or null when the path is empty or names no file. */
    public static Uri getUriByPath(Context context, String path) {
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
