/*
 * Shows a list of image sources, one image per row, loaded by Glide from the strings passed to
 * setDatas. The list starts empty and is kept by reference when replaced, followed by a full
 * redraw. Rows react to nothing beyond the image load.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    Context context;
    ArrayList<String> datas = new ArrayList<>();

    public News4Adapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row. Null is not allowed,
     * because getItemCount calls size().
     */
    public void setDatas(ArrayList<String> datas) {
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
    public void onBindViewHolder(@NonNull News4Adapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The string goes to Glide unchanged, so it must be a full source such as a URL. Reusing
        // the view cancels that view's earlier pending load.
        Glide.with(context).load(datas.get(i)).into(holder.iv_pic);


    }


    @Override
    public int getItemCount() {
        // Each string is one row, so an empty list shows nothing.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
