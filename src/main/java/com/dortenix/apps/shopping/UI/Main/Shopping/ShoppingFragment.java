package com.dortenix.apps.shopping.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.Adapter.NewsAdapter;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Main.Publication.ChangJiaInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingFragment extends BasicFragment {
    private RecyclerView rv_content;
    private String[] imgs = {
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3685027537,3860888043&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2551897001,3473312168&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3721236114,2884004989&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1890689467,2087943590&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3404199652,509299111&fm=26&gp=0.jpg",
            "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00322-3842.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1686930519,246193908&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1023786302,1685032106&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2440783595,3333996340&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1573623925,1784387085&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3676980985,3371744777&fm=26&gp=0.jpg",
            "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00654-1235.jpg"
    };
    private String[] name = {"火锅", "咖啡", "面包", "快餐", "面食", "面食", "茶叶", "男装", "女装", "童装", "户外", "休闲", "箱包"};


    private ArrayList<HashMap<String, String>> data = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, null);
        view.findViewById(R.id.tv_all).setOnClickListener(this);
        rv_content = view.findViewById(R.id.rv_content);
        initAdapter();

        return view;
    }

    private void initAdapter() {
        for (int i = 0; i < imgs.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("imgs", imgs[i]);
            map.put("name", name[i]);
            data.add(map);
        }
        rv_content.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        NewsAdapter adapter = new NewsAdapter(getActivity(), new NewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                startActivity(new Intent(getActivity(), ChangJiaInfoActivity.class).putExtra("title", name[position]));
            }
        });

        rv_content.setAdapter(adapter);

        adapter.setDatas(data);
    }


    @Override
    public void reShow() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                startActivity(new Intent(getActivity(), FenLieActivity.class));
                break;

        }
    }
}
