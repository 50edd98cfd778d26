/*
 * Builds both agreement activities and checks each one's title, the start of its text, and that
 * its back icon finishes it.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Test
    public void textsUnderTitlesAndBackCloses() {
        Activity[] pages = {Robolectric.buildActivity(PrivacyActivity.class).setup().get(),
                Robolectric.buildActivity(UserAgreementActivity.class).setup().get()};
        // Paired by index with pages: the first title and opening are those asserted for
        // PrivacyActivity, and the second are those for UserAgreementActivity.
        String[] titles = {"用户协议", "隐私政策"}, starts = {"本协议为您与", "本应用尊重并保护您的隐私"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text(pages[i], R.id.tv_title));
            assertTrue(text(pages[i], R.id.tv_user_agreement).startsWith(starts[i]));
            tap(pages[i], R.id.iv_back);
            assertTrue(pages[i].isFinishing());
        }
    }
}
