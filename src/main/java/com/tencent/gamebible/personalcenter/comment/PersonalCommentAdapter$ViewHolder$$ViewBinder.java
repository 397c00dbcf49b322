/*
 * Binds the six views of one comment row into a PersonalCommentAdapter.ViewHolder by resource id,
 * matching the @Bind annotations on the holder's fields.
 */
package com.tencent.gamebible.personalcenter.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class PersonalCommentAdapter$ViewHolder$$ViewBinder<T extends PersonalCommentAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every view is required: findRequiredView throws, naming the field, when the id is absent from
   * the inflated layout, and castView fails the same way when the view has another type. The
   * layout passed in as source must therefore contain all six ids with these view types.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.z5, "field 'commentContent'");
    target.commentContent = (RichCellTextView) finder.castView(view, R.id.z5, "field 'commentContent'");
    view = finder.findRequiredView(source, R.id.z_, "field 'imageView'");
    target.imageView = (GameBibleAsyncImageView) finder.castView(view, R.id.z_, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.z6, "field 'commentTime'");
    target.commentTime = (TextView) finder.castView(view, R.id.z6, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.zb, "field 'feedAbstract'");
    target.feedAbstract = (TextView) finder.castView(view, R.id.zb, "field 'feedAbstract'");
    view = finder.findRequiredView(source, R.id.z7, "field 'originComment'");
    target.originComment = (RichCellTextView) finder.castView(view, R.id.z7, "field 'originComment'");
    view = finder.findRequiredView(source, R.id.z9, "field 'imageFrameLayout'");
    target.imageFrameLayout = (FrameLayout) finder.castView(view, R.id.z9, "field 'imageFrameLayout'");
  }
}
