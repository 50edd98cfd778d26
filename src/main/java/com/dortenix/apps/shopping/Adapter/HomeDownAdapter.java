/*
 * Binds HomeData news items to rows showing a thumbnail, a title, a category name and a date, and
 * forwards row clicks to a listener. The list starts empty and is replaced by setDatas, which
 * keeps the caller's list and redraws every row. Thumbnails load through Glide from a fixed image
 * prefix plus each item's thumb path. The date comes from DateTimeUtil.getStrTime applied to the
 * item's creation time.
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

import com.bumptech.glide.Glide;
import com.dortenix.apps.shopping.NetWork.respond.HomeData;
import com.dortenix.apps.shopping.R;
import com.dortenix.apps.shopping.utils.DateTimeUtil;

import java.util.ArrayList;

public class HomeDownAdapter extends RecyclerView.Adapter<HomeDownAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HomeData.ToutiaozixunBean.ItemBeanXX> datas = new ArrayList<>();

    public HomeDownAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list by reference rather than copying it. It must not be null, since
     * getItemCount reads its size.
     */
    public void setDatas(ArrayList<HomeData.ToutiaozixunBean.ItemBeanXX> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wenti, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDownAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The thumb path is appended to a fixed image prefix. Loading into the recycled view makes
        // Glide discard that view's older request first.
        Glide.with(context).load("https://images.example/" + datas.get(i).getThumb()).into(holder.iv_pic);
        holder.tv_title.setText(datas.get(i).getTitle());
        holder.tv_name.setText(datas.get(i).getCatename());
        // Keeps only the first ten characters of the formatted time. If getStrTime returns fewer
        // than ten characters, substring throws StringIndexOutOfBoundsException and the bind
        // fails.
        holder.tv_date.setText(DateTimeUtil.getStrTime(datas.get(i).getCreate_time()).substring(0, 10));
        holder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position this row had when bound. Any list change made through
                // setDatas rebinds, so the value stays current.
                onItemClickListener.onClick(i, view);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_title, tv_date;
        ImageView iv_pic;
        ConstraintLayout cv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cv_content = itemView.findViewById(R.id.cv_content);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
