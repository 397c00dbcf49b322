/*
 * Runs the comment input for a topic detail screen and sends the typed text as one of three
 * publish requests. Each show method records the topic, the target ids and inputMode. notifySubmit
 * later reads them to send a top-level comment (mode 0), a subreply (mode 1) or a comment stamped
 * with the playback position (mode 2). Each request goes through TopicDetailRequests with the
 * callback for its kind. Those callbacks read topic, listener, commentPanel and progressDialog
 * back from this object to finish. panelType 1 turns on the floating panel behaviour, whose layout
 * depends on whether the activity is full screen.
 */
package com.tencent.gamebible.channel.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;
import com.tencent.gamebible.jce.GameBible.TPublishTopicSubreplyRsp;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.text.comment.kpswitch.KeyboardPanelUtil;

import java.util.ArrayList;

import unnamed.AtDrawableFactory;
import unnamed.AtTextHelper;
import unnamed.ConditionalLog;

public class TopicCommentInput extends CommentInputController {
	
	static final String TAG6 = TopicCommentInput.class.getSimpleName();
	
	/**
	 * Package-private because the publish callbacks read the topic id from it after a request
	 * returns.
	 */
	Topic topic;
	
	/**
	 * These target ids are set by showInputPanel and sent only in mode 1.
	 */
	private long replyCommentId;
	private long parentCommentId;
	private long rootCommentId;
	private int replyIndex;
	private int replyLevel;
	
	private int subreplyPosition;
	
	/**
	 * 0 selects a top-level comment, 1 a subreply and 2 a position-stamped comment. notifySubmit
	 * switches on this value.
	 */
	private int inputMode = 0;
	private int panelType = 0;
	/**
	 * The callbacks are built with a null Finishable and keep this input so they can reach the
	 * panel and the dialog later.
	 */
	private ActivityRequestCallback<TPublishTopicCommentRsp> publishCallback = new PublishCommentCallback(this, null);
	private ActivityRequestCallback<TPublishTopicSubreplyRsp> subreplyCallback = new PublishSubreplyCallback(this, null);
	private final TopicDetailRequests publisher = new TopicDetailRequests();
	
	CommentResultListener listener;
	
	private PositionProvider positionProvider;
	
	/**
	 * Shown when a request is sent and dismissed by the publish callbacks.
	 */
	final ProgressDialog progressDialog;
	
	public TopicCommentInput(Activity activity, ListView listView, ListAdapter listAdapter, int panelType) {
		super(activity, listView, listAdapter);
		this.progressDialog = new ProgressDialog(activity, R.style.ju);
		this.panelType = panelType;
	}
	
	public TopicCommentInput(Activity activity, int panelType) {
		this(activity, null, null, panelType);
	}
	
	public void showCommentPanel(Topic topic) {
		// Opens a plain comment panel in mode 0 with no target ids and text reset.
		this.showInputPanel(topic, 0, null, 0, 0, 0, 0, null, 0, 0, true, false, false,
				0);
	}
	
	public void showCommentPanelWithIds(Topic topic, long replyCommentId, long parentCommentId, long rootCommentId,
			String text, int replyIndex, int replyLevel) {
		// Opens a reply panel in mode 1 for the given ids, starting from text.
		this.showInputPanel(topic, 0, null, 0, replyCommentId, parentCommentId, rootCommentId, text, replyIndex,
				replyLevel, true, false, false, 1);
	}
	
	public void showInputPanel(Topic topic, int anchorPosition, View anchorView, int anchorOffset,
			long replyCommentId, long parentCommentId, long rootCommentId, String text, int replyIndex,
			int replyLevel, boolean resetText, boolean needRefresh, boolean commentOrReply,
			int inputMode) {
		
		// The draft key is the topic id as a string, the same key the publish callbacks remove on
		// success. topic must be non-null.
		setDraftKey(String.valueOf(topic.topicBase.topicId));
		super.showInputPanel(anchorPosition, anchorView, anchorOffset, text, resetText, needRefresh, commentOrReply);
		
		commentPanel.setCommentModel(0);
		
		this.topic = topic;
		ConditionalLog.debug(TAG6, "showInputPanel:" + anchorPosition);
		this.replyCommentId = replyCommentId;
		this.parentCommentId = parentCommentId;
		this.rootCommentId = rootCommentId;
		this.inputMode = inputMode;
		this.replyIndex = replyIndex;
		this.replyLevel = replyLevel;
	}
	
	/**
	 * Opens the floating panel and sets mode 2, so the next submit sends a comment stamped with
	 * the current playback position.
	 */
	public void showSubreplyPanel(Topic topic, int pos) {
		setDraftKey(String.valueOf(topic.topicBase.topicId));
		super.showInputPanel(0, null, 0, "", true, false, false);
		// In full screen the panel is pinned to the top and moved 100 dp up, the overlay is
		// disabled and the edit text is capped at 34 dp. Otherwise the cap is 82 dp and the
		// overlay is enabled. PanelVisibilityUpdater later sets the final Y.
		if (createPanel()) {
			overlay.setEnabled(false);
			((FrameLayout.LayoutParams) commentPanel.getLayoutParams()).gravity = Gravity.TOP;
			commentPanel.setY(-InputMethodUtils.dpToPx(100.0f, getActivity()));
			commentPanel.getEditText().setMaxHeight(DisplayUtils.dpToPx(34.0f));
		} else {
			commentPanel.getEditText().setMaxHeight(DisplayUtils.dpToPx(82.0f));
			overlay.setEnabled(true);
		}
		commentPanel.setCommentModel(1);
		
		this.topic = topic;
		inputMode = 2;
		subreplyPosition = pos;
	}
	
	@Override
	protected void notifySubmit(String inputText) {
		// An inputMode other than 0, 1 or 2 sends no request.
		progressDialog.show();
		int commentPosition;
		ArrayList<TAtItem> atList;
		switch (inputMode) {
		case 0:
			// Mentions are taken from the text in every mode and sent with it.
			atList = AtTextHelper.extractAtItems(inputText);
			publisher.publishComment(topic.topicBase.topicId, inputText, atList, publishCallback);
			break;
		case 1:
			atList = AtTextHelper.extractAtItems(inputText);
			publisher.publishSubReply(topic.topicBase.topicId, parentCommentId, replyCommentId, rootCommentId, replyIndex,
					replyLevel, inputText, atList, subreplyCallback);
			break;
		case 2:
			// Without a position provider the position is 0. It is sent with the flag 1.
			commentPosition = positionProvider != null ? positionProvider.getCurrentPosition() : 0;
			atList = AtTextHelper.extractAtItems(inputText);
			publisher.publishCommentWithPosition(topic.topicBase.topicId, inputText, 1, commentPosition, atList,
					publishCallback);
			break;
		}
	}
	
	public void setListener(CommentResultListener listener) {
		this.listener = listener;
	}
	
	public void setPositionProvider(PositionProvider positionProvider) {
		this.positionProvider = positionProvider;
	}
	
	@Override
	public void insertAtUser(TAtItem atItem) {
		// With panelType 1 the mention is inserted and the text and cursor are saved. The floating
		// panel is then shown again, passing empty text with reset on. The saved Editable and
		// cursor are restored 100 ms later by EditTextUpdater. Other panel types use the base
		// behaviour.
		if (panelType == 1) {
			Editable text = insertMention(getActivity(), commentPanel.getEditText(), atItem.uid, atItem.user_name);
			int selection = commentPanel.getEditText().getSelectionEnd();
			showSubreplyPanel(topic, 0);
			ThreadPool.postDelayed(new EditTextUpdater(this, text, selection), 100L);
		} else {
			super.insertAtUser(atItem);
		}
	}
	
	public Editable insertMention(Context context, EditText editText, long uid, String nickName) {
		// The span is limited to the edit text's inner width. For example, a 600 px width with 20
		// px padding on each side gives 560.
		final int maxWidth = editText.getWidth() - editText.getPaddingLeft() - editText.getPaddingRight();
		
		final SpannableString atValue = AtDrawableFactory.createAtSpan(context, nickName, uid,
				DisplayUtils.dpToPx(context, 14.0f), maxWidth);
		// When the cursor is at 0 or the character before it is not '@', the text is returned
		// unchanged.
		int selectionIndex = editText.getSelectionStart();
		// Replace the '@' typed just before the cursor with the mention span
		if (selectionIndex > 0 && editText.getText().charAt(selectionIndex - 1) == '@') {
			editText.getText().replace(selectionIndex - 1, selectionIndex, atValue);
		}
		return editText.getText();
	}
	
	@Override
	protected void onVisibilityChanged(boolean visible) {
		// Only panelType 1 reacts, and it posts the positioning work to ThreadPool so it runs
		// later.
		if (panelType == 1) {
			ThreadPool.post(new PanelVisibilityUpdater(this, visible));
		}
	}
	
	@Override
	protected void clearPanelState() {
		// In full screen this hides the soft input and the panel instead of using the base
		// clearing.
		if (createPanel()) {
			InputMethodUtils.hideSoftInput(getActivity(), commentPanel);
			hideInputPanel();
		} else {
			super.clearPanelState();
		}
	}
	
	@Override
	public void hideInputPanel() {
		super.hideInputPanel();
		// Puts back the bottom gravity that showSubreplyPanel set to top, and applies it again
		// through setLayoutParams.
		if (panelType == 1) {
			((FrameLayout.LayoutParams) commentPanel.getLayoutParams()).gravity = Gravity.BOTTOM;
			commentPanel.setLayoutParams(commentPanel.getLayoutParams());
		}
	}
	
	@Override
	protected void dismissPanel() {
		// In full screen the base dismissal is skipped.
		if (!createPanel()) {
			super.dismissPanel();
		}
	}
	
	/**
	 * Reports whether the activity is full screen according to KeyboardPanelUtil; it creates
	 * nothing.
	 */
	final boolean createPanel() {
		return KeyboardPanelUtil.isFullScreen(getActivity());
	}
	
	/**
	 * reserved1 is 0 for top-level comments and the request's reserved1 for subreplies.
	 */
	public interface CommentResultListener {
		public void onCommentPublished(TTopicCommentBaseInfo commentInfo, int reserved1, Topic topic);
		
		public void onSubreplyPublished(TTopicCommentBaseInfo commentInfo, int reserved1, Topic topic);
		
		public void onPublishFailed(int errCode, String errMsg);
		
	}
	
	/**
	 * Supplies the position sent with mode 2 comments, as an int.
	 */
	public interface PositionProvider {
		public int getCurrentPosition();
	}
	
}
