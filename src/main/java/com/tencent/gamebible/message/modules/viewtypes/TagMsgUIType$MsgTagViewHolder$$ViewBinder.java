/*
 * Assigns the two @Bind fields of TagMsgUIType.MsgTagViewHolder. For each, findRequiredView looks
 * the id up in source and castView converts it to the field's type, and the quoted name is used in
 * the error raised when the view is absent.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class TagMsgUIType$MsgTagViewHolder$$ViewBinder<T extends TagMsgUIType.MsgTagViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a6j, "field 'tagViewGroup'");
    target.tagViewGroup = finder.castView(view, R.id.a6j, "field 'tagViewGroup'");
    view = finder.findRequiredView(source, R.id.a3t, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.a3t, "field 'msgThemeImageView'");
  }
}
