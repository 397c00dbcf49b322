package com.tencent.gamebible.message.modules.viewtypes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.lanvevan.celltextview.CellTextView;

/**
 * Binds the base fields through super.bind, then the channel views. All are required, so
 * R.layout.ie must contain every id here and in the base binder.
 */
public class ChannelMsgType$ChannelViewHolder$$ViewBinder<T extends ChannelMsgType.ChannelViewHolder> extends BaseMsgType$BaseViewHolder$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.a0i, "field 'themeContainer'");
    target.themeContainer = finder.castView(view, R.id.a0i, "field 'themeContainer'");
    view = finder.findRequiredView(source, R.id.a0j, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.a0j, "field 'mCommentContent'");
    view = finder.findRequiredView(source, R.id.a0k, "field 'channelMsgContainer'");
    target.channelMsgContainer = finder.castView(view, R.id.a0k, "field 'channelMsgContainer'");
    view = finder.findRequiredView(source, R.id.a0l, "field 'themeTextView'");
    target.themeTextView = finder.castView(view, R.id.a0l, "field 'themeTextView'");
    // R.id.oj is also the anchor that bindContent positions the theme text against.
    view = finder.findRequiredView(source, R.id.oj, "field 'msgThemeImageView'");
    target.msgThemeImageView = finder.castView(view, R.id.oj, "field 'msgThemeImageView'");
    view = finder.findRequiredView(source, R.id.a0m, "field 'channelImg'");
    target.channelImg = finder.castView(view, R.id.a0m, "field 'channelImg'");
    view = finder.findRequiredView(source, R.id.ah, "field 'channelName'");
    target.channelName = finder.castView(view, R.id.ah, "field 'channelName'");
    view = finder.findRequiredView(source, R.id.a0h, "field 'nickNameNoteImg'");
    target.nickNameNoteImg = finder.castView(view, R.id.a0h, "field 'nickNameNoteImg'");
  }
}
