/*
 * Checks FabuActivity's four tab titles in order and reads the first page's empty-state text.
 * Tapping that page's send button shows a dialog and starts nothing; only the dialog's positive
 * button must open ShenFenActivity.
 */
package com.dortenix.apps.shopping.UI.Main.Member;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Main.Home.ShenFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FabuActivityTest {
    @Test
    public void fourTabsEmptyFirstPageAndSendAsksForIdentity() {
        FabuActivity a = Robolectric.buildActivity(FabuActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_my_article_title);
        String[] titles = {"帖子", "资讯", "评论", "方案"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        // The first fragment in the manager is taken as the first tab's page, and its view holds
        // the empty text and the send button.
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("暂无帖子记录", text(page, R.id.tv_text));
        tap(page, R.id.tv_send);
        assertNull(next(a));
        tap(dialog(), R.id.tv_positive);
        assertEquals(ShenFenActivity.class.getName(), next(a));
    }
}
