/*
 * Shows a paged list of results for a keyword passed in the launching intent under "title", which
 * also labels the screen. onCreate binds the views, then initAdapter sets up the refresh layout
 * and adapter, then getInfo loads page 1. getInfo sends an asynchronous GET with the URL-encoded
 * keyword and page number, parses the JSON with Gson into XiangMuData and, on the UI thread,
 * appends the items to the shared data list before handing it to the adapter. Pull-to-refresh
 * clears the list and restarts at page 1, and load-more asks for the next page. Tapping a row
 * opens InfosZiXUnActivity with that item's id.
 */
package com.dortenix.apps.shopping.UI.Main.Publication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.Adapter.XiangMuAdapter;
import com.dortenix.apps.shopping.NetWork.respond.XiangMuData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Main.RegProgramme.InfosZiXUnActivity;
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

public class ChangJiaInfoActivity extends BasicActivity {
    private TextView tv_title,tv_context;
    private RecyclerView rv_content;
    private SmartRefreshLayout srf_content;
    private String title;
    /**
     * Every item loaded so far, across all pages, in order of arrival. The adapter rows and the
     * click handler both index into this list by position, so it must hold exactly what the
     * adapter was last given.
     */
    private ArrayList<XiangMuData.DataBean> data = new ArrayList<>();
    private XiangMuAdapter adapter;
    /**
     * Last page requested, starting at 1. Refresh resets it, and load-more increments it before
     * fetching.
     */
    private int index =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_jia_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setBarHeight();
        setBlackTextStatusBar(false);
        // If the extra is missing, title is null; String.valueOf in getInfo then sends the text
        // "null" as the keyword.
        title = getIntent().getStringExtra("title");
        tv_title = findViewById(R.id.tv_title);
        rv_content = findViewById(R.id.rv_content);
        srf_content = findViewById(R.id.srf_content);
        tv_title.setText(title);
        // The adapter must exist before any response arrives, because the response callback calls
        // adapter.setDatas.
        initAdapter();
        getInfo(title,index);
    }

    private void initAdapter() {
        srf_content.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        srf_content.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The emptied list is pushed to the adapter at once, so old rows vanish before
                // page 1 comes back.
                data.clear();
                adapter.setDatas(data);
                index = 1;
                getInfo(title,1);
                // The header closes after one second whether or not the request has finished.
                refreshLayout.finishRefresh(1000);
            }
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the first load index is 1, so this asks for page 2, then page 3, and so
                // on. The counter still advances when a request fails.
                index++;
                getInfo(title,index);
                refreshLayout.finishLoadMore(1000);
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiangMuAdapter(this, new XiangMuAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // The position maps straight into data, which is the same list the adapter shows.
                startActivity(new Intent(ChangJiaInfoActivity.this, InfosZiXUnActivity.class).putExtra("id",data.get(position).getId()));
            }
        });
        rv_content.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:{
                finish();
            }break;
        }
    }

    /**
     * Both parameters shadow the fields of the same names, so the URL uses the values passed in.
     */
    private void getInfo(String title, int index) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .get()
                .url("http://appapi.jmw.com.cn/getDataByKeyword.php?ADTag=1&keyword="+Uri.encode(String.valueOf(title))+"&page="+index)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked, so whatever body comes back goes to Gson.
                String data = response.body().string();
                Type jsonType = new TypeToken<XiangMuData>() {}.getType();
                XiangMuData entity = new Gson().fromJson(data, jsonType);
                // Gson returns null for an empty body. That case, and a body without a data array,
                // are routed to onFailure with the raw body as the toast text.
                if (entity == null || entity.getData() == null) {
                    onFailure(call, new IOException(data));
                    return;
                }

                // OkHttp callbacks run off the main thread, so the list and the adapter are
                // updated via runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified name is needed because the local String data shadows the
                        // list field here.
                        ChangJiaInfoActivity.this.data.addAll(entity.getData());
                        adapter.setDatas(ChangJiaInfoActivity.this.data);
                    }
                });
            }
        });
    }

}
