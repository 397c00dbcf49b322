/*
 * Binds the personal page's bottom bar, chat and follow containers, and the follow icon and text
 * onto a PersonalCenterActivity. Each id is looked up with findRequiredView, which fails with the
 * description if absent, and assigned via castView.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hc, "field 'vBottomOperateLy'");
    target.vBottomOperateLy = finder.castView(view, R.id.hc, "field 'vBottomOperateLy'");
    // Chat and follow each get their own listener class built from this binder and the target; the
    // other three views are fields only.
    view = finder.findRequiredView(source, R.id.he, "field 'vChatLy' and method 'onClick'");
    target.vChatLy = finder.castView(view, R.id.he, "field 'vChatLy'");
    view.setOnClickListener(new PersonalCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.hg, "field 'vFollowLy' and method 'onClick'");
    target.vFollowLy = finder.castView(view, R.id.hg, "field 'vFollowLy'");
    view.setOnClickListener(new PersonalCenterDebouncingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.hh, "field 'vFollowIcon'");
    target.vFollowIcon = finder.castView(view, R.id.hh, "field 'vFollowIcon'");
    view = finder.findRequiredView(source, R.id.hi, "field 'vFollowText'");
    target.vFollowText = finder.castView(view, R.id.hi, "field 'vFollowText'");
  }
}
