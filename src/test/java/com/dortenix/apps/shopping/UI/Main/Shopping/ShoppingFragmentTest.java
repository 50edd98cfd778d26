/*
 * Opens the shopping tab and checks its grid of twelve category cells. The first cell starts the
 * project list titled 火锅 and the last titled 休闲, and the all button starts the category page.
 */
package com.dortenix.apps.shopping.UI.Main.Shopping;

import static com.dortenix.apps.shopping.MainScreens.rows;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.MainScreens;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Main.MainActivity;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingFragmentTest {
    @Test
    public void cellsOpenTheirCategoryAndAllOpensTheGroups() throws Exception {
        MainActivity activity = MainScreens.tab(R.id.tv_shopping);
        RecyclerView cells = rows(activity, R.id.rv_content, 12);
        assertEquals(12, cells.getAdapter().getItemCount());
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("火锅", started(activity, ChangJiaInfoActivity.class).getStringExtra("title"));
        // Position 11 is the last of the twelve cells.
        cells.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertEquals("休闲", started(activity, ChangJiaInfoActivity.class).getStringExtra("title"));
        activity.findViewById(R.id.tv_all).performClick();
        // The intent that started returns is not read here; only the start of FenLieActivity
        // matters.
        started(activity, FenLieActivity.class);
    }
}
