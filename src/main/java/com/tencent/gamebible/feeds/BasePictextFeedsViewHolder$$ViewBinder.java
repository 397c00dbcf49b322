/*
 * Copies four views out of the bound source into the holder's package-visible fields, each looked
 * up by its resource id. findRequiredView throws when an id is absent, and the quoted field name
 * goes into that error message. castView narrows the result to the field's declared type for the
 * three fields that are not plain View.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.RichCellTextView;

public class BasePictextFeedsViewHolder$$ViewBinder<T extends BasePictextFeedsViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.root = (View) finder.findRequiredView(source, R.id.om, "field 'root'");
    // The id and the field name are passed a second time so that a type mismatch is reported
    // against the same field.
    target.headView = (PictextHeadView) finder.castView((View) finder.findRequiredView(source, R.id.a15, "field 'headView'"), R.id.a15, "field 'headView'");
    target.tvTextContent = (RichCellTextView) finder.castView((View) finder.findRequiredView(source, R.id.a00, "field 'tvTextContent'"), R.id.a00, "field 'tvTextContent'");
    target.actionView = (PictextActionView) finder.castView((View) finder.findRequiredView(source, R.id.a16, "field 'actionView'"), R.id.a16, "field 'actionView'");
  }
}
