package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps an adapter and shows header views before its rows and footer views after them (headers
 * and footers together are the fixed views). Changes the wrapped adapter reports are passed on at
 * the shifted positions.
 */
public class HeaderFooterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -100000;
    private static final int TYPE_FOOTER = -200000;

    private final RecyclerView.Adapter adapter;
    private final ArrayList<View> headerViews = new ArrayList<View>();
    private final ArrayList<View> footerViews = new ArrayList<View>();

    public HeaderFooterRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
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
     * Removes a header or footer view.
     */
    public void removeFixedView(View view) {
        if (headerViews.remove(view) || footerViews.remove(view))
            notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    public View getFirstFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getFixedViewCount() {
        return headerViews.size() + footerViews.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers)
            return TYPE_HEADER - position;
        int items = adapter.getItemCount();
        if (position >= headers + items)
            return TYPE_FOOTER - (position - headers - items);
        return adapter.getItemViewType(position - headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = null;
        if (viewType <= TYPE_FOOTER && TYPE_FOOTER - viewType < footerViews.size())
            fixed = footerViews.get(TYPE_FOOTER - viewType);
        else if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER && TYPE_HEADER - viewType < headerViews.size())
            fixed = headerViews.get(TYPE_HEADER - viewType);
        if (fixed == null)
            return adapter.onCreateViewHolder(parent, viewType);
        if (fixed.getParent() instanceof ViewGroup)
            ((ViewGroup) fixed.getParent()).removeView(fixed);
        return new BaseRecyclerAdapter.ItemViewHolder(fixed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemPosition = position - headerViews.size();
        if (itemPosition >= 0 && itemPosition < adapter.getItemCount())
            adapter.onBindViewHolder(holder, itemPosition);
    }
}
