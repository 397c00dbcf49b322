/*
 * Fills the adapter's view holder fields from a row view. Each field is looked up by resource id,
 * required to exist and cast to the field's type, and unbind clears every field so the holder lets
 * go of its views.
 */
package com.tencent.gamebible.message.activitys;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class SystemMsgAdapter$ViewHolder$$ViewBinder<T extends SystemMsgAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row layout and names the field in
    // its message, so each binding fails at once rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.po, "field 'container'");
    target.container = finder.castView(view, R.id.po, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.a6m, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.a6m, "field 'contentContainer'");
    view = (View) finder.findRequiredView(source, R.id.a6k, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.a6k, "field 'publishTime'");
    view = (View) finder.findRequiredView(source, R.id.a6q, "field 'moreMsgText'");
    target.moreMsgText = finder.castView(view, R.id.a6q, "field 'moreMsgText'");
    view = (View) finder.findRequiredView(source, R.id.a6p, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.a6p, "field 'msgContent'");
    view = (View) finder.findRequiredView(source, R.id.a6l, "field 'face'");
    target.face = finder.castView(view, R.id.a6l, "field 'face'");
    view = (View) finder.findRequiredView(source, R.id.a6n, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.a6n, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.a6o, "field 'img'");
    target.img = finder.castView(view, R.id.a6o, "field 'img'");
  }

  /**
   * Clears the same eight fields that bind sets, so a field added to the holder must be added to
   * both methods.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.contentContainer = null;
    target.publishTime = null;
    target.moreMsgText = null;
    target.msgContent = null;
    target.face = null;
    target.titleView = null;
    target.img = null;
  }
}
