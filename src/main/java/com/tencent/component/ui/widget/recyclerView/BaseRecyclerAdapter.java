/*
 * Keeps items, header views and footer views in three lists and lays them out in one sequence:
 * headers first, then the shown items, then the footers while they are visible. Each header and
 * footer gets a view type that encodes its index, so onCreateViewHolder can wrap the right view.
 * Items share type 0 and are created and bound by the subclass, with positions counted from the
 * first item. The methods that change the lists call notifyDataSetChanged, so the whole list
 * rebinds.
 */
package com.tencent.component.ui.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with header views before them and footer views
 * after them. Subclasses make and bind the item rows (onCreateItemViewHolder and
 * onBindItemViewHolder, positions counted in the items), or take over onCreateViewHolder and
 * onBindViewHolder themselves when they show no headers or footers.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i has type -100000 - i and footer i has type -200000 - i. With 2 headers, 3 items and
     * 1 footer, the types are -100000, -100001, 0, 0, 0, -200000. This holds while there are fewer
     * than 100000 headers, and item types must stay above -100000.
     */
    private static final int TYPE_HEADER = -100000;
    private static final int TYPE_FOOTER = -200000;

    private final Context context;
    private final ArrayList<T> data = new ArrayList<T>();
    private final ArrayList<View> headerViews = new ArrayList<View>();
    private final ArrayList<View> footerViews = new ArrayList<View>();
    private int footerVisibility = View.VISIBLE;
    private int mode;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The holder of a header or footer view.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public T getItem(int position) {
        // Returns null for a position outside the items rather than throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getDataCount() {
        return data.size();
    }

    /**
     * How many items are shown: all of them unless a subclass shows fewer.
     */
    public int getItemDataCount() {
        return data.size();
    }

    public int indexOf(T item) {
        return data.indexOf(item);
    }

    public void setData(Collection<? extends T> items) {
        data.clear();
        if (items != null)
            data.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        add(item);
    }

    public void insert(T item, int position) {
        // The position is clamped: a negative one inserts first, and one past the end appends.
        data.add(Math.max(0, Math.min(position, data.size())), item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null)
            data.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(Collection<? extends T> items) {
        addAll(items);
    }

    public void addData(Collection<? extends T> items) {
        addAll(items);
    }

    public void remove(T item) {
        // ArrayList.remove drops the first equal item; nothing is notified if no item matched.
        if (data.remove(item))
            notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    protected List<T> getData() {
        // Returns the live list, so changes made through it are not notified.
        return data;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view))
            notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    protected List<View> headerViews() {
        return headerViews;
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view))
            notifyDataSetChanged();
    }

    /**
     * View.VISIBLE shows the footers; GONE or INVISIBLE leaves them out of the list.
     */
    public void setFooterVisibility(int visibility) {
        if (footerVisibility != visibility) {
            footerVisibility = visibility;
            notifyDataSetChanged();
        }
    }

    public int getFooterCount() {
        // Hidden footers are left out of the count, so they take no positions.
        return footerVisibility == View.VISIBLE ? footerViews.size() : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getItemDataCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers)
            return TYPE_HEADER - position;
        int items = getItemDataCount();
        if (position >= headers + items)
            return TYPE_FOOTER - (position - headers - items);
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also at or below TYPE_HEADER.
        if (viewType <= TYPE_FOOTER)
            return new ItemViewHolder(detached(footerViews.get(TYPE_FOOTER - viewType)));
        if (viewType <= TYPE_HEADER)
            return new ItemViewHolder(detached(headerViews.get(TYPE_HEADER - viewType)));
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * A View that has a parent cannot be added to another ViewGroup, so it is taken out of its
     * present one first.
     */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are not bound; an item is bound at its index among the items, so
        // position 3 with 2 headers binds item 1.
        int itemPosition = position - getHeaderCount();
        if (itemPosition >= 0 && itemPosition < getItemDataCount())
            onBindItemViewHolder(holder, itemPosition);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Reached for type 0 rows unless a subclass overrides this method or onCreateViewHolder.
        throw new UnsupportedOperationException(getClass().getName() + " makes no item rows");
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        updateViewHolder(holder, position);
    }

    /**
     * Binds the item at the position (counted in the items) to its row.
     */
    public void updateViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
