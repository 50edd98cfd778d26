package com.dortenix.apps.shopping.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import java.io.File;

import jh.app.android.basiclibrary.Constants;

/** Starts the camera or the gallery for a result; the callers crop what comes back. */
public class ChoosePictureUtils {
    public static final int ALBUM = 1;
    public static final int CAMERA = 2;
    public static final int CUT_PHOTO = 3;

    /** Where the camera writes its picture. */
    public static Uri imageUri;

    public static void openCamera(Activity activity) {
        allowFileUris();
        // getPhotoName makes the folder
        imageUri = Uri.fromFile(new File(Constants.MAIN_PATH, Constants.getPhotoName()));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, CAMERA);
    }

    public static void openAlbum(Activity activity) {
        allowFileUris();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, ALBUM);
    }

    /** The camera and crop intents pass file:// Uris, which API 24+ rejects by default. */
    private static void allowFileUris() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
