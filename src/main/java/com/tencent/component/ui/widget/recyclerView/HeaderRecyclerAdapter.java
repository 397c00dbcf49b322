package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * A BaseRecyclerAdapter whose subclasses name their hooks for the item rows "data": view type,
 * holder making and binding.
 */
public abstract class HeaderRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseRecyclerAdapter<VH, T> {

    public HeaderRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type == 0 ? getDataItemViewType(position - getHeaderCount()) : type;
    }

    public int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindDataViewHolder(holder, position);
    }

    public T getItemAt(int position) {
        return getItem(position);
    }

    public void insertItem(T item, int position) {
        insert(item, position);
    }

    public void addItem(T item, int position) {
        insert(item, position);
    }

    public void removeItem(T item) {
        remove(item);
    }

    public void removeItemAt(int position) {
        if (position >= 0 && position < getDataCount()) {
            getData().remove(position);
            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return getDataCount() == 0;
    }

    public List<View> getHeaderViews() {
        return Collections.unmodifiableList(headerViews());
    }

    /**
     * Redraws count rows from an adapter position.
     */
    public void refreshRange(int start, int count) {
        notifyItemRangeChanged(start, count);
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);
}
