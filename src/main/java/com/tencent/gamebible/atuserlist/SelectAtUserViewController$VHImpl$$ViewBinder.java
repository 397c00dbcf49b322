/*
 * Fills a row holder's avatar and nickname fields from the row view. Both views are required, so a
 * row layout missing either id fails binding with the quoted field name.
 */
package com.tencent.gamebible.atuserlist;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class SelectAtUserViewController$VHImpl$$ViewBinder<T extends SelectAtUserViewController.VHImpl> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a1m, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.a1m, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.a1o, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.a1o, "field 'nickname'");
  }
}
