/*
 * Lists investment projects, one row per XiangMuData.DataBean, showing the project's image, title
 * and a labelled amount. setDatas replaces the whole list and redraws it; onBindViewHolder loads
 * the image through Glide, fills both texts and reports a tap on the row's content area to the
 * listener given at construction, with the row's position and the tapped view.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.NetWork.respond.XiangMuData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

/**
 * Project rows showing an image, the title and the investment amount.
 */
public class XiangMuAdapter extends RecyclerView.Adapter<XiangMuAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * An empty starting list keeps getItemCount at 0 until setDatas is called.
     */
    ArrayList<XiangMuData.DataBean> datas = new ArrayList<>();

    public XiangMuAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<XiangMuData.DataBean> datas) {
        // The caller's list is held by reference, not copied.
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiang_mu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull XiangMuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The image is loaded asynchronously by Glide with this adapter's context, so the row may
        // show the picture only after binding returns.
        Glide.with(context).load(datas.get(i).getImg()).into(holder.iv_pic);
        holder.tv_title.setText(datas.get(i).getTitle());
        // A fixed label is placed before the amount; since this is string concatenation, a null
        // amount is shown as the text "null".
        holder.tv_money.setText("投资金额：" + datas.get(i).getMoney());
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, so the callee looks the
                // project up in its own copy of the list.
                onItemClickListener.onClick(i, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_title, tv_money;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
