/*
 * Fills a BaseMsgType.BaseViewHolder with the shared message-row views found under source, one id
 * per field. Each lookup uses findRequiredView, so a row layout that lacks any of the ten ids
 * fails at bind time instead of leaving a null field. castView then converts the found view to the
 * field's declared type. Subclass binders call this bind first and then add their own fields.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.lanvevan.celltextview.CellTextView;

public class BaseMsgType$BaseViewHolder$$ViewBinder<T extends BaseMsgType.BaseViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ob, "field 'msgContainer'");
    target.msgContainer = finder.castView(view, R.id.ob, "field 'msgContainer'");
    view = finder.findRequiredView(source, R.id.oe, "field 'msgContentContainer'");
    target.msgContentContainer = finder.castView(view, R.id.oe, "field 'msgContentContainer'");
    view = finder.findRequiredView(source, R.id.oc, "field 'msgDeleteLayout'");
    target.msgDeleteLayout = finder.castView(view, R.id.oc, "field 'msgDeleteLayout'");
    view = finder.findRequiredView(source, R.id.of, "field 'msgAvatar'");
    target.msgAvatar = finder.castView(view, R.id.of, "field 'msgAvatar'");
    view = finder.findRequiredView(source, R.id.oh, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.oh, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.og, "field 'msgTime'");
    target.msgTime = finder.castView(view, R.id.og, "field 'msgTime'");
    view = finder.findRequiredView(source, R.id.ji, "field 'msgContent'");
    target.msgContent = finder.castView(view, R.id.ji, "field 'msgContent'");
    view = finder.findRequiredView(source, R.id.od, "field 'msgDelete'");
    target.msgDelete = finder.castView(view, R.id.od, "field 'msgDelete'");
    // dividerView and dividerLayout are plain View fields, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.ol, "field 'dividerView'");
    target.dividerView = view;
    view = finder.findRequiredView(source, R.id.om, "field 'dividerLayout'");
    target.dividerLayout = view;
  }
}
