/*
 * Fills the five view fields of a FollowItemViewHolder from a row view and fails through
 * findRequiredView if any id is missing from the layout. Only the container gets a click listener,
 * a HolderClickListener that forwards clicks to the holder's fansClick, so tapping anywhere on the
 * row opens that user's profile. It runs when the holder's constructor calls
 * ButterKnife.bind(this, rootView).
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.text.RichCellTextView;

// Generated code from Butter Knife. Do not modify!
public class BaseFollowAdapter$FollowItemViewHolder$$ViewBinder<T extends BaseFollowAdapter.FollowItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ty, "field 'container' and method 'fansClick'");
    target.container = (ViewGroup) finder.castView(view, R.id.ty, "field 'container'");
    // The listener keeps the target holder, so each click uses whatever uid setUid stored last.
    view.setOnClickListener(new HolderClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tz, "field 'user'");
    target.user = (AvatarImageView) finder.castView(view, R.id.tz, "field 'user'");
    view = (View) finder.findRequiredView(source, R.id.u1, "field 'followName'");
    target.followName = (TextView) finder.castView(view, R.id.u1, "field 'followName'");
    view = (View) finder.findRequiredView(source, R.id.u2, "field 'followSign'");
    target.followSign = (RichCellTextView) finder.castView(view, R.id.u2, "field 'followSign'");
    view = (View) finder.findRequiredView(source, R.id.u0, "field 'fellowText'");
    target.fellowText = (TextView) finder.castView(view, R.id.u0, "field 'fellowText'");
  }
}
