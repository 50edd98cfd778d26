/*
 * Submitting with every field empty, and again with a name and phone but no role, must toast and
 * start nothing. Confirming the role dialog closes it and shows the first role, and the next
 * submit starts UpdateActivity.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShenFenActivityTest {
    @Test
    public void roleMustBePickedAndFieldsFilled() {
        ShenFenActivity a = Robolectric.buildActivity(ShenFenActivity.class).setup().get();
        tap(a, R.id.tv_down);
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_phone, "13800000000");
        tap(a, R.id.tv_down);
        // Counting a second toast, rather than reading its text, shows that the missing role still
        // blocks the submit.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(next(a));

        tap(a, R.id.ll_name);
        tap(dialog(), R.id.tv_confirm);
        assertFalse(dialog().isShowing());
        assertEquals("经销商", text(a, R.id.tv_name));
        tap(a, R.id.tv_down);
        assertEquals(UpdateActivity.class.getName(), next(a));
    }
}
