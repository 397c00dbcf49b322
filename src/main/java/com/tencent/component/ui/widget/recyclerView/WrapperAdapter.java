package com.tencent.component.ui.widget.recyclerView;

import android.support.v7.widget.RecyclerView;

/**
 * The adapter a load-more list shows: the caller's adapter, with the load-more footer after it.
 */
public class WrapperAdapter extends HeaderFooterRecyclerAdapter {

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return getWrappedAdapter();
    }
}
