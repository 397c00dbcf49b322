/*
 * Wires TagFlowListActivity's views from its layout through ButterKnife's Finder. Each required id
 * is looked up, cast when the field needs a subtype, and stored on the target. The publish button,
 * back arrow and title also get click listeners; their description strings name the methods
 * gotoPublish, back and scrollToTop.
 */
package com.tencent.gamebible.tag;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.widget.StickyLayout;

/**
 * @see TagFlowListActivity
 */
public class TagFlowListActivity$$ViewBinder<T extends TagFlowListActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.dx, "field 'listView'"), R.id.dx, "field 'listView'");
        // A single local view is reused for every binding that also needs a click listener,
        // because the listener goes on the found view itself.
        View view;
        view = (View) finder.findRequiredView(source, R.id.e1, "field 'btnPulish' and method 'gotoPublish'");
        target.btnPulish = view;
        view.setOnClickListener(new PublishClickListener(this, target));
        target.stickyLayout = (StickyLayout) finder.castView((View) finder.findRequiredView(source, R.id.du, "field 'stickyLayout'"), R.id.du, "field 'stickyLayout'");
        target.followBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.e0, "field 'followBtn'"), R.id.e0, "field 'followBtn'");
        target.videoPlayerContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.dw, "field 'videoPlayerContainer'"), R.id.dw, "field 'videoPlayerContainer'");
        view = (View) finder.findRequiredView(source, R.id.dy, "field 'titlebarBack' and method 'back'");
        target.titlebarBack = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.dz, "field 'titlebarTitle' and method 'scrollToTop'");
        // The title is stored as a TextView, while its click listener is set on the same found
        // view.
        target.titlebarTitle = (TextView) finder.castView(view, R.id.dz, "field 'titlebarTitle'");
        view.setOnClickListener(new ScrollToTopClickListener(this, target));
    }
}
