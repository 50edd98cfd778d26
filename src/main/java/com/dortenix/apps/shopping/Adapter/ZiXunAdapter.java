/*
 * Shows news articles by delegating every adapter step to a private HomeDownAdapter that is never
 * attached to a RecyclerView itself. This adapter is the one set on the list: it creates and binds
 * HomeDownAdapter's own ViewHolder type through rows, and takes its count from rows.
 * ZiXunData.ResultBean extends HomeData.ToutiaozixunBean.ItemBeanXX, so a news list can be copied
 * into a list of home articles without converting each item. The listener interface extends
 * HomeDownAdapter's, so the caller's listener can be handed straight to the inner adapter.
 */
package com.dortenix.apps.shopping.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortenix.apps.shopping.NetWork.respond.HomeData;
import com.dortenix.apps.shopping.NetWork.respond.ZiXunData;

import java.util.ArrayList;

/**
 * News articles, one per row, shown the way HomeDownAdapter shows a home article.
 */
public class ZiXunAdapter extends RecyclerView.Adapter<HomeDownAdapter.ViewHolder> {
    /**
     * Holds the article list and does all inflating and binding; only this wrapper is seen by the
     * RecyclerView.
     */
    private final HomeDownAdapter rows;

    public ZiXunAdapter(Context context, OnItemClickListener onItemClickListener) {
        rows = new HomeDownAdapter(context, onItemClickListener);
    }

    public void setDatas(ArrayList<ZiXunData.ResultBean> datas) {
        // The copy constructor copies the element references into a new list typed for home
        // articles, so later changes to the caller's list do not reach rows; a null argument
        // throws here.
        rows.setDatas(new ArrayList<HomeData.ToutiaozixunBean.ItemBeanXX>(datas));
        // The RecyclerView observes this adapter, not rows, so the change has to be announced on
        // this one for the list to redraw.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeDownAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDownAdapter.ViewHolder holder, int i) {
        rows.onBindViewHolder(holder, i);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    public interface OnItemClickListener extends HomeDownAdapter.OnItemClickListener {
    }
}
