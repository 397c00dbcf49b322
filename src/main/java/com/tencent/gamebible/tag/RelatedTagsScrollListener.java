/*
 * Recomputes the related-tags gradient each time scrolling comes to rest, and only while the view
 * has a gradient view.
 */
package com.tencent.gamebible.tag;

import android.support.v7.widget.RecyclerView;

class RelatedTagsScrollListener extends RecyclerView.OnScrollListener {

    final RelatedTagsView view;

    RelatedTagsScrollListener(RelatedTagsView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (this.view.gradientView != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.view.updateGradient();
        }
    }

}
