/*
 * Checks that getStrTime takes Unix seconds as a string and formats them as date and minutes in
 * the default time zone: 1700000000 is 22:13 on the 14th in UTC and 06:13 on the 15th in Shanghai,
 * eight hours ahead.
 */
package com.dortenix.apps.shopping.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {
    @Test
    public void secondsShownInTheDefaultZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            assertEquals("2023-11-15 06:13", DateTimeUtil.getStrTime("1700000000"));
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("2023-11-14 22:13", DateTimeUtil.getStrTime("1700000000"));
        } finally {
            // The default time zone is shared by the whole JVM, so it is restored in finally even
            // when an assertion fails.
            TimeZone.setDefault(saved);
        }
    }
}
