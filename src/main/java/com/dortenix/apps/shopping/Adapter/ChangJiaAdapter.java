/*
 * Binds brand entries from a ChangJiaData response to rows that show an icon and a title, and
 * passes row clicks back to a listener. The list starts empty, so no rows appear until setDatas
 * supplies one. setDatas keeps the caller's list by reference and redraws every row. Icons load
 * asynchronously through Glide from a fixed upload prefix joined to each entry's icon path.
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
import com.dortenix.apps.shopping.NetWork.respond.ChangJiaData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class ChangJiaAdapter extends RecyclerView.Adapter<ChangJiaAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<ChangJiaData.DataBean.BrandBean> datas = new ArrayList<>();

    public ChangJiaAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given list itself, not a copy, and rebinds all rows. The list must not be null,
     * because getItemCount calls size() on it during the next layout.
     */
    public void setDatas(ArrayList<ChangJiaData.DataBean.BrandBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangJiaAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The entry's icon path is appended to a fixed prefix. Calling into() on a recycled image
        // view makes Glide drop any load still pending for that view's previous row.
        Glide.with(context).load("https://admin.example/uploads/" + datas.get(i).getBrang_icon()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(i).getTitle());

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. setDatas rebinds all rows, so it
                // stays in step with the current list.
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
        TextView tv_name;
        LinearLayout ll_content;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_content = itemView.findViewById(R.id.ll_content);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
