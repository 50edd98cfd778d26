package com.dortenix.apps.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

/**
 * Picker rows: a blank row, the list's entries, a blank row, so that row i shows
 * list.get(i - 1) and the first and last entries can both snap to the centre.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    Context context;
    ArrayList<String> datas;

    public SelectAdapter(Context context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAdapter.ViewHolder holder, int i) {
        holder.tv_name.setText(i == 0 || i > datas.size() ? "" : datas.get(i - 1));
    }

    @Override
    public int getItemCount() {
        return datas.size() + 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
