/*
 * Opens the main screen's news tab, which has five category tabs. The first tab's page lists ten
 * articles, and the first of them opens the details page with its title. That page grows to eleven
 * rows after a pull at its end and returns to ten after a pull at its top. The last tab lists
 * three items. page reaches each tab's fragment through the fragment tags.
 */
package com.dortenix.apps.shopping.UI.Main.Publication;

import static com.dortenix.apps.shopping.MainScreens.pull;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortenix.apps.shopping.MainScreens;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Main.Home.DetailsActivity;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PublicationFragmentTest {
    /**
     * The activity's fragment tagged tab3 holds the pager pages as child fragments, tagged the way
     * FragmentPagerAdapter names them: android:switcher:<pager id>:<item id>, so a pager with id 7
     * gives android:switcher:7:4 for position 4. A page the pager has not created yet has no such
     * fragment, and the chained call fails.
     */
    private static View page(MainActivity activity, ViewPager pager, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab3").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    @Test
    public void tabsListTheirCategoryAndRefreshOrLoadMore() throws Exception {
        MainActivity activity = MainScreens.tab(R.id.tv_news);
        TabLayout tabs = activity.findViewById(R.id.tl_my_article_title);
        assertEquals(5, tabs.getTabCount());
        assertEquals("今日头条", tabs.getTabAt(0).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_content);
        View page = page(activity, pager, 0);
        RecyclerView list = page.findViewById(R.id.rv_content);
        // Both parts are needed: ten rows loaded, and row 0 bound to a view holder, because the
        // following lines read and click inside that holder.
        StandIn.until(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("大学生创业选什么项目", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_content).performClick();
        assertEquals("大学生创业选什么项目", started(activity, DetailsActivity.class).getStringExtra("title"));

        View refresh = page.findViewById(R.id.srf_content);
        // The layout takes a pull up only when the list cannot scroll further down, so the list is
        // first moved to its last loaded row.
        list.scrollToPosition(9);
        StandIn.until(() -> !list.canScrollVertically(1));
        pull(refresh, 300, 20); // page 2 holds the eleventh article
        StandIn.until(() -> list.getAdapter().getItemCount() == 11);
        // Lets delayed tasks posted after loading run, so that the layout no longer counts as
        // loading and accepts the next pull.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollToPosition(0);
        StandIn.until(() -> !list.canScrollVertically(-1));
        // With the list back at its top, this pull in the opposite direction reloads the first
        // page, so the count falls from eleven to ten.
        pull(refresh, 20, 300);
        StandIn.until(() -> list.getAdapter().getItemCount() == 10);

        // Selecting tab 4 makes the pager create that page; page() can only find its fragment
        // after this.
        tabs.getTabAt(4).select();
        RecyclerView shops = page(activity, pager, 4).findViewById(R.id.rv_content);
        // The last tab lists three items, and its first row must be bound before its title is
        // read.
        StandIn.until(() -> shops.getAdapter().getItemCount() == 3 && shops.findViewHolderForAdapterPosition(0) != null);
        assertEquals("从路边摊到连锁品牌", ((TextView) shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
