/*
 * Extends the shared holder binding for tag rows. super.bind fills the common fields, then the tag
 * container (R.id.ok) and the theme image (R.id.oj) are looked up as required views and cast to
 * their field types.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class TagMsgType$LabelViewHolder$$ViewBinder<T extends TagMsgType.LabelViewHolder> extends BaseMsgType$BaseViewHolder$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ok, "field 'tagViewGroup'");
    target.tagViewGroup = finder.castView(view, R.id.ok, "field 'tagViewGroup'");
    view = finder.findRequiredView(source, R.id.oj, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.oj, "field 'msgThemeImageView'");
  }
}
