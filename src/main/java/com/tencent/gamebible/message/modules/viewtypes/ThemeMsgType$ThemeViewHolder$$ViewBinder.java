/*
 * Binds a theme-message view holder to its layout: after the base binder fills the inherited
 * fields, each of the four extra fields is looked up by id in the source view and cast to its
 * declared type.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class ThemeMsgType$ThemeViewHolder$$ViewBinder<T extends ThemeMsgType.ThemeViewHolder>
    extends BaseMsgType$BaseViewHolder$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout that lacks any of these views breaks at binding time, not on first use.
    view = finder.findRequiredView(source, R.id.a0i, "field 'themeContainer'");
    target.themeContainer = finder.castView(view, R.id.a0i, "field 'themeContainer'");
    view = finder.findRequiredView(source, R.id.a0j, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.a0j, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.a0l, "field 'themeTextView'");
    target.themeTextView = finder.castView(view, R.id.a0l, "field 'themeTextView'");
    view = finder.findRequiredView(source, R.id.oj, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.oj, "field 'msgThemeImageView'");
  }
}
