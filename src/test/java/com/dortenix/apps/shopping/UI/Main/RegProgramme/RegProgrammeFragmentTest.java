/*
 * Opens the brand tab of the main screen: a list of eight trades, starting with 全部, beside a grid
 * of thirty brands. Tapping the third trade swaps the grid for that trade's four brands. The first
 * of those brands opens its project page with id 201.
 */
package com.dortenix.apps.shopping.UI.Main.RegProgramme;

import static com.dortenix.apps.shopping.MainScreens.rows;
import static com.dortenix.apps.shopping.MainScreens.started;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.MainScreens;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.StandIn;
import com.dortenix.apps.shopping.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegProgrammeFragmentTest {
    /**
     * Reads the tv_name text of a bound row; for a row without a view holder,
     * findViewHolderForAdapterPosition gives null and this call throws.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void tradesSwitchTheBrandsAndABrandOpensItsProject() throws Exception {
        MainActivity activity = MainScreens.tab(R.id.tv_brand);
        RecyclerView trades = rows(activity, R.id.recyclerview_category, 8);
        RecyclerView brands = rows(activity, R.id.rv_fenlei, 30);
        assertEquals("全部", name(trades, 0));
        assertEquals(30, brands.getAdapter().getItemCount());

        trades.findViewHolderForAdapterPosition(2).itemView.performClick(); // 教育 replaces the grid
        // the grid keeps its 30 brands until the reply replaces them
        StandIn.until(() -> activity.<RecyclerView>findViewById(R.id.rv_fenlei).getAdapter().getItemCount() == 4);
        // The brands variable is fetched again once the grid holds four rows, so the name and
        // click below read holders of the new rows.
        brands = rows(activity, R.id.rv_fenlei, 4);
        assertEquals(4, brands.getAdapter().getItemCount());
        assertEquals("汤姆客", name(brands, 0));

        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The brand's id, 201, reaches the project page as its id extra.
        assertEquals("201", started(activity, InfosZiXUnActivity.class).getStringExtra("id"));
    }

    @Test
    public void failedRequestIsShownAndEndsLoading() throws Exception {
        // Opening the brand tab while this host is marked offline is the whole test; any checks
        // sit inside StandIn.offline.
        StandIn.offline("mip.hqjm.cn", () -> MainScreens.tab(R.id.tv_brand));
    }
}
