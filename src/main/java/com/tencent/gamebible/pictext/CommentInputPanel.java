/*
 * Shows the comment input for one pictext and publishes what the user submits. Each public show
 * method ends in showPanel. showPanel sets the draft key from the bean id, opens the inherited
 * input panel, then stores the bean and the reply target ids. When the inherited controller calls
 * notifySubmit, the panel shows a progress dialog and sends the content with those stored ids.
 * CommentPublishCallback then reads bean, listener and progressDialog back from this panel to
 * finish the flow. showPanel must run before any submit, since notifySubmit reads bean.id.
 */
package com.tencent.gamebible.pictext;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;

import unnamed.CommentRequester;
import unnamed.ConditionalLog;

public class CommentInputPanel extends CommentInputController {
    static final String TAG = CommentInputPanel.class.getSimpleName();

    /**
     * A single callback instance is reused for every publish. It reads the panel's bean and
     * listener when the response arrives, not when the request was sent.
     */
    private ActivityRequestCallback<TPublishCommentRsp> publishCallback =
            new CommentPublishCallback(this, null);
    CommentListener listener;

    private final CommentRequester commentRequest = new CommentRequester();
    /**
     * Reply target for the next submit. show and showReply set all three ids to 0; only a direct
     * showReplyTo call passes other values.
     */
    private long replyCommentId;
    private long replyUserId;
    private long replyRootId;

    final ProgressDialog progressDialog;


    PictextBean bean;

    public CommentInputPanel(Activity activity, ListView listView, ListAdapter adapter) {
        super(activity, listView, adapter);
        progressDialog = new ProgressDialog(activity, R.style.ju);
    }

    /**
     * Opens with position 0, no anchor view, no hint and no reply target, and does not request the
     * soft keyboard.
     */
    public void show(PictextBean bean) {
        showReplyTo(bean, 0, null, 0, 0, 0, 0, null, false);
    }

    /**
     * Like show, but anchored to a list position and view with hint text, and it requests the soft
     * keyboard; the reply ids stay 0.
     */
    public void showReply(PictextBean bean, int anchorPosition, View anchorView, int anchorOffset,
                          String hintWords) {
        showReplyTo(bean, anchorPosition, anchorView, anchorOffset,
                0, 0, 0, hintWords, true);
    }

    /**
     * Always passes autoScroll and keepFocus as true; only showPanel lets a caller choose them.
     */
    public void showReplyTo(PictextBean bean, int anchorPosition, View anchorView, int anchorOffset,
                            long replyCommentId, long replyUserId, long replyRootId, String hintWords,
                            boolean showInputSoft) {
        showPanel(bean, anchorPosition, anchorView, anchorOffset, replyCommentId, replyUserId,
                replyRootId, hintWords, true, true, showInputSoft);
    }

    public void showPanel(PictextBean bean, int anchorPosition, View anchorView, int anchorOffset,
                          long replyCommentId, long replyUserId, long replyRootId, String hintWords,
                          boolean autoScroll, boolean keepFocus, boolean showInputSoft) {
        // The key is the bean id as a string. CommentPublishCallback removes the draft under the
        // same key after a successful publish.
        setDraftKey(String.valueOf(bean.id));
        super.showInputPanel(anchorPosition, anchorView, anchorOffset, hintWords, autoScroll, keepFocus, showInputSoft);
        this.bean = bean;
        ConditionalLog.debug(TAG, "showInputPanel:" + anchorPosition);
        // The ids are overwritten on every show, so an earlier reply target does not carry over
        // into a later top-level comment.
        this.replyCommentId = replyCommentId;
        this.replyUserId = replyUserId;
        this.replyRootId = replyRootId;
    }

    @Override
    protected void notifySubmit(String content) {
        // CommentPublishCallback dismisses this dialog on both the success and the error path.
        progressDialog.show();
        commentRequest.publishComment(content, bean.id, replyCommentId, replyUserId, replyRootId, publishCallback);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {
        void onCommentPublished(TPictextCommentInfo comment, int remainCount, PictextBean bean);

        void onCommentFailed(int resultCode, String resultMsg);
    }
}
