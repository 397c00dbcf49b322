/*
 * Fills the four @Bind fields of ThemeMsgUIType.MsgThemeViewHolder from source. Each view is found
 * by id with findRequiredView and cast to its field's type with castView. The ids a6f, a6h and a3t
 * are the same ones the channel holder binds, so layout kq must define views under those ids with
 * compatible types.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class ThemeMsgUIType$MsgThemeViewHolder$$ViewBinder<T extends ThemeMsgUIType.MsgThemeViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a6r, "field 'themeContainer'");
    target.themeContainer = finder.castView(view, R.id.a6r, "field 'themeContainer'");
    view = finder.findRequiredView(source, R.id.a6f, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.a6f, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.a6h, "field 'themeTextView'");
    target.themeTextView = finder.castView(view, R.id.a6h, "field 'themeTextView'");
    view = finder.findRequiredView(source, R.id.a3t, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.a3t, "field 'msgThemeImageView'");
  }
}
