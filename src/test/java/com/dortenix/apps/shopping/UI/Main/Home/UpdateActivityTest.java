/*
 * Two checks on UpdateActivity's picture slots. In the first, a camera capture and crop run from
 * the first slot must fill only that slot. Submit then toasts until a phone is given and
 * afterwards shows a dialog; only the dialog's button stores the index value ok and finishes the
 * screen. In the second, an album pick whose content URI has a cursor with no rows must end
 * without a crop activity being started.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    @Test
    public void croppedPictureFillsTappedSlotThenSubmitStoresOk() throws Exception {
        UpdateActivity a = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        ImageView one = a.findViewById(R.id.iv_pic_1), two = a.findViewById(R.id.iv_pic_2);
        cameraCrop(a, R.id.iv_pic_1);
        StandIn.until(() -> one.getDrawable() != null);
        assertNull(two.getDrawable());

        tap(a, R.id.tv_login);
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_phone, "13800000000");
        tap(a, R.id.tv_login);
        assertTrue(text(dialog(), R.id.tv_msg).startsWith("已提交"));
        // The index is read before and after the dialog button, which ties the write to that tap
        // and not to the submit.
        assertEquals("", PreferencesUtil.getIndex(a));
        tap(dialog(), R.id.tv_positive);
        assertEquals("ok", PreferencesUtil.getIndex(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void albumPictureWithoutAFilePathCropsNothing() {
        UpdateActivity a = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A RoboCursor with no rows or columns means no file path can be read for the picked
        // image.
        shadowOf(a.getContentResolver()).setCursor(picked, new RoboCursor()); // no row, no column
        tap(a, R.id.iv_pic_1);
        tap(dialog(), R.id.tv_two);
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNull(s.getNextStartedActivityForResult());
    }
}
