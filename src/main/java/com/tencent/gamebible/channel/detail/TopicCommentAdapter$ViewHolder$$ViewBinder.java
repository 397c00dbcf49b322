/*
 * Binds the fields of TopicCommentAdapter.ViewHolder to views found by id in the given source,
 * following the butterknife ViewBinder contract. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails at bind time rather than leaving a field null.
 */
package com.tencent.gamebible.channel.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class TopicCommentAdapter$ViewHolder$$ViewBinder<T extends TopicCommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // The string argument names the field for the error message when the view is absent; castView
    // then casts the found view to the field's declared type.
    target.itemLayout = finder.castView((View) finder.findRequiredView(source, R.id.aew, "field 'itemLayout'"), R.id.aew, "field 'itemLayout'");
    target.userIcon = finder.castView((View) finder.findRequiredView(source, R.id.aey, "field 'userIcon'"), R.id.aey, "field 'userIcon'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.aez, "field 'userName'"), R.id.aez, "field 'userName'");
    target.publicTime = finder.castView((View) finder.findRequiredView(source, R.id.af1, "field 'publicTime'"), R.id.af1, "field 'publicTime'");
    target.comment = finder.castView((View) finder.findRequiredView(source, R.id.af2, "field 'comment'"), R.id.af2, "field 'comment'");
    target.commentFlag = finder.castView((View) finder.findRequiredView(source, R.id.af0, "field 'commentFlag'"), R.id.af0, "field 'commentFlag'");
    target.replayList = finder.castView((View) finder.findRequiredView(source, R.id.af3, "field 'replayList'"), R.id.af3, "field 'replayList'");
    target.moreReply = finder.castView((View) finder.findRequiredView(source, R.id.af5, "field 'moreReply'"), R.id.af5, "field 'moreReply'");
    // bottomDivder is a plain View, so it is assigned without a cast.
    target.bottomDivder = finder.findRequiredView(source, R.id.zz, "field 'bottomDivder'");
  }
}
