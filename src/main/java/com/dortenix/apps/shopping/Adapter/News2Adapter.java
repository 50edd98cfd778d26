/*
 * Shows ranked rows, each built from a map holding "head" (an image source) and "name" keys, and
 * three tag labels drawn at random from a fixed name list. Row number, avatar and name come from
 * the list given to setData. The tags are re-drawn on every bind, so a row's labels can change
 * whenever it is scrolled back into view or the data is refreshed. Clicks on either the row or its
 * tv_pk view go to the same listener with the same position, so the caller tells them apart by the
 * view argument.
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
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;
import java.util.HashMap;

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Each map must contain "head" and "name" keys. A missing key yields null, and setText then
     * shows an empty text.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    /**
     * The pool for the random tag labels. It has 17 entries, so valid indexes run from 0 to 16.
     */
    private String name[] = {
            "M416","SCAR-L","AWM","98K","SKS","Mini14","VSS","汤姆逊","S12K","S686","S1897","M249","DP-28","P18C","P92","R1985","P1911"
    };

    public News2Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }


    public void setData(ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        Glide.with(context).load(data.get(i).get("head")).into(holder.iv_head);
        holder.tv_name.setText(data.get(i).get("name"));
        // The rank shown is one-based: position 0 displays "1" and position 4 displays "5".
        holder.tv_index.setText((i + 1) + "");



        // Each of the three tags is drawn independently, so the same name can appear more than
        // once in one row.
        holder.tv_bq_1.setText(getRandomName());
        holder.tv_bq_2.setText(getRandomName());
        holder.tv_bq_3.setText(getRandomName());

        // Both this handler and the row handler report the same position. The listener tells the
        // two apart by the view passed in.
        holder.tv_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(i, view);
            }
        });
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(i, view);
            }
        });
    }

    private String getRandomName(){
        // Math.random() is in [0,1), so the cast truncates into 0..16. For example, 0.5 * 17 = 8.5
        // becomes index 8.
        int i = (int) (Math.random() * name.length);
        return name[i];

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bq_1, tv_bq_2, tv_bq_3, tv_name, tv_index, tv_pk;
        ImageView iv_head;
        ConstraintLayout cl_context;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_bq_1 = itemView.findViewById(R.id.tv_bq_1);
            tv_bq_2 = itemView.findViewById(R.id.tv_bq_2);
            tv_bq_3 = itemView.findViewById(R.id.tv_bq_3);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_index = itemView.findViewById(R.id.tv_index);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_pk = itemView.findViewById(R.id.tv_pk);
            cl_context = itemView.findViewById(R.id.cl_context);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
