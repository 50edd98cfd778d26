/*
 * Creates rows from the item_home_dao_hang layout for HomeData banner entries and forwards a click
 * on each row's container to the listener, together with the row position. Binding sets only the
 * click handler and puts no text or image into the holder's views. The row count is the size of
 * datas, which starts as an empty list.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.NetWork.respond.HomeData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty. getItemCount returns this list's size, so the row count follows whatever this
     * list holds.
     */
    ArrayList<HomeData.BannerBean> datas = new ArrayList<>();

    public HomeTopAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dao_hang, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTopAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {


        // The click handler is the only thing set per row. A fresh listener replaces the one from
        // the holder's previous row, so clicks always report the current position.
        holder.cl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(i, view);
            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list yields zero rows, in which case onCreateViewHolder and onBindViewHolder
        // are never called.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_pic;
        ConstraintLayout cl_content;


        /**
         * The three lookups return null if the inflated layout lacks a matching id. A null
         * cl_content would then fail when the click handler is attached.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cl_content = itemView.findViewById(R.id.cl_content);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
