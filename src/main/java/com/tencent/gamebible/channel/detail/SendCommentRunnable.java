/*
 * Opens the reply panel for the comment captured by ReplyDelayClickListener, through the menu
 * listener's comment manager.
 */
package com.tencent.gamebible.channel.detail;

class SendCommentRunnable implements Runnable {
	
	final ReplyDelayClickListener clickListener;
	
	SendCommentRunnable(ReplyDelayClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void run() {
		// This writes to the shared comment object itself, so 0 stays in memberCount after the
		// panel opens and is passed as the reply comment id.
		if (!clickListener.anonymous) {
			clickListener.comment.memberCount = 0L;
		}
		if (clickListener.menu.listener != null) {
			// Argument order: memberCount is the reply comment id, pindaoId the parent id,
			// topicCount the root id, label the initial text, rank the reply index and type the
			// reply level.
			clickListener.menu.listener.getCommentManager().showCommentPanelWithIds(clickListener.topic,
					clickListener.comment.memberCount, clickListener.comment.pindaoId, clickListener.comment.topicCount,
					clickListener.comment.label, clickListener.comment.rank, clickListener.comment.type);
		}
	}
}
