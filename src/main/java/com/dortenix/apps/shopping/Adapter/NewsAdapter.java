/*
 * Binds a list of string maps to a grid or list of picture cells, one cell per map, reading the
 * image address from key "imgs" and the caption from key "name". setDatas swaps in a new list and
 * redraws every row, onCreateViewHolder inflates one cell layout, and onBindViewHolder fills it
 * and wires its tap. A tap on the cell's content area is passed to the listener given at
 * construction, along with the bound position and the tapped view.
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
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Category cells: an image ("imgs") over a name ("name").
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts as an empty list so getItemCount returns 0 and nothing is bound before setDatas is
     * first called.
     */
    ArrayList<HashMap<String, String>> datas = new ArrayList<>();

    public NewsAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<HashMap<String, String>> datas) {
        // The caller's list object itself is kept, not copied, so the adapter and the caller share
        // it; the full notify redraws all rows rather than animating single changes.
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // A map without "imgs" or "name" passes null on to Glide and setText, so the cell shows no
        // picture or no text instead of failing.
        Glide.with(context).load(datas.get(i).get("imgs")).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(i).get("name"));
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position at bind time, captured by the anonymous listener, so the
                // callback reports the index the row had when it was last bound.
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
