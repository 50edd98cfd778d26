/*
 * Binds FengGeData result entries to card rows showing a banner image, a brand name, a store count
 * and a company name, and forwards card clicks to a listener. Rows appear only after setDatas
 * hands in a list, which is kept by reference and followed by a full redraw. Banner images load
 * through Glide from a fixed image prefix plus each entry's image path.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.NetWork.respond.FengGeData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class FengGeAdapter extends RecyclerView.Adapter<FengGeAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<FengGeData.ResultBean> datas = new ArrayList<>();

    public FengGeAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list with the caller's own instance and redraws. A null argument breaks
     * getItemCount, which calls size() on it.
     */
    public void setDatas(ArrayList<FengGeData.ResultBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feng_ge, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FengGeAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The banner path is joined to a fixed image prefix. Glide cancels any earlier request on
        // this recycled view before loading.
        Glide.with(context).load("https://images.example/" + datas.get(i).getBannerimg()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(i).getBrand_name());
        // The count is wrapped in a fixed label and a unit suffix. Java string concatenation
        // prints a null count as the text "null".
        holder.tv_number.setText("门店数量：" + datas.get(i).getStores_number() + "家");
        // All four views are set on every bind, so no recycled card keeps text from an earlier
        // entry.
        holder.tv_money.setText(datas.get(i).getCompany_name());
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position. The full redraw in setDatas keeps it matched to
                // the current list.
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
        TextView tv_name, tv_number, tv_money;
        CardView cl_context;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_money = itemView.findViewById(R.id.tv_money);
            cl_context = itemView.findViewById(R.id.cl_context);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
