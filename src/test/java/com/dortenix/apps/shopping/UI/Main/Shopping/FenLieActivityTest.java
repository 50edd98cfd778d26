/*
 * Opens the category page, where each of eight groups carries its own nested list of children. The
 * first group is 餐饮美食 with seven children. Tapping its second child starts the project list with
 * that child's name as the title. A second test opens the page with one host marked offline.
 */
package com.dortenix.apps.shopping.UI.Main.Shopping;

import static com.dortenix.apps.shopping.MainScreens.rows;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenLieActivityTest {
    @Test
    public void groupsShowTheirChildrenAndAChildOpensItsProjects() throws Exception {
        StandIn.start();
        FenLieActivity activity = Robolectric.buildActivity(FenLieActivity.class).setup().get();
        // rows is asked for one row although the adapter holds eight; only the first group's view
        // holder is read below.
        RecyclerView groups = rows(activity, R.id.rv_class, 1);
        assertEquals(8, groups.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = groups.findViewHolderForAdapterPosition(0);
        assertEquals("餐饮美食", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        // Each group's row holds its own child RecyclerView, so it is found inside the group's
        // item view, not in the activity.
        RecyclerView children = first.itemView.findViewById(R.id.rv_child);
        assertEquals(7, children.getAdapter().getItemCount());
        // Position 1 is the second child, and its name 咖啡 is what leaves as the title extra.
        children.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("咖啡", started(activity, ChangJiaInfoActivity.class).getStringExtra("title"));
    }

    @Test
    public void failedRequestIsShownAndEndsLoading() throws Exception {
        // The only step is opening the page with this host offline; StandIn.offline holds any
        // checks.
        StandIn.offline("mock-api.com", () -> Robolectric.buildActivity(FenLieActivity.class).setup());
    }
}
