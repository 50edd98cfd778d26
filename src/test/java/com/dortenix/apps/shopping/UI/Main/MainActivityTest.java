/*
 * Starts MainActivity on the home tab, then clicks each of the five tab buttons in turn. After
 * pending fragment transactions run, it checks that exactly one tab fragment is visible and that
 * it is the one paired with that button.
 */
package com.dortenix.apps.shopping.UI.Main;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.dortenix.apps.shopping.MainScreens;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Main.Home.HomeFragment;
import com.dortenix.apps.shopping.UI.Main.Member.MemberFragment;
import com.dortenix.apps.shopping.UI.Main.Publication.PublicationFragment;
import com.dortenix.apps.shopping.UI.Main.RegProgramme.RegProgrammeFragment;
import com.dortenix.apps.shopping.UI.Main.Shopping.ShoppingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: entry i is the fragment expected for tabs[i] in the test, and membership in
     * this list filters out any other fragments the manager holds.
     */
    private static final List<Class<?>> TABS = Arrays.asList(ShoppingFragment.class, RegProgrammeFragment.class,
            PublicationFragment.class, MemberFragment.class, HomeFragment.class);

    /** The tab fragments that show, by class. */
    private static List<Class<?>> shown(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (TABS.contains(f.getClass()) && f.isVisible()) shown.add(f.getClass());
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsFragmentAlone() throws Exception {
        MainActivity activity = MainScreens.tab(R.id.tv_home);
        int[] tabs = {R.id.tv_shopping, R.id.tv_brand, R.id.tv_news, R.id.tv_member, R.id.tv_home};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Fragment transactions commit later, so they are run here; otherwise the visibility
            // check could still see the previous tab.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(Collections.singletonList(TABS.get(i)), shown(activity));
        }
    }
}
