/*
 * Binds a list of category name strings to rows and highlights one selected row. The caller
 * supplies the list and a click listener at construction. A row click only reports its position to
 * the listener. The caller then marks the chosen row by calling setIndex, which rebinds every row
 * so the old highlight is cleared and the new one drawn. The list is kept by reference, so later
 * edits by the caller appear only after a notify call.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * selection. A value outside 0..size-1 leaves no row highlighted.
     */
    int index = 0;

    public CategoryAdapter(Context context, ArrayList<String> data, OnItemClickListener listener) {
        this.context = context;
        onItemClickListener = listener;
        datas = data;
    }

    /**
     * A full notify is used because both the previously selected row and the new one must rebind
     * to swap their colours.
     */
    public void setIndex(int i) {
        this.index = i;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.tv_name.setText(datas.get(i));
        // The selected row gets accent text on white and every other row gets gray text on the f4
        // colour. Both colours are set on every bind because a recycled holder keeps whatever
        // colours its previous row had.
        holder.tv_name.setTextColor(index == i ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.gray));
        holder.tv_name.setBackgroundColor(index == i ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_f4));

        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound. setIndex rebinds all
                // rows, which refreshes that captured value.
                onItemClickListener.onClick(i, view);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ConstraintLayout cl_context;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            cl_context = itemView.findViewById(R.id.cl_context);

        }
    }


    public interface OnItemClickListener {
        public void onClick(int position, View view);
    }
}
