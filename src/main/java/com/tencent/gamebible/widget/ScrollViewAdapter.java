/*
 * Adapter that exposes the owning ScrollView's contentView as its only item, or no item when it is
 * null. On creating the holder it forces the view's layout params to suit the current scroll
 * orientation. Binding does nothing, because the single view is never rebound to other data.
 */
package com.tencent.gamebible.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class ScrollViewAdapter extends RecyclerView.Adapter {

    final ScrollView scrollView;

    ScrollViewAdapter(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only reached when getItemCount is 1, so contentView is non-null. Missing params or
        // params of another parent type are replaced with RecyclerView.LayoutParams.
        if (!(scrollView.contentView.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            scrollView.contentView.setLayoutParams(lp);
        }

        // Vertical scrolling gives full width with free height, so content taller than the
        // viewport can scroll. Horizontal is the reverse: full height with free width.
        if (scrollView.getScrollOrientation() == LinearLayoutManager.VERTICAL) {
            scrollView.contentView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            scrollView.contentView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
        } else {
            scrollView.contentView.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;
            scrollView.contentView.getLayoutParams().width = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        ScrollView.ScrollViewHolder scrollViewHolder = new ScrollView.ScrollViewHolder(scrollView.contentView);
        return scrollViewHolder;
    }

    /**
     * Nothing to bind: there is one position and its view is always contentView itself.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null contentView gives zero items, so onCreateViewHolder never runs and never
        // dereferences it.
        return scrollView.contentView == null ? 0 : 1;
    }
}
