/*
 * Binds the fourteen views of a two-cell medal row into a MedalListAdapter.MedalViewHolder: each
 * id is looked up in the source, cast to the field's type and stored, seven left-cell fields
 * followed by seven right-cell fields.
 */
package com.tencent.gamebible.medal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class MedalListAdapter$MedalViewHolder$$ViewBinder<T extends MedalListAdapter.MedalViewHolder> implements ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in the holder's constructor, before that constructor reads the two
   * name views' text colours, so those fields are set by the time they are read.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView makes Butter Knife throw when an id is absent from the inflated layout, so
    // the row layout must contain all fourteen ids; castView fails likewise if a view's class does
    // not match the field.
    target.leftContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.a72, "field 'leftContainer'"), R.id.a72, "field 'leftContainer'");
    target.rightContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.a7_, "field 'rightContainer'"), R.id.a7_, "field 'rightContainer'");
    target.leftMedalImg = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a74, "field 'leftMedalImg'"), R.id.a74, "field 'leftMedalImg'");
    target.rightMedalImg = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a7b, "field 'rightMedalImg'"), R.id.a7b, "field 'rightMedalImg'");
    // These two state text views are the ones whose default colours the holder saves.
    target.leftMedalState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a76, "field 'leftMedalState'"), R.id.a76, "field 'leftMedalState'");
    target.rightMedalState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a7d, "field 'rightMedalState'"), R.id.a7d, "field 'rightMedalState'");
    target.leftMedalContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a78, "field 'leftMedalContent'"), R.id.a78, "field 'leftMedalContent'");
    target.rightMedalContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a7f, "field 'rightMedalContent'"), R.id.a7f, "field 'rightMedalContent'");
    target.leftMedalAdornBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.a79, "field 'leftMedalAdornBtn'"), R.id.a79, "field 'leftMedalAdornBtn'");
    target.rightMedalAdornBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.a7g, "field 'rightMedalAdornBtn'"), R.id.a7g, "field 'rightMedalAdornBtn'");
    // Each lock image pairs with the cell on its side; the adapter shows it for level -1 medals.
    target.leftLockImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a75, "field 'leftLockImg'"), R.id.a75, "field 'leftLockImg'");
    target.rightLockImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a7c, "field 'rightLockImg'"), R.id.a7c, "field 'rightLockImg'");
    target.leftTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a77, "field 'leftTimeText'"), R.id.a77, "field 'leftTimeText'");
    target.rightTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a7e, "field 'rightTimeText'"), R.id.a7e, "field 'rightTimeText'");
  }
}
