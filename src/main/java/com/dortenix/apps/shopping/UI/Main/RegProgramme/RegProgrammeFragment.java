/*
 * Lists projects by category: a vertical list of eight category labels sits beside a two-column
 * staggered grid of projects. initView sets up both adapters and loads the first URL. Tapping a
 * category highlights it and requests the URL at the same index, and each parsed response refills
 * flData, which the grid adapter shows. Tapping a grid item opens InfosZiXUnActivity with that
 * item's pid as the "id" extra, so flData has to match what the adapter displays.
 */
package com.dortenix.apps.shopping.UI.Main.RegProgramme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.Adapter.CategoryAdapter;
import com.dortenix.apps.shopping.Adapter.FengGeAdapter;
import com.dortenix.apps.shopping.NetWork.respond.FengGeData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RegProgrammeFragment extends BasicFragment {
    private RecyclerView rv_category, rv_fenlei;
    private CategoryAdapter cgAdapter;
    private FengGeAdapter fgAdapter;
    // One request URL per category, in the same order as the category list
    private String[] url = new String[]{
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=&random=4935&ver=20190315&api_source=hemijiaju&date=1605668186827&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=1&random=5181&ver=20190315&api_source=hemijiaju&date=1605668232312&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=2&random=8083&ver=20190315&api_source=hemijiaju&date=1605668245263&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=3&random=2827&ver=20190315&api_source=hemijiaju&date=1605668261320&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=4&random=1862&ver=20190315&api_source=hemijiaju&date=1605668276195&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=5&random=6905&ver=20190315&api_source=hemijiaju&date=1605668308115&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=6&random=7460&ver=20190315&api_source=hemijiaju&date=1605668323881&token=YOUR_API_TOKEN",
            "https://mip.hqjm.cn/index.php/api/customer/jingpin?tradeid=7&random=6118&ver=20190315&api_source=hemijiaju&date=1605668336074&token=YOUR_API_TOKEN",
    };
    /**
     * Positions reported by the grid's click listener index into this list, so it is refilled in
     * the same step that hands it to the adapter, keeping the two aligned.
     */
    private ArrayList<FengGeData.ResultBean> flData = new ArrayList<>();

    @Override
    public void reShow() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme, null);
        rv_category = view.findViewById(R.id.recyclerview_category);
        rv_fenlei = view.findViewById(R.id.rv_fenlei);
        // initAdapter has to run before getPinLei, because the response handler calls
        // fgAdapter.setDatas and would find the adapter null otherwise.
        initAdapter();
        // Starts with the first URL, which matches the first label in the category list.
        getPinLei(url[0]);
        return view;
    }

    private void getPinLei(String categoryUrl) {
        // Each call builds a new OkHttpClient and shows the loading indicator; onFailure or the UI
        // runnable dismisses it.
        showLoading();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(categoryUrl).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
                dismissLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs off the main thread. The list and the adapter are changed only on the UI
                // thread.
                String responseText = response.body().string();
                Type type = new TypeToken<FengGeData>() {
                }.getType();
                FengGeData entity = new Gson().fromJson(responseText, type);
                // A body that Gson cannot turn into an object with a result list goes to
                // onFailure, so the raw body is toasted and the loading indicator dismissed.
                if (entity == null || entity.getResult() == null) {
                    onFailure(call, new IOException(responseText));
                    return;
                }
                // A response that arrives after the fragment is detached is dropped.
                final Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each response replaces the grid's items.
                        flData.clear();
                        // An empty result list leaves the grid empty.
                        flData.addAll(entity.getResult());
                        // The same flData instance is handed over on every load.
                        fgAdapter.setDatas(flData);
                        dismissLoading();
                    }
                });
            }
        });
    }

    private void initAdapter() {
        ArrayList<String> categorys = new ArrayList<>();
        categorys.add("全部");
        categorys.add("餐饮");
        categorys.add("教育");
        categorys.add("家纺");
        categorys.add("母婴");
        categorys.add("美容");
        categorys.add("干洗");
        categorys.add("酒店");
        // LinearLayoutManager defaults to vertical, so the labels stack in one column.
        rv_category.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Listener positions range over the eight labels, which is why url holds one entry per
        // label: position 3 loads url[3], whose tradeid is 3, while position 0 sends an empty
        // tradeid.
        cgAdapter = new CategoryAdapter(getActivity(), categorys, new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The grid keeps its items until the new category's response replaces them.
                cgAdapter.setIndex(position);
                getPinLei(url[position]);
            }
        });
        rv_category.setAdapter(cgAdapter);
        // Two vertical columns; staggered so items of different heights pack without row gaps.
        rv_fenlei.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        fgAdapter = new FengGeAdapter(getActivity(), new FengGeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The tapped item's pid becomes the id extra that InfosZiXUnActivity puts into its
                // request query.
                startActivity(new Intent(getActivity(), InfosZiXUnActivity.class).putExtra("id", flData.get(position).getPid()));
            }
        });
        rv_fenlei.setAdapter(fgAdapter);
    }

    @Override
    public void onClick(View v) {

    }

}
