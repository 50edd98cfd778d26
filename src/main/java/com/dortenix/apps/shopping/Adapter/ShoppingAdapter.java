/*
 * Shows grouped entries as a vertical list of groups, each row holding the group's name above a
 * nested three-column grid of its children. Every outer ViewHolder builds and owns one
 * ChildAdapter, so recycling a row only swaps the child list that adapter holds. ChildAdapter is
 * an inner class, so all the grids share the one listener passed to ShoppingAdapter's constructor.
 * A tap on a child's text reports that child's id and name strings, not a position.
 */
package com.dortenix.apps.shopping.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.NetWork.respond.FlowData;
import com.dortenix.apps.shopping.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per group: the group name over a three-column grid of its children.
 * A child tap reports the child's id and name.
 */
public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Empty until setDatas runs, so the outer list shows no rows before then.
     */
    ArrayList<FlowData.DataBean> datas = new ArrayList<>();

    public ShoppingAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<FlowData.DataBean> datas) {
        // Keeps the caller's list reference and redraws every group row.
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.tv_name.setText(datas.get(i).getName());
        List<FlowData.DataBean.ChildBean> child = datas.get(i).getChild();
        // A group whose child list is null, for example because the key was absent, gets a fresh
        // empty list, so the inner adapter's getItemCount never calls size on null and the grid
        // simply shows nothing.
        holder.childAdapter.setDatas(child != null ? child : new ArrayList<FlowData.DataBean.ChildBean>());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView rv_child;
        /**
         * Created once with the holder and reused for every group the holder is later bound to.
         */
        ChildAdapter childAdapter = new ChildAdapter();

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv_child = itemView.findViewById(R.id.rv_child);
            // Three columns per row, so a group with 7 children lays out as rows of 3, 3 and 1.
            rv_child.setLayoutManager(new GridLayoutManager(context, 3));
            // Turning nested scrolling off lets the outer list take the scroll gestures, so the
            // inner grid does not scroll on its own inside the row.
            rv_child.setNestedScrollingEnabled(false);
            rv_child.setAdapter(childAdapter);
        }
    }

    /**
     * Being a non-static inner class, it reads onItemClickListener from the enclosing
     * ShoppingAdapter instance.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ViewHolder> {
        List<FlowData.DataBean.ChildBean> datas = new ArrayList<>();

        void setDatas(List<FlowData.DataBean.ChildBean> datas) {
            this.datas = datas;
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_child, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
            // item is captured by the click listener below, so the callback reports this child's
            // own id and name, not an index into the list.
            FlowData.DataBean.ChildBean item = datas.get(i);
            holder.tv_name.setText(item.getName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outer listener's first argument receives the child id, a string, as its
                    // index.
                    onItemClickListener.onClick(item.getId(), item.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    public interface OnItemClickListener {
        public void onClick(String index, String title);
    }
}
