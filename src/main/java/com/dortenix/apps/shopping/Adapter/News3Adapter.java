/*
 * Inflates the item_apply_module layout for a single row and binds no data into it. getItemCount
 * is fixed at 1, so one row always appears whatever data exists elsewhere. The holder looks up two
 * image views and three text views by id, which leaves them ready for binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_module, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull News3Adapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {


    }


    @Override
    public int getItemCount() {
        // A fixed count of one row, independent of any data.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img_1, iv_img_2;
        TextView tv_name_1, tv_name_2, tv_team, tv_date;


        /**
         * A lookup returns null when the layout has no matching id. Nothing here uses these views
         * yet, so a null does not fail at bind time.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv_img_1 = itemView.findViewById(R.id.iv_img_1);
            tv_name_1 = itemView.findViewById(R.id.tv_name_1);
            iv_img_2 = itemView.findViewById(R.id.iv_img_2);
            tv_name_2 = itemView.findViewById(R.id.tv_name_2);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
