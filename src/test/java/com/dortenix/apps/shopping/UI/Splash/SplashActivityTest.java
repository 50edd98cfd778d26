/*
 * Drives the splash screen down its branches. With no saved token, the policy dialog links to the
 * privacy and agreement pages, agreeing leads to login, and disagreeing closes the app. A saved
 * token starts InitDataService and then the main screen. A device_id of web-mode-device in
 * shopping_prefs leads to the web page. Failed requests are tried per host, and the download and
 * browser switches are reached by setting private fields and calling setDatas by reflection.
 */
package com.dortenix.apps.shopping.UI.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Login.LoginActivity;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.UI.Main.Member.PrivacyActivity;
import com.dortenix.apps.shopping.UI.Main.Member.UserAgreementActivity;
import com.dortenix.apps.shopping.utils.InitDataService;
import com.dortenix.apps.shopping.utils.PreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each launch also requires the splash image view, so a layout without iv_splash fails in
        // every test.
        assertNotNull(activity.findViewById(R.id.iv_splash));
        return activity;
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so the condition can be checked repeatedly
     * without losing it; getNextStartedActivity then takes it off the queue.
     */
    private Intent nextStarted(SplashActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        StandIn.until(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    private Dialog policyDialog(SplashActivity activity) {
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutTokenThePolicyDialogLeadsToItsPagesAndLogin() {
        SplashActivity activity = launch();
        Dialog dialog = policyDialog(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_privacy1).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.tv_privacy2).performClick();
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // With no token saved, agreeing starts LoginActivity and finishes the splash screen.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity activity = launch();
        policyDialog(activity).findViewById(R.id.tv_negative).performClick();
        assertTrue(activity.isFinishing());
        // Disagreeing finishes the splash without starting any other activity, so the queue is
        // empty and gives null.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withTokenMainOpensAndUserDataLoads() {
        PreferencesUtil.saveUser(app, "13800000000", "t1");
        SplashActivity activity = launch();
        // A service start is recorded on the application rather than the activity, so it is read
        // through shadowOf(app).
        assertEquals(InitDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void webModeDeviceOpensTheInfoUrl() {
        // commit writes synchronously, so the device id is stored before launch builds the
        // activity.
        app.getSharedPreferences("shopping_prefs", 0).edit().putString("device_id", "web-mode-device").commit();
        Intent intent = nextStarted(launch());
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.shopmedia.example/h5/index.html", intent.getStringExtra("url"));
    }

    @Test
    public void failedInfoOrSwitchRequestIsShown() throws Exception {
        // Two launches, each with a different host offline; any checks of the failure display live
        // in StandIn.offline.
        StandIn.offline("api.shop.example", this::launch);
        StandIn.offline("mock-api.com", this::launch);
    }

    /** Switches "2" (download) and "3" (browser): nothing answers them today, so they are set as the answer would. */
    @Test
    public void downloadAsksForStorageAndBrowserOpensTheUrl() throws Exception {
        SplashActivity activity = launch();
        policyDialog(activity).dismiss();
        set(activity, "webUrl", "https://www.shopmedia.example/h5/index.html");
        set(activity, "downloadUrl", "https://www.shopmedia.example/app.apk");
        set(activity, "aSwitch", "2");
        setDatas(activity);
        // With aSwitch set to 2, setDatas asks for storage read permission, and the first
        // permission of the last request is checked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        set(activity, "aSwitch", "3");
        setDatas(activity);
        // With aSwitch set to 3, setDatas starts a VIEW intent whose data is webUrl, so the page
        // opens outside the app.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.shopmedia.example/h5/index.html", intent.getDataString());
    }

    /**
     * getDeclaredField finds only fields declared in SplashActivity itself, not inherited ones,
     * and throws NoSuchFieldException for a name that does not exist; setAccessible lets the
     * private field be written.
     */
    private static void set(SplashActivity activity, String name, String value) throws Exception {
        Field field = SplashActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(activity, value);
    }

    /**
     * The private no-argument setDatas is called by reflection; an exception thrown inside it
     * arrives wrapped in InvocationTargetException.
     */
    private static void setDatas(SplashActivity activity) throws Exception {
        Method method = SplashActivity.class.getDeclaredMethod("setDatas");
        method.setAccessible(true);
        method.invoke(activity);
        StandIn.until(() -> true);
    }
}
