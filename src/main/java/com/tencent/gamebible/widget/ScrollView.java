/*
 * A RecyclerView that hosts at most one content view as its single item, so that one view can
 * scroll vertically or horizontally. A LinearLayoutManager set up in each constructor holds the
 * orientation, and a ScrollViewAdapter reads both contentView and that orientation when it builds
 * the item. Changing the content or the orientation installs a fresh adapter, so the item is
 * rebuilt with matching width and height. A child declared in XML is detached in onFinishInflate
 * and handed back in through setContentView.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ScrollView extends RecyclerView {

    // the only child of ScrollView
    View contentView;

    public ScrollView(Context context) {
        super(context);
        setUpRecycler();
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpRecycler();
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpRecycler();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Two or more inflated children throw; a single child is moved from direct child to
        // adapter item.
        if (getChildCount() > 1) {
            throw new RuntimeException("child count must <= 1");
        } else if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The view must be detached before the adapter's holder can attach it again, since a
            // view can have only one parent.
            removeView(child);
            setContentView(child);
        }
    }

    private void setUpRecycler() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new ScrollViewAdapter(this));
    }

    public void setContentView(View view) {
        this.contentView = view;
        // a fresh adapter drops the recycled holder so the new view gets its own
        setAdapter(new ScrollViewAdapter(this));
    }

    public View getContentView() {
        return contentView;
    }

    public void setScrollOrientation(int orientation) {
        ((LinearLayoutManager)getLayoutManager()).setOrientation(orientation);
        // The new adapter makes onCreateViewHolder run again, which swaps the item's WRAP_CONTENT
        // and MATCH_PARENT for the new orientation.
        setAdapter(new ScrollViewAdapter(this));
    }

    public int getScrollOrientation() {
        // The cast depends on the layout manager still being the LinearLayoutManager installed in
        // setUpRecycler.
        return ((LinearLayoutManager)getLayoutManager()).getOrientation();
    }

    /**
     * Holds the only child of the ScrollView
     */
    static class ScrollViewHolder extends RecyclerView.ViewHolder {
        public ScrollViewHolder(View itemView) {
            super(itemView);
        }
    }
}
