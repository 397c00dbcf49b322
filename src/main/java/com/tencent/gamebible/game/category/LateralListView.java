/*
 * Recycler view that lays its items out in a single horizontal row through a LinearLayoutManager.
 * Every constructor leads to the three-argument one, which installs the layout manager.
 * BaseLateralAdapter makes the base adapter's header views readable from outside.
 */
package com.tencent.gamebible.game.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;

import java.util.List;

public class LateralListView extends FriendlyRecyclerView {

    public abstract static class BaseLateralAdapter<VH extends RecyclerView.ViewHolder, T> extends BaseRecyclerAdapter<VH, T> {

        public BaseLateralAdapter(Context ctx) {
            super(ctx);
        }

        /**
         * Public access to headerViews, so code outside the adapter can see the header views.
         */
        public List<View> getHeaderViews() {
            return headerViews();
        }

    }

    public LateralListView(Context context) {
        this(context, null);
    }

    public LateralListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LateralListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager is installed here, so a view built from XML is horizontal without any
        // extra setup.
        setupLayoutManager(context);
    }

    /**
     * Protected so a subclass can supply a different layout manager.
     */
    protected void setupLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

}
