/*
 * Checks the project list that opens for a keyword. Its title shows the keyword, and tapping a
 * project passes that project's id to the details page. A pull at the bottom adds a page of ten
 * rows, and a pull at the top drops back to the first ten. StandIn is started before every test.
 * open then builds the activity with the keyword as its title extra and keeps the activity and its
 * list in fields that the tests read.
 */
package com.dortenix.apps.shopping.UI.Main.Publication;

import static com.dortenix.apps.shopping.MainScreens.pull;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Main.RegProgramme.InfosZiXUnActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class ChangJiaInfoActivityTest {
    private ChangJiaInfoActivity activity;
    private RecyclerView list;

    @Before
    public void server() throws Exception {
        StandIn.start();
    }

    private void open(String keyword) {
        activity = Robolectric.buildActivity(ChangJiaInfoActivity.class, new Intent().putExtra("title", keyword)).setup().get();
        list = activity.findViewById(R.id.rv_content);
        // Every test counts or clicks rows right after open, so open first requires at least one
        // row in the adapter.
        StandIn.until(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void keywordProjectsOpenTheirDetails() {
        open("火锅");
        assertEquals("火锅", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so the
        // click on the next line needs this condition to hold first.
        StandIn.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("101", started(activity, InfosZiXUnActivity.class).getStringExtra("id"));
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownReloadsTheFirst() {
        open("加盟");
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = activity.findViewById(R.id.srf_content);
        // The refresh layout starts a pull up only when its content cannot scroll further down, so
        // the list is moved to its last row before the pull.
        list.scrollToPosition(9);
        StandIn.until(() -> !list.canScrollVertically(1));
        pull(refresh, 300, 20);
        StandIn.until(() -> list.getAdapter().getItemCount() == 20);
        // Runs main-thread tasks due within a second, such as the delayed reset that follows
        // finishLoadMore; while the layout still counts as loading it refuses new drags, and the
        // second pull would do nothing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        list.scrollToPosition(19);
        StandIn.until(() -> !list.canScrollVertically(1));
        pull(refresh, 300, 20);
        StandIn.until(() -> list.getAdapter().getItemCount() == 30);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // A pull down counts only when the list cannot scroll up, so the list returns to its top
        // first; 20 then 300 reverses the direction of the two earlier pulls.
        list.scrollToPosition(0);
        StandIn.until(() -> !list.canScrollVertically(-1));
        pull(refresh, 20, 300);
        StandIn.until(() -> list.getAdapter().getItemCount() == 10);
        StandIn.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // After the reload the count is back to ten, and row 0 again holds the first project of
        // the first page rather than a row from the appended pages.
        assertEquals("蜀香源火锅加盟", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
