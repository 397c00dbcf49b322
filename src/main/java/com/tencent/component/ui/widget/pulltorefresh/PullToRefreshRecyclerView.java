/*
 * A pull-to-refresh container whose content is a LoadMoreRecyclerView. It maps the base class's
 * three abstract hooks onto that view: scrollToTop ends load-more, scrollBackToTop starts it, and
 * scrollBackToTopAfterComplete reports no more data. onRefreshComplete(boolean) decides whether
 * the empty view or the inner RecyclerView is shown.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.R;
import com.tencent.component.ui.widget.pulltorefresh.LoadMoreRecyclerView.LoadMoreInnerRecyclerView;
import com.tencent.component.ui.widget.pulltorefresh.base.GameBibleRefreshLoadMoreBase;

public class PullToRefreshRecyclerView extends
        GameBibleRefreshLoadMoreBase<LoadMoreRecyclerView> {

    @Override
    protected LoadMoreRecyclerView createRefreshableView2(Context context, AttributeSet attrs) {
        return initViews(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    /**
     * Style 0 means no default style attribute is applied to the content view.
     */
    protected LoadMoreRecyclerView initViews(Context context, AttributeSet attrs) {
        return new LoadMoreRecyclerView(context, attrs, 0);
    }

    @Override
    protected void scrollToTop() {
        contentView2.finishLoadMore();
    }

    @Override
    protected void scrollBackToTop() {
        contentView2.startLoadMore();
    }

    @Override
    protected void scrollBackToTopAfterComplete() {
        // The base calls this after a refresh finishes with hasMore false.
        contentView2.onNoMoreData();
    }

    @Override
    public void onRefreshComplete(boolean success) {
        // When the empty view is disabled, the list is always shown, whatever the data.
        if (emptyViewEnabled) {
            // Counts as empty when there is no adapter or the inner adapter has no items; the
            // wrapper's footer is not counted.
            if (getInnerRecyclerView().getAdapter() == null
                    || getInnerRecyclerView().getInnerAdapterItemCount() == 0) {

                // cal height
                if (emptyViewHeight == 0) {
                    // With no fixed height set, the height is taken from the part of this view
                    // visible on screen; e.g. a visible rect from y=200 to y=1000 gives 800.
                    Rect bounds = new Rect();
                    getGlobalVisibleRect(bounds);
                    emptyViewMeasuredHeight = bounds.height();
                } else {
                    emptyViewMeasuredHeight = emptyViewHeight;
                }
                // A height of 0 makes the empty view fill its parent. Otherwise it gets a fixed
                // height, e.g. setEmptyViewHeight(600) gives 600 px.
                FrameLayout.LayoutParams layoutParams = emptyViewHeight == 0 ? new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        : new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, emptyViewMeasuredHeight);
                emptyView.setLayoutParams(layoutParams);

                // On success the stored default empty message is shown; on failure the error
                // string resource is shown instead.
                if (success) {
                    if (emptyView instanceof EmptyView) {
                        ((EmptyView) emptyView).setMessage(defaultEmptyMessage);
                    }
                } else {
                    if (emptyView instanceof EmptyView) {
                        ((EmptyView) emptyView).setMessage(R.string.error_minor_2);
                    }
                }
                // The list is set GONE rather than INVISIBLE, so it takes no space while the empty
                // view shows.
                emptyView.setVisibility(View.VISIBLE);
                ((LoadMoreInnerRecyclerView) contentView2.getRefreshableView())
                        .setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                ((LoadMoreInnerRecyclerView) contentView2.getRefreshableView())
                        .setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            ((LoadMoreInnerRecyclerView) contentView2.getRefreshableView())
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * The cast holds because the content view's inner list is the LoadMoreInnerRecyclerView it
     * created.
     */
    public LoadMoreInnerRecyclerView getInnerRecyclerView() {
        return (LoadMoreInnerRecyclerView) contentView2.getRefreshableView();
    }
}
