/*
 * Builds and shows an action sheet for one comment and sends each item to its own listener. The
 * reply item, which is added only in some cases, goes through ReplyDelayClickListener to open the
 * reply panel. The delete item goes through ReplyClickListener to confirmDelete, which opens a
 * confirmation dialog. Its positive button lets DeleteConfirmListener send the request through
 * presenter with one of the two stored callbacks. One ActionSheetDialog is created in the
 * constructor and used for every call.
 */
package com.tencent.gamebible.channel.detail;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelStatus;

public class CommentActionMenu {
	private ActionSheetDialog dialog;
	
	/**
	 * Package-private fields: SendCommentRunnable reads listener, and DeleteConfirmListener reads
	 * presenter and both callbacks straight from this object.
	 */
	TopicDetailController listener;
	
	TopicDetailRequests presenter;
	ActivityRequestCallback commentDeleteCallback;
	ActivityRequestCallback subreplyDeleteCallback;
	
	public CommentActionMenu(Context context, TopicDetailController listener,
			TopicDetailRequests presenter, ActivityRequestCallback commentDeleteCallback,
			ActivityRequestCallback subreplyDeleteCallback) {
		this.dialog = new ActionSheetDialog(context);
		this.listener = listener;
		this.presenter = presenter;
		this.commentDeleteCallback = commentDeleteCallback;
		this.subreplyDeleteCallback = subreplyDeleteCallback;
	}
	
	public void showActionMenu(Context context, ChannelStatus comment, boolean isOwner, Topic topic) {
		// A null comment or listener shows nothing. topic is not checked and is dereferenced on
		// the next line, so it must be non-null.
		if (comment == null || listener == null) {
			return;
		}
		List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
		// The reply item is left out when the topic's type is 2 or when the comment's memberCount
		// equals the current user id. Otherwise it comes before the delete item, which is always
		// added.
		if (!(topic.topicBase.type == 2 || comment.memberCount == LoginManager.getInstance().getCurrentUserId())) {
			ActionSheetDialog.ActionItem replyAction = new ActionSheetDialog.ActionItem();
			replyAction.text = context.getString(R.string.g1);
			replyAction.listener = new ReplyDelayClickListener(this, isOwner, comment, topic);
			items.add(replyAction);
		}
		ActionSheetDialog.ActionItem DeleteAction = new ActionSheetDialog.ActionItem();
		DeleteAction.text = context.getString(R.string.iq);
		DeleteAction.listener = new ReplyClickListener(this, context, topic, comment);
		items.add(DeleteAction);
		dialog.setItems(items, true);
		dialog.show();
	}
	
	/**
	 * Without a presenter no dialog is shown, because the positive button's listener needs it to
	 * send the request.
	 */
	final void confirmDelete(Context context, final Topic topic, final ChannelStatus comment) {
		if (presenter == null) {
			return;
		}
		final String title = "确认删除";
		final String message = "你确定删除该评论吗？";
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
			return;
		}
		final com.tencent.gamebible.app.base.dialog.MessageDialog.Builder builder = new MessageDialog.Builder(context);
		builder.setTitle2(title);
		builder.setMessage(message);
		builder.setNegativeButton(context.getString(R.string.ft), null);
		// The negative button gets no listener. The positive button hands the captured comment and
		// topic to DeleteConfirmListener.
		builder.setPositiveButton(context.getString(R.string.ue), new DeleteConfirmListener(this, comment, topic));
		builder.create().show();
	}
	
}
