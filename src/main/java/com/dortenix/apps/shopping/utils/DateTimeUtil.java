package com.dortenix.apps.shopping.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /** Seconds since 1970 as "yyyy-MM-dd HH:mm" in the default time zone. */
    public static String getStrTime(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
