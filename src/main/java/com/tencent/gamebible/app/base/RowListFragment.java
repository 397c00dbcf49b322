/*
 * Hosts a RowListView whose RowAdapter gets its view holders from this fragment, and passes item
 * clicks to the listener stored on each row item. createItem and createItemWithOptions build rows
 * by filling a TextRow with an index, an icon resource, texts and a listener. The index also works
 * as a group key, so removeItemsOfType can drop every row that shares it. ViewRowHolder lets a row
 * carry an extra view pinned to its right edge.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.widget.RowListView;

import java.util.ArrayList;

/**
 * 基于RowListView的列表Fragment
 */
public class RowListFragment extends ActionBarFragment implements FriendlyRecyclerView.OnItemClickListener,
        RowListView.ViewHolderFactory {
    public RowListView.RowAdapter adapter;
    protected RowListView listView;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The fragment passes itself as the view-holder factory, so the adapter calls
        // createViewHolder below for each new row.
        adapter = new RowListView.RowAdapter(getActivity(), this);
        listView = new RowListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListenner(this);
        bindView(listView);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 2 gets a placeholder holder; every other type, unknown ones included, gets a
        // plain row holder.
        switch (viewType) {
            case 2: {
                holder = new RowListView.PlaceholderViewHolder(parent.getContext());
                break;
            }

            default: {
                holder = new RowListView.RowItemViewHolder(parent.getContext());
                break;
            }
        }
        return holder;
    }

    public static class ViewRowHolder<T extends View> extends RowListView.RowItemViewHolder {
        public T view;

        public ViewRowHolder(Context context, T view) {
            super(context);
            this.view = view;
            // The extra view is attached only when the row's item view is a RelativeLayout;
            // otherwise it is kept in the field but never added to the layout.
            if (itemView instanceof RelativeLayout) {
                // The extra view keeps its own size in both directions.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout) itemView).addView(view, lp);
            }
        }

        @Override
        public void bind(RowListView.RowItem item, int position) {
            super.bind(item, position);
            // Tagging the view with its row item lets a listener on the extra view find its row
            // through getTag.
            view.setTag(item);
        }
    }

    public RowListView.TextRow createItem(int index, int image, String title, String subtitle, RowListView.RowClickListener listener) {
        RowListView.TextRow item = new RowListView.TextRow();

        // removeItemsOfType matches on index, so rows created with the same index are removed
        // together.
        item.index = index;
        item.iconRes = image;
        item.subtitle = subtitle;
        item.title = title;
        item.clickListener = listener;

        return item;
    }

    public RowListView.TextRow createItemWithOptions(int index, int image, String title, String subtitle, int alignType, boolean showDivider, RowListView.RowClickListener listener) {
        RowListView.TextRow item = createItem(index, image, title, subtitle, listener);

        (item).alignType = alignType;
        item.showDivider = showDivider;

        return item;
    }

    //impl FriendlyRecyclerView.OnItemClickListener
    @Override
    public void onItemClick(FriendlyRecyclerView pieView, View convertView, RecyclerView.ViewHolder holder, int position) {
        // A row with no clickListener ignores the click.
        RowListView.RowItem item = adapter.getItem(position);
        if (item.clickListener != null) {
            item.clickListener.onRowEvent(item, holder, position);
        }
    }

    public void removeItemsOfType(int index) {
        // Matches are collected first and removed in a second pass, so no removal changes
        // getDataCount or shifts indices while the scan runs.
        ArrayList<RowListView.RowItem> items = new ArrayList<RowListView.RowItem>();
        for (int i = 0; i < adapter.getDataCount(); i++) {
            RowListView.RowItem item = adapter.getItem(i);
            if (item.index == index) {
                items.add(item);
            }
        }
        for (RowListView.RowItem item : items) {
            adapter.remove(item);
        }
    }
}
