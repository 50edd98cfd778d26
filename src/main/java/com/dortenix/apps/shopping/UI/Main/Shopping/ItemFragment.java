package com.dortenix.apps.shopping.UI.Main.Shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.UI.Basic.BasicFragment;
import com.dortenix.apps.shopping.UI.Main.Home.ShenFenActivity;
import com.dortenix.apps.shopping.UI.View.MyCancelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemFragment extends BasicFragment {

    private SmartRefreshLayout srf_content;
    private RecyclerView rv_content;
    private String key;
    private int index = 1;

    public static ItemFragment newInstance(String key) {
        //1帖子记录 2资讯记录 3评论记录 4方案记录
        Bundle args = new Bundle();
        args.putString("key", key);
        ItemFragment fragment = new ItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_4, container, false);
        key = getArguments().getString("key");
        view.findViewById(R.id.tv_send).setOnClickListener(this);
        TextView tv_text = view.findViewById(R.id.tv_text);
        if (key.equals("1")) {
            tv_text.setText("暂无帖子记录");
        } else if (key.equals("2")) {
            tv_text.setText("暂无资讯记录");
        } else if (key.equals("3")) {
            tv_text.setText("暂无评论记录");
        } else if (key.equals("4")) {
            tv_text.setText("暂无方案记录");
        }


        return view;
    }


    @Override
    public void reShow() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                new MyCancelDialog(getActivity()).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("请先添加身份验证")
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), ShenFenActivity.class));
                            }
                        })
                        .show();
                break;
        }
    }
}
