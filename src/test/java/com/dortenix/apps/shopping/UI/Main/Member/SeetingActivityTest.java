/*
 * Tests SeetingActivity with a saved login and a 2048-byte file placed in the app cache dir before
 * the activity opens. The cache row shows the size, asks before clearing, then deletes the file
 * and shows zero. The other rows toast version texts, open the two agreement pages, and log out
 * after a confirm.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SeetingActivityTest {
    SeetingActivity a;
    File junk;

    @Before
    public void open() throws Exception {
        junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        // setLength makes a 2048-byte file without writing data; the screen must show it as
        // 2.00KB, that is 2048 / 1024 = 2 with two decimals.
        new RandomAccessFile(junk, "rw").setLength(2048);
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), "138", "t");
        a = Robolectric.buildActivity(SeetingActivity.class).setup().get();
    }

    @Test
    public void cacheSizeShownAndClearedAfterConfirm() {
        assertEquals("2.00KB", text(a, R.id.tv_cache_size));
        tap(a, R.id.ll_cache_size);
        // The file still exists after the first tap, so clearing waits for the dialog.
        assertTrue(junk.exists());
        tap(dialog(), R.id.tv_positive);
        assertFalse(junk.exists());
        // An empty cache is expected as 0KB, not 0.00KB, so zero is shown in a different format.
        assertEquals("0KB", text(a, R.id.tv_cache_size));
    }

    @Test
    public void rowsToastOpenPagesAndLogOut() {
        tap(a, R.id.ll_guanyu);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("版本"));
        tap(a, R.id.ll_update);
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.ll_privacy);
        assertEquals(PrivacyActivity.class.getName(), next(a));
        tap(a, R.id.ll_account_setting);
        assertEquals(UserAgreementActivity.class.getName(), next(a));
        tap(a, R.id.ll_logout);
        tap(dialog(), R.id.tv_positive);
        assertEquals("", PreferencesUtil.getUserToken(a));
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
