/*
 * Runs a camera capture and crop on the head image and checks that the returned path is set on
 * Global.userInfo. The path must survive being wiped and reloaded through
 * PreferencesUtil.getUserInfo, and the picture must finally be drawn into the head view.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.utils.Global;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Test
    public void croppedHeadIsShownAndStored() throws Exception {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ImageView head = a.findViewById(R.id.iv_head);
        String path = cameraCrop(a, R.id.iv_head);
        assertEquals(path, Global.userInfo.getImgPath());
        // Clearing the path first proves that getUserInfo restores it from stored preferences
        // instead of leaving the old value.
        Global.userInfo.setImgPath("");
        PreferencesUtil.getUserInfo(a);
        assertEquals(path, Global.userInfo.getImgPath());
        StandIn.until(() -> head.getDrawable() != null);
    }
}
