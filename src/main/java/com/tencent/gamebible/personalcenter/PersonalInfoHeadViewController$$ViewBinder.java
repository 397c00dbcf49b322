/*
 * Binds the nine header views of PersonalInfoHeadViewController from its inflated view, following
 * ButterKnife's ViewBinder contract. Each id is looked up with findRequiredView, which throws when
 * the view is absent, and is then cast to the field's declared type. The layout must therefore
 * hold every id with a matching view class.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class PersonalInfoHeadViewController$$ViewBinder<T extends PersonalInfoHeadViewController> implements ViewBinder<T> {
  /**
   * source is the root view that the controller passes to ButterKnife.bind right after inflating
   * its layout.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error raised when the view is missing or has
    // the wrong class.
    view = (View) finder.findRequiredView(source, R.id.v3, "field 'nikeName'");
    target.nikeName = (TextView) finder.castView(view, R.id.v3, "field 'nikeName'");
    view = (View) finder.findRequiredView(source, R.id.v1, "field 'headImageView'");
    target.headImageView = (AvatarImageView) finder.castView(view, R.id.v1, "field 'headImageView'");
    view = (View) finder.findRequiredView(source, R.id.a80, "field 'funsTextView'");
    target.funsTextView = (TextView) finder.castView(view, R.id.a80, "field 'funsTextView'");
    view = (View) finder.findRequiredView(source, R.id.hi, "field 'followTextView'");
    target.followTextView = (TextView) finder.castView(view, R.id.hi, "field 'followTextView'");
    view = (View) finder.findRequiredView(source, R.id.a7y, "field 'sexImageView'");
    target.sexImageView = (ImageView) finder.castView(view, R.id.a7y, "field 'sexImageView'");
    view = (View) finder.findRequiredView(source, R.id.it, "field 'bgImageView'");
    target.bgImageView = (GameBibleAsyncImageView) finder.castView(view, R.id.it, "field 'bgImageView'");
    view = (View) finder.findRequiredView(source, R.id.v4, "field 'extraInfoTextView'");
    target.extraInfoTextView = (TextView) finder.castView(view, R.id.v4, "field 'extraInfoTextView'");
    // blackView is stored as a plain View, so no cast is needed and any view class works for this
    // id.
    view = (View) finder.findRequiredView(source, R.id.a25, "field 'blackView'");
    target.blackView = view;
    view = (View) finder.findRequiredView(source, R.id.a7z, "field 'mUserMadal'");
    target.mUserMadal = (GameBibleAsyncImageView) finder.castView(view, R.id.a7z, "field 'mUserMadal'");
  }
}
