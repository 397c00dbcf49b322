package com.tencent.gamebible.flowlayout;

import android.view.View;

/**
 * The tags a TagFlowLayout shows: one view per item.
 */
public abstract class TagAdapter {

    private TagFlowLayout layout;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(FlowLayout parent, int position);

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    /** Builds the tag views again. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.populate();
        }
    }
}
