/*
 * Opens MainActivity on the home tab against the StandIn server and checks what the fetched
 * articles fill: a banner, a list below it, the shortcut tiles and a marquee line. A click on a
 * banner page, a list card or a tile must start the matching screen with the expected title extra.
 */
package com.dortenix.apps.shopping.UI.Main.Home;

import static com.dortenix.apps.shopping.MainScreens.rows;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.MainScreens;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;
import com.dortenix.apps.shopping.UI.View.ScrollTextView;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void bannerShortcutsMarqueeAndArticles() throws Exception {
        MainActivity activity = MainScreens.tab(R.id.tv_home);
        // rows waits for at least one row, then lays the list out in a 1080 by 20000 box, so
        // findViewHolderForAdapterPosition finds holders for the clicks below.
        RecyclerView list = rows(activity, R.id.rv_down_item, 1);
        // twelve articles, newest first: four in the banner, eight below
        assertEquals(8, list.getAdapter().getItemCount());
        XBanner banner = activity.findViewById(R.id.banner);
        assertEquals(4, banner.getAdapter().getCount());
        // A click needs a child view, so the looper is run until the banner holds one.
        StandIn.until(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        assertEquals("茶饮行业进入鲜果时代", started(activity, DetailsActivity.class).getStringExtra("title"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_content).performClick();
        assertEquals("早教市场的机会在哪里", started(activity, DetailsActivity.class).getStringExtra("title"));
        assertEquals("早教市场的机会在哪里", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.ll_1).performClick();
        // started takes the next started intent off the queue, so each tile is checked right after
        // its own click.
        assertEquals("餐饮", started(activity, ChangJiaInfoActivity.class).getStringExtra("title"));
        activity.findViewById(R.id.ll_8).performClick();
        assertEquals("服务", started(activity, ChangJiaInfoActivity.class).getStringExtra("title"));

        ScrollTextView marquee = activity.findViewById(R.id.tv_marquee);
        assertEquals("刘小姐刚刚申请加盟UCC国际洗衣品牌", marquee.getText().toString());
    }
}
