package com.dortenix.apps.shopping.UI.Main.Home;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        assertEquals("", PreferencesUtil.getIndex(a));
        tap(dialog(), R.id.tv_positive);
        assertEquals("ok", PreferencesUtil.getIndex(a));
        assertTrue(a.isFinishing());
    }
}
