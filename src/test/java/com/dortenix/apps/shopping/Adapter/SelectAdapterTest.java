/*
 * Opens ShenFenActivity, taps the role row to bring up its picker dialog, and binds each adapter
 * position into a holder to check that the two roles sit between one blank row above and one blank
 * row below.
 */
package com.dortenix.apps.shopping.Adapter;

import static com.dortenix.apps.shopping.Ui.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Main.Home.ShenFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ShenFenActivity reads list.get(i - 1) for the snapped row i: rows 0 and size+1 are blank. */
@RunWith(RobolectricTestRunner.class)
public class SelectAdapterTest {
    @Test
    public void blankFirstAndLastRowsAroundTheRoles() {
        ShenFenActivity a = Robolectric.buildActivity(ShenFenActivity.class).setup().get();
        tap(a, R.id.ll_name);
        RecyclerView rv = dialog().findViewById(R.id.rv_state);
        SelectAdapter adapter = (SelectAdapter) rv.getAdapter();
        String[] rows = {"", "经销商", "供货商", ""};
        assertEquals(rows.length, adapter.getItemCount());
        for (int i = 0; i < rows.length; i++) {
            // A new holder is made for each position, so text left from an earlier bind cannot
            // make a later row pass.
            SelectAdapter.ViewHolder h = adapter.onCreateViewHolder(rv, 0);
            adapter.onBindViewHolder(h, i);
            assertEquals(rows[i], h.tv_name.getText().toString());
        }
    }
}
