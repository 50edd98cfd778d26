/*
 * Checks that a fresh store gives empty strings for the token and index. After logout, the token
 * and the head image path are empty, both in Global.userInfo and after reloading it with
 * getUserInfo, while the saved index remains.
 */
package com.dortenix.apps.shopping.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {
    @Test
    public void logoutClearsTokenAndHeadButKeepsReviewIndex() {
        Context c = RuntimeEnvironment.getApplication();
        // Missing values come back as empty strings, not null.
        assertEquals("", PreferencesUtil.getUserToken(c));
        assertEquals("", PreferencesUtil.getIndex(c));
        PreferencesUtil.saveUser(c, "138", "tok");
        PreferencesUtil.saveIndex(c, "ok");
        PreferencesUtil.saveImgPath(c, "/p/head.jpg");
        assertEquals("tok", PreferencesUtil.getUserToken(c));

        PreferencesUtil.logout(c);
        assertEquals("", PreferencesUtil.getUserToken(c));
        assertEquals("", Global.userInfo.getImgPath());
        // Reloading the user info from storage shows that logout cleared the image path in storage
        // too, not only in the object held in Global.
        PreferencesUtil.getUserInfo(c);
        assertEquals("", Global.userInfo.getImgPath());
        assertEquals("ok", PreferencesUtil.getIndex(c));
    }
}
