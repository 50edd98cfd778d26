/*
 * Reads and writes one private SharedPreferences file. It stores the phone and token from login,
 * the head-picture path, a string kept under "index", and the device id that DeviceIdUtils
 * creates. The head-picture path is also mirrored into Global.userInfo, kept in step by
 * saveImgPath, getUserInfo and logout. Writes use apply, so they show in later reads at once and
 * reach disk in the background.
 */
package com.dortenix.apps.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences file: login, head picture, review flag and device id. */
public class PreferencesUtil {
    private static final String FILE = "shopping_prefs";
    private static final String PHONE = "phone";
    private static final String TOKEN = "token";
    private static final String IMG_PATH = "img_path";
    private static final String INDEX = "index";
    private static final String DEVICE_ID = "device_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveUser(Context context, String phone, String token) {
        prefs(context).edit().putString(PHONE, phone).putString(TOKEN, token).apply();
    }

    public static void saveImgPath(Context context, String path) {
        prefs(context).edit().putString(IMG_PATH, path).apply();
        // Updating Global at once means screens that read Global.userInfo see the new picture
        // without a reload.
        Global.userInfo.setImgPath(path);
    }

    /** Loads the stored user into Global.userInfo. */
    public static void getUserInfo(Context context) {
        Global.userInfo.setImgPath(prefs(context).getString(IMG_PATH, ""));
    }

    public static String getUserToken(Context context) {
        return prefs(context).getString(TOKEN, "");
    }

    public static void saveIndex(Context context, String index) {
        prefs(context).edit().putString(INDEX, index).apply();
    }

    public static String getIndex(Context context) {
        return prefs(context).getString(INDEX, "");
    }

    public static void logout(Context context) {
        // INDEX and DEVICE_ID are left in place, so the device id stays the same across logouts.
        prefs(context).edit().remove(TOKEN).remove(PHONE).remove(IMG_PATH).apply();
        // Replaces the object instead of clearing it. Code that still holds the old UserInfo
        // reference keeps seeing the old path.
        Global.userInfo = new Global.UserInfo();
    }

    /** The stored device id, "" when none was made yet. */
    public static String getDeviceList(Context context) {
        return prefs(context).getString(DEVICE_ID, "");
    }

    /**
     * Package-private, so only classes in this package, such as DeviceIdUtils, can write the id.
     */
    static void saveDeviceId(Context context, String id) {
        prefs(context).edit().putString(DEVICE_ID, id).apply();
    }
}
