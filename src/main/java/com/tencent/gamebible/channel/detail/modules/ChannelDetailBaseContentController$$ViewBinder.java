/*
 * Binds each @Bind field of ChannelDetailBaseContentController to its view through ButterKnife's
 * Finder. findRequiredView fails, citing the quoted field name, when the id is absent, and
 * castView checks the view's type. It runs when ButterKnife.bind is called in onCreate2, before
 * any setup code reads these fields.
 */
package com.tencent.gamebible.channel.detail.modules;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.widget.PunchDetailView;
import com.tencent.gamebible.channel.feeds.views.TopicHeadView;
import com.tencent.gamebible.text.RichCellTextView;

public class ChannelDetailBaseContentController$$ViewBinder<T extends ChannelDetailBaseContentController>  implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.ah_, "field 'root'");
    target.root = (ViewGroup) finder.castView(view, R.id.ah_, "field 'root'");
    view = (View) finder.findRequiredView(source, R.id.ahb, "field 'headView'");
    target.headView = (TopicHeadView) finder.castView(view, R.id.ahb, "field 'headView'");
    view = (View) finder.findRequiredView(source, R.id.ahc, "field 'tvCollapsibleTextView'");
    target.tvCollapsibleTextView = (RichCellTextView) finder.castView(view, R.id.ahc, "field 'tvCollapsibleTextView'");
    view = (View) finder.findRequiredView(source, R.id.ahe, "field 'punchDetailView'");
    target.punchDetailView = (PunchDetailView) finder.castView(view, R.id.ahe, "field 'punchDetailView'");
    view = (View) finder.findRequiredView(source, R.id.ahd, "field 'topicContentlView'");
    target.topicContentlView = (LinearLayout) finder.castView(view, R.id.ahd, "field 'topicContentlView'");
    view = (View) finder.findRequiredView(source, R.id.aha, "field 'headerDivider'");
    target.headerDivider = (ImageView) finder.castView(view, R.id.aha, "field 'headerDivider'");
    view = (View) finder.findRequiredView(source, R.id.ah9, "field 'topicFromLayout'");
    // topicFromLayout is stored as a plain View without a cast, because the controller may later
    // swap a ViewStub found here for the view it inflates.
    target.topicFromLayout = view;
  }
}
