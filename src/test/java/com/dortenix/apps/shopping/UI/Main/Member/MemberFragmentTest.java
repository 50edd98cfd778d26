/*
 * Tests the member tab of MainActivity with a user and an index value already stored. Each row and
 * the head image must start its own screen, and the two list rows start NotificationActivity with
 * a type extra equal to their title. Logout keeps the token until its dialog is confirmed, then
 * clears it, starts LoginActivity and finishes.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.UI.Main.Home.ShenFenActivity;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {
    MainActivity a;
    View tab;

    @Before
    public void memberTab() {
        // Stored before the activity is built, so the tab first shows with a login and the index
        // value ok already in place when its state text is read.
        PreferencesUtil.saveUser(RuntimeEnvironment.getApplication(), "138", "t");
        PreferencesUtil.saveIndex(RuntimeEnvironment.getApplication(), "ok");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a, R.id.tv_member);
        // The fragment is found by the tag tab4, so this breaks if MainActivity tags its member
        // fragment otherwise.
        tab = a.getSupportFragmentManager().findFragmentByTag("tab4").getView();
    }

    @Test
    public void rowsAndHeadOpenTheirScreens() {
        assertEquals("状态: 审核中", text(tab, R.id.tv_state));
        int[] rows = {R.id.ll_xinxi, R.id.ll_fabu, R.id.ll_fankui, R.id.ll_setting, R.id.ll_shenfen, R.id.iv_head};
        Class<?>[] opens = {XiaoXiActivity.class, FabuActivity.class, FanKuiActivity.class,
                SeetingActivity.class, ShenFenActivity.class, UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(tab, rows[i]);
            assertEquals(opens[i].getName(), next(a));
        }
        int[] types = {R.id.ll_dingyue, R.id.ll_shoucang};
        String[] titles = {"订阅推送", "收藏关注"};
        for (int i = 0; i < 2; i++) {
            tap(tab, types[i]);
            Intent n = shadowOf(a).getNextStartedActivity();
            assertEquals(NotificationActivity.class.getName(), n.getComponent().getClassName());
            assertEquals(titles[i], n.getStringExtra("type"));
        }
    }

    @Test
    public void logoutAsksThenClearsLoginAndOpensLogin() {
        tap(tab, R.id.ll_logout);
        // The token saved in setup is still there after the first tap, showing that logout waits
        // for the dialog.
        assertEquals("t", PreferencesUtil.getUserToken(a));
        tap(dialog(), R.id.tv_positive);
        assertEquals("", PreferencesUtil.getUserToken(a));
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
