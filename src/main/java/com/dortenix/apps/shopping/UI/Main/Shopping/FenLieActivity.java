package com.dortenix.apps.shopping.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenix.apps.shopping.Adapter.ShoppingAdapter;
import com.dortenix.apps.shopping.NetWork.respond.FlowData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicActivity;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FenLieActivity extends BasicActivity {

    private TextView tv_title;
    private RecyclerView rv_class;
    private ArrayList<FlowData.DataBean> dataBeans = new ArrayList<>();
    private ArrayList<FlowData.DataBean.ChildBean> data = new ArrayList<>();

    private ShoppingAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lie);
        setBarHeight();
        setBlackTextStatusBar(false);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("全部分类");
        rv_class = findViewById(R.id.rv_class);
        initAdapter();
       getFlowData();
    }

    private void getFlowData() {
        showLoading();
        OkHttpClient client = new OkHttpClient();


        Request request = new Request.Builder().
                get().
                url("http://mock-api.com/oKmrZXzX.mock/fenlei").
                build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("getFlowData", "onFailure: "+e.toString());
                showToast(e.toString());
                dismissLoading();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                Type type = new TypeToken<FlowData>() {
                }.getType();
                Gson gson = new Gson();
                FlowData datas = gson.fromJson(responseText, type);
                if (datas == null || datas.getData() == null) {
                    onFailure(call, new IOException(responseText));
                    return;
                }
                FenLieActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataBeans.addAll(datas.getData());
                        adapter.setDatas(dataBeans);
                        dismissLoading();
                    }
                });

            }
        });
    }

    private void initAdapter() {
        rv_class.setLayoutManager(new LinearLayoutManager(this));

        adapter= new ShoppingAdapter(this, new ShoppingAdapter.OnItemClickListener() {
            @Override
            public void onClick(String index, String title) {
                startActivity(new Intent(FenLieActivity.this, ChangJiaInfoActivity.class).putExtra("title",title));
            }
        });
        rv_class.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
