package com.dortenix.apps.shopping.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/** A random id made once per install and kept in the preferences. */
public class DeviceIdUtils {

    public static synchronized String getDeviceId(Context context) {
        String id = PreferencesUtil.getDeviceList(context);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferencesUtil.saveDeviceId(context, id);
        }
        return id;
    }

    /** No telephony access is used: the install id stands in for the IMEI. */
    public static String getIMEI(Context context) {
        return getDeviceId(context);
    }
}
