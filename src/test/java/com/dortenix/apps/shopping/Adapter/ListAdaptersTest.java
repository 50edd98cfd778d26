/*
 * A Robolectric test that builds rows of several list adapters from Gson-parsed sample data. It
 * checks the bound text on the rows, then clicks the rows or their children. Every adapter's
 * listener appends the position it reports to one shared taps list, so a single assertion at the
 * end checks the tap order across all of them.
 */
package com.dortenix.apps.shopping.Adapter;

import static com.dortenix.apps.shopping.Ui.text;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.NetWork.respond.ChangJiaData;
import com.dortenix.apps.shopping.NetWork.respond.HomeData;
import com.dortenix.apps.shopping.NetWork.respond.KongJianData;
import com.dortenix.apps.shopping.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** The adapters no screen uses yet bind their rows and report row taps. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
    /**
     * Robolectric's application context, used to inflate each adapter's row layout.
     */
    final Context c = RuntimeEnvironment.getApplication();
    final Gson gson = new Gson();
    /**
     * Collects the position each adapter listener reports, in click order.
     */
    final ArrayList<Integer> taps = new ArrayList<>();

    @SuppressWarnings("unchecked")
    <H extends RecyclerView.ViewHolder> View row(RecyclerView.Adapter<H> a, int i) {
        H h = a.onCreateViewHolder(new FrameLayout(c), 0);
        a.onBindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void rowsBindAndReportTaps() {
        ChangJiaAdapter brands = new ChangJiaAdapter(c, (p, v) -> taps.add(p));
        // Gson's string parsing accepts unquoted names and single quotes, which keeps the sample
        // data short.
        brands.setDatas(new ArrayList<>(gson.fromJson("{data:{brand:[{brang_icon:'a.png',title:'甲'},"
                + "{brang_icon:'b.png',title:'乙'}]}}", ChangJiaData.class).getData().getBrand()));
        View b = row(brands, 1);
        assertEquals("乙", text(b, R.id.tv_name));
        // Clicking the row at position 1 should record 1.
        b.performClick();

        KongJianAdapter cards = new KongJianAdapter(c, (p, v) -> taps.add(p));
        cards.setDatas(new ArrayList<>(gson.fromJson("{result:{category_info:[{slipImage:'x.png'}]}}",
                KongJianData.class).getResult().getCategory_info()));
        row(cards, 0).performClick();

        HomeTopAdapter top = new HomeTopAdapter(c, (p, v) -> taps.add(p));
        // Two empty beans give HomeTopAdapter two rows without any field values.
        top.datas.add(gson.fromJson("{}", HomeData.BannerBean.class));
        top.datas.add(gson.fromJson("{}", HomeData.BannerBean.class));
        row(top, 1).performClick();

        News2Adapter ranks = new News2Adapter(c, (p, v) -> taps.add(p));
        ranks.setData(gson.fromJson("[{head:'h.png',name:'丙'},{head:'i.png',name:'丁'}]",
                new TypeToken<ArrayList<HashMap<String, String>>>() {}.getType()));
        View r = row(ranks, 1);
        assertEquals("丁", text(r, R.id.tv_name));
        // The row at position 1 shows "2", so the index label is the position plus one.
        assertEquals("2", text(r, R.id.tv_index));
        assertFalse(text(r, R.id.tv_bq_1).isEmpty());
        // The tap on the tv_pk child of row 1 records 1.
        r.findViewById(R.id.tv_pk).performClick();
        // The expected order is brands row 1, cards row 0, top row 1, and ranks tv_pk on row 1.
        assertEquals(java.util.Arrays.asList(1, 0, 1, 1), taps);

        News3Adapter module = new News3Adapter();
        // With no data set, News3Adapter still reports one row.
        assertEquals(1, module.getItemCount());
        assertNotNull(row(module, 0).findViewById(R.id.tv_date));

        News4Adapter pics = new News4Adapter(c);
        pics.setDatas(gson.fromJson("['p.png','q.png']", new TypeToken<ArrayList<String>>() {}.getType()));
        assertEquals(2, pics.getItemCount());
        assertNotNull(row(pics, 1).findViewById(R.id.iv_pic));
    }
}
