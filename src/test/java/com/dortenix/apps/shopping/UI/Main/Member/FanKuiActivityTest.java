/*
 * An empty feedback submit must toast and show no dialog; once text is typed, submitting shows a
 * dialog whose message is checked.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FanKuiActivityTest {
    @Test
    public void emptyToastsThenSubmittedDialog() {
        FanKuiActivity a = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        tap(a, R.id.tv_tijiao);
        assertEquals("请填写资料", ShadowToast.getTextOfLatestToast());
        // getLatestDialog is null while no dialog has been shown, which proves the empty submit
        // stopped before any dialog.
        assertNull(ShadowDialog.getLatestDialog());
        type(a, R.id.editText, "闪退");
        tap(a, R.id.tv_tijiao);
        assertEquals("已提交", text(dialog(), R.id.tv_msg));
    }
}
