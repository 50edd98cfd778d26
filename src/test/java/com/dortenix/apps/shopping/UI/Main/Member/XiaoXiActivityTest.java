/*
 * Checks the member message screen: the two rows each start the notification page with their own
 * type extra, and that page shows the type as its title and closes from its back button.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortenix.apps.shopping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message rows, then the notification page each opens. */
@RunWith(RobolectricTestRunner.class)
public class XiaoXiActivityTest {
    @Test
    public void rowsOpenNotificationPages() {
        XiaoXiActivity a = Robolectric.buildActivity(XiaoXiActivity.class).setup().get();
        tap(a, R.id.ll_baoxiu);
        // getNextStartedActivity removes the intent it returns, so the check after the second tap
        // sees only the intent that tap started.
        assertEquals("系统通知", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        tap(a, R.id.ll_wuye);
        assertEquals("用户交流", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void notificationPageTitledByTypeAndBackCloses() {
        XiaoXiActivity x = Robolectric.buildActivity(XiaoXiActivity.class).setup().get();
        tap(x, R.id.ll_wuye);
        Intent i = shadowOf(x).getNextStartedActivity();
        // The intent recorded from the tap is handed to a new NotificationActivity, so the title
        // it shows comes only from the row's type extra, 用户交流 here.
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, i).setup().get();
        assertEquals("用户交流", text(a, R.id.tv_title));
        tap(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
