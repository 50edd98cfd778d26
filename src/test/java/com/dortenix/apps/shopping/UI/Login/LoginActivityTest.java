/*
 * Taps login with no phone, then with a phone but no password, and checks each toast and that no
 * token is stored yet. With both fields filled, a token must be saved, MainActivity started and
 * the login screen finishing.
 */
package com.dortenix.apps.shopping.UI.Login;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void emptyFieldsToastThenLoginStoresTokenAndOpensMain() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_phone, "13800000000");
        tap(a, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // An empty token at this point shows that the rejected taps stored nothing.
        assertEquals("", PreferencesUtil.getUserToken(a));
        type(a, R.id.ed_password, "pw");
        tap(a, R.id.tv_login);
        assertFalse(PreferencesUtil.getUserToken(a).isEmpty());
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }
}
