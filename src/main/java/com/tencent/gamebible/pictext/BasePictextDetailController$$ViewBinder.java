/*
 * Butter Knife binder that fills the six view fields of BasePictextDetailController by resource id
 * and nulls them again on unbind. Views are looked up in whatever source object the Finder is
 * given. The quoted field description in each lookup appears in the exception Butter Knife raises
 * when a required view is missing from the layout.
 */
package com.tencent.gamebible.pictext;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.feeds.PictextExternalLinkView;
import com.tencent.gamebible.feeds.PictextHeadView;
import com.tencent.gamebible.feeds.PictextImageView;
import com.tencent.gamebible.text.RichCellTextView;

// Generated code from Butter Knife. Do not modify!
public class BasePictextDetailController$$ViewBinder<T extends BasePictextDetailController> implements ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view of the wrong
   * class fails here instead of later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.om, "field 'root'");
    target.root = finder.castView(view, R.id.om, "field 'root'");
    view = finder.findRequiredView(source, R.id.a15, "field 'headView'");
    target.headView = finder.castView(view, R.id.a15, "field 'headView'");
    view = finder.findRequiredView(source, R.id.a00, "field 'tvCollapsibleTextView'");
    target.tvCollapsibleTextView = finder.castView(view, R.id.a00, "field 'tvCollapsibleTextView'");
    view = finder.findRequiredView(source, R.id.a0b, "field 'vgImageContainer'");
    target.vgImageContainer = finder.castView(view, R.id.a0b, "field 'vgImageContainer'");
    view = finder.findRequiredView(source, R.id.a17, "field 'externalLinkView'");
    target.externalLinkView = finder.castView(view, R.id.a17, "field 'externalLinkView'");
    view = finder.findRequiredView(source, R.id.a0y, "field 'vgTagsContainer'");
    target.vgTagsContainer = finder.castView(view, R.id.a0y, "field 'vgTagsContainer'");
  }

  /**
   * Clearing the references stops the target from holding on to views from a layout it no longer
   * shows.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.headView = null;
    target.tvCollapsibleTextView = null;
    target.vgImageContainer = null;
    target.externalLinkView = null;
    target.vgTagsContainer = null;
  }
}
