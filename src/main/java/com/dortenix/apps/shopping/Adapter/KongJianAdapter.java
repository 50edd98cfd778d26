/*
 * Binds KongJianData category-info entries to card rows that each show one image, and forwards
 * card clicks to a listener. setDatas hands in the list by reference and redraws all rows; until
 * then the list is empty and nothing is shown. Each entry's image value goes to Glide unchanged,
 * with no prefix added.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.NetWork.respond.KongJianData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class KongJianAdapter extends RecyclerView.Adapter<KongJianAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<KongJianData.ResultBean.CategoryInfoBean> datas = new ArrayList<>();

    public KongJianAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list instance and redraws every row. Passing null makes getItemCount
     * fail on size().
     */
    public void setDatas(ArrayList<KongJianData.ResultBean.CategoryInfoBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_img, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KongJianAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The value from getSlipImage is passed straight to Glide, so it must be a complete source
        // Glide can load on its own, such as a full URL. No server prefix is added, unlike the
        // other adapters in this package.
        Glide.with(context).load(datas.get(i).getSlipImage()).into(holder.iv_pic);
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The rebind after setDatas refreshes it.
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
        CardView cl_context;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cl_context = itemView.findViewById(R.id.cl_context);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
