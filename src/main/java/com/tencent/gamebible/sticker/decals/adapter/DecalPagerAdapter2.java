/*
 * Pages a flat item list across a ViewPager, with rowCount × columnCount items per page, each page
 * shown in a DecalLinearLayout grid. Page views are built once per position and kept in pageViews.
 * Every instantiateItem call gives the page a fresh slice from getPageItems. setItems replaces the
 * list and calls notifyDataSetChanged, which arms pendingRefreshCount so that getItemPosition
 * answers POSITION_NONE and the pager rebinds its pages.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.sticker.decals.DecalActionListener;
import com.tencent.gamebible.sticker.decals.DecalPanelView;
import com.tencent.gamebible.sticker.decals.DecalLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

public class DecalPagerAdapter2<T> extends PagerAdapter {
    private static final String TAG = DecalPagerAdapter2.class.getSimpleName();

    private DecalActionListener actionHandler;

    /**
     * The adapter's own list: setItems copies the caller's elements into it, so later edits to the
     * caller's list do not reach the adapter.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Counts how many more getItemPosition calls must answer POSITION_NONE; every
     * notifyDataSetChanged resets it to the page count.
     */
    private int pendingRefreshCount = 0;

    private int rowCount = 1;
    private int columnCount = 1;

    /**
     * Page views by position; destroyItem only detaches a view, so it stays cached and is reused
     * the next time that position is instantiated.
     */
    private SparseArray<View> pageViews = new SparseArray<>();

    public DecalPagerAdapter2(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public void setActionHandler(DecalActionListener actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = 1;
        if (items == null || items.isEmpty()) {
            return size;
        }
        int totalSize = items.size();
        int pageSize = rowCount * columnCount;
        // Ceiling division: 10 items on a 2×4 grid give (10 - 1) / 8 + 1 = 2 pages; an empty list
        // or a non-positive page size still yields one page.
        size = pageSize > 0 ? (totalSize - 1) / pageSize + 1 : 1;
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConditionalLog.debug("DecalLinearLayout", "onDataChanged instantiateItem time=" + System.currentTimeMillis());
        View view = null;
        view = pageViews.get(position);
        if (view == null) {
            view = new DecalLinearLayout(container.getContext());
            DecalPanelView.PanelAdapter adapter = new DecalPanelView.PanelAdapter(container.getContext(), actionHandler);
            ((DecalLinearLayout) view).setAdapter(adapter);
            adapter.setGridSize(rowCount, columnCount);
            pageViews.put(position, view);
        }

        if (view != null) {
            //更新数据
            if (((DecalLinearLayout) view).getAdapter() != null && ((DecalLinearLayout) view).getAdapter() instanceof DecalGridAdapter) {
                DecalGridAdapter gridAdapter = ((DecalLinearLayout) view).getAdapter();
                // Rebinds reused views too, so a cached page shows the current slice after
                // setItems.
                gridAdapter.setData(getPageItems(position));
                gridAdapter.notifyDataChanged();
            }
            // A cached view may still be attached, so it is added only when detached and only
            // while its position is within the current page count.
            if (view.getParent() != container) {
                if (position < getCount())
                    container.addView(view);
            }
        }
        ConditionalLog.debug("DecalLinearLayout", "onDataChanged instantiateItem end time=" + System.currentTimeMillis());
        return view;
    }

    private List<T> getPageItems(int position) {
        List<T> items = null;
        if (this.items != null && this.items.size() > 0) {
            // With a 2×4 grid, position 1 spans indexes 8 to 16; with 10 items the end is clamped
            // and the slice is subList(8, 10). A start past the end gives an empty list, and an
            // empty item list gives null.
            int start = rowCount * position * columnCount;
            int end = rowCount * (position + 1) * columnCount;
            int size = this.items.size();
            items = new ArrayList<>();
            if (start <= size) {
                items = end > size ? this.items.subList(start, size) : this.items.subList(start, end);
            }
        }

        return items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
