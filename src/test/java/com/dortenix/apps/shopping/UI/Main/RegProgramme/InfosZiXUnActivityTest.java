/*
 * Opens a project's detail page for id 101. It checks the name, money, store count and
 * registration year, once the name shows text. It then checks that the phone card starts a dial
 * intent for the project's number, and that confirming the dialog opened from tv_down closes the
 * page. A second test opens the same page while one host is marked offline.
 */
package com.dortenix.apps.shopping.UI.Main.RegProgramme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfosZiXUnActivityTest {
    @Test
    public void fieldsDialAndSubmit() throws Exception {
        StandIn.start();
        InfosZiXUnActivity activity = Robolectric.buildActivity(InfosZiXUnActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The fields are compared only after the name view holds text, the sign that the details
        // have been put into the views.
        StandIn.until(() -> name.getText().length() > 0);
        assertEquals("蜀香源火锅加盟", name.getText().toString());
        assertEquals("￥10-30万", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("直营18家  加盟326家", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("2012年", ((TextView) activity.findViewById(R.id.tv_zc_date)).getText().toString());

        activity.findViewById(R.id.cardView7).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
        // test can read the tel: data straight from the recorded intent.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1101", dial.getDataString());

        activity.findViewById(R.id.tv_down).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button of the most recent dialog is what finishes the activity in this
        // test.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestIsShownAndEndsLoading() throws Exception {
        // The test makes no assertions itself; it passes the host and the code that opens the page
        // to StandIn.offline, which holds any checks of the failure path.
        StandIn.offline("appapi.jmw.com.cn", () -> Robolectric.buildActivity(InfosZiXUnActivity.class,
                new Intent().putExtra("id", "101")).setup());
    }
}
