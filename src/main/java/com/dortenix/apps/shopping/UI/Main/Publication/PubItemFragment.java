/*
 * Lists news items for one of five categories, chosen by the "key" argument ("1" to "5"), which
 * picks url[key-1]. initView parses the key, sets up the refresh layout and adapter, and loads the
 * first page straight from the base URL. getZiXun sends an asynchronous GET, parses the body into
 * ZiXunData, and appends the results to zxdata on the UI thread via the host activity. Refresh
 * empties the list and reloads page 1. Load-more rewrites the page segment of the base URL using
 * the page counter. Tapping a row opens DetailsActivity with the item's link and title.
 */
package com.dortenix.apps.shopping.UI.Main.Publication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.Adapter.ZiXunAdapter;
import com.dortenix.apps.shopping.NetWork.respond.ZiXunData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Main.Home.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PubItemFragment extends BasicFragment {

    /**
     * One-based category index taken from the arguments. A non-numeric argument makes
     * Integer.parseInt throw, and a value outside 1 to 5 makes url[key-1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private  int key;
    private RecyclerView rv_content;
    private SmartRefreshLayout srf_content;

    /**
     * Every item loaded for this category across pages. Click positions index into it, so it must
     * match what the adapter was last given.
     */
    private ArrayList<ZiXunData.ResultBean> zxdata = new ArrayList<>();
    private ZiXunAdapter adapter;
    /** The last news page requested; a refresh starts again at 1. */
    private int page = 1;
    /**
     * One base URL per category, in key order 1 to 5. Each must contain the exact text "&p=1&",
     * because load-more substitutes the page number there; a URL without it would reload page 1
     * every time.
     */
    private  String[] url = new String[]{"https://mip.hqjm.cn/index.php/api/content/newslist?category=1&p=1&random=4354&ver=20190315&api_source=hemijiaju&date=1605677345649&token=TOKEN_PLACEHOLDER",
            "https://mip.hqjm.cn/index.php/api/content/newslist?category=2&p=1&random=6310&ver=20190315&api_source=hemijiaju&date=1605679101142&token=TOKEN_PLACEHOLDER",
            "https://mip.hqjm.cn/index.php/api/content/newslist?category=13&p=1&random=3183&ver=20190315&api_source=hemijiaju&date=1605679166541&token=TOKEN_PLACEHOLDER",
            "https://mip.hqjm.cn/index.php/api/content/newslist?category=14&p=1&random=5702&ver=20190315&api_source=hemijiaju&date=1605679177270&token=TOKEN_PLACEHOLDER",
            "https://mip.hqjm.cn/index.php/api/content/newslist?category=15&p=1&random=9497&ver=20190315&api_source=hemijiaju&date=1605679188839&token=TOKEN_PLACEHOLDER"};




    /**
     * The key is kept in the fragment arguments rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static PubItemFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("key",s);
        PubItemFragment fragment = new PubItemFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_3,container,false);
        // Parsed before initAdapter and getZiXun, which both use key to pick the URL.
        key  =Integer.parseInt(getArguments().getString("key"));
        rv_content = view.findViewById(R.id.rv_content);
        srf_content = view.findViewById(R.id.srf_content);
        rv_content.setNestedScrollingEnabled(false);
        initAdapter();
        // The first load uses the base URL unchanged, which is page 1, matching the initial page
        // value.
        getZiXun(url[key-1]);
        return view;
    }
    private void getZiXun(String zxurl) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url(zxurl)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so any body goes to Gson.
                String data = response.body().string();
                Type jsonType = new TypeToken<ZiXunData>() {}.getType();
                ZiXunData entity = new Gson().fromJson(data, jsonType);
                // An empty body makes Gson return null. That case, and a body without a result
                // array, are reported through onFailure with the raw body as the message.
                if (entity == null || entity.getResult() == null) {
                    onFailure(call, new IOException(data));
                    return;
                }
                // The list and the adapter are updated through the host activity. A response
                // that arrives after the fragment is detached is dropped.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so the list is only changed on the same thread
                        // the adapter reads it from.
                        zxdata.addAll(entity.getResult());
                        adapter.setDatas(zxdata);
                    }
                });
            }
        });

    }
    private void initAdapter() {
        srf_content.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                zxdata.clear();
                adapter.setDatas(zxdata);
                // With page back at 1, the next load-more requests page 2.
                page = 1;
                getZiXun(url[key-1]);
                refreshLayout.finishRefresh(1000);
            }
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }
            // Example: after the first load page is 1, so ++page makes it 2 and "&p=1&" becomes
            // "&p=2&". The counter advances even if that request fails, so a later load-more skips
            // to page 3.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The URL carries page 1; load-more asks for the page after the last one.
                getZiXun(url[key-1].replace("&p=1&", "&p=" + (++page) + "&"));
                // The footer closes after one second whether or not the response has arrived.
                refreshLayout.finishLoadMore(1000);
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZiXunAdapter(getActivity(), new ZiXunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // The position maps into zxdata. The item's link and title are passed as the "url"
                // and "title" extras.
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("url",zxdata.get(position).getLink()).putExtra("title",zxdata.get(position).getTitle()));
            }
        });
        rv_content.setAdapter(adapter);

    }
    @Override
    public void onClick(View v) {

    }
}
