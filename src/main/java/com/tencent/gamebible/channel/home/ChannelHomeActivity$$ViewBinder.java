/*
 * Binds the channel home screen's views into a ChannelHomeActivity. Each required view is looked
 * up by id in the source, cast, and stored in the target's field. Three of the views also get
 * click listeners built from this binder and the target. findRequiredView fails with the quoted
 * description when a view is missing, so every listed id must exist in the inflated layout.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelHomeActivity$$ViewBinder<T extends ChannelHomeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ev, "field 'mListViewContainer'");
    target.mListViewContainer = finder.castView(view, R.id.ev, "field 'mListViewContainer'");
    view = (View) finder.findRequiredView(source, R.id.ew, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.ew, "field 'mPullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.ex, "field 'vPublishLayout'");
    target.vPublishLayout = finder.castView(view, R.id.ex, "field 'vPublishLayout'");
    // One lookup fills the vPublish field and also receives a listener. The ids ey, f0 and f2 here
    // are the same ids listed in the activity's @OnClick annotation.
    view = (View) finder.findRequiredView(source, R.id.ey, "field 'vPublish' and method 'onPublishClick'");
    target.vPublish = finder.castView(view, R.id.ey, "field 'vPublish'");
    view.setOnClickListener(new PublishClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.f0, "method 'onPublishClick'");
    view.setOnClickListener(new PublishTapListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.f2, "method 'onPublishClick'");
    view.setOnClickListener(new PublishPressListener(this, target));
  }
}
