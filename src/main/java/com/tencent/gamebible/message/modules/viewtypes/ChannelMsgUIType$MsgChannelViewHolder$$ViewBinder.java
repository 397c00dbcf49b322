/*
 * Binds the seven view fields of a ChannelMsgUIType.MsgChannelViewHolder to views in a hierarchy,
 * using the R.id from each field's @Bind annotation. Each field takes two steps: findRequiredView
 * looks the id up in source, and castView converts the result to the field's declared type. The
 * quoted field name passed with each id is used in the error ButterKnife's Finder raises when a
 * required view is missing.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class ChannelMsgUIType$MsgChannelViewHolder$$ViewBinder<T extends ChannelMsgUIType.MsgChannelViewHolder> implements ViewBinder<T> {
  /**
   * Runs when the holder's constructor calls ButterKnife.bind(this, v), with source being the
   * inflated row view v.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a6e, "field 'channelContainer'");
    target.channelContainer = finder.castView(view, R.id.a6e, "field 'channelContainer'");
    view = finder.findRequiredView(source, R.id.a6f, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.a6f, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.a6g, "field 'channelMsgContainer'");
    target.channelMsgContainer = finder.castView(view, R.id.a6g, "field 'channelMsgContainer'");
    view = finder.findRequiredView(source, R.id.a6h, "field 'themeTextView'");
    target.themeTextView = finder.castView(view, R.id.a6h, "field 'themeTextView'");
    view = finder.findRequiredView(source, R.id.a3t, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.a3t, "field 'msgThemeImageView'");
    view = finder.findRequiredView(source, R.id.a6i, "field 'channelImg'");
    target.channelImg = finder.castView(view, R.id.a6i, "field 'channelImg'");
    view = finder.findRequiredView(source, R.id.fo, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.fo, "field 'channelName'");
  }
}
