/*
 * Drives the input panel for posting bullet comments on a video post, and switches its layout
 * between full-screen and windowed modes. A show call stores the post and timestamp and keys the
 * draft by post id. A submit shows the progress dialog and sends the text through the requester;
 * CommentSendCallback then closes the dialog and notifies the bridge and result listeners. Placing
 * the panel after the keyboard appears is done on the UI thread by CommentPanelLayoutTask.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TAddBulletCurtainRsp;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.text.comment.kpswitch.KeyboardPanelUtil;

import unnamed.CommentRequester;

public class CommentPanelController extends CommentInputController {
    /**
     * Log tag that CommentSendCallback also uses.
     */
    static final String TAG = CommentPanelController.class.getSimpleName();

    /**
     * Shown on each submit and dismissed by CommentSendCallback on both success and error.
     */
    final ProgressDialog progressDialog;
    final private CommentRequester commentSender = new CommentRequester();
    /**
     * Built once with no Finishable and reused for every send.
     */
    private ActivityRequestCallback<TAddBulletCurtainRsp> sendCallback = new CommentSendCallback(this, null);

    /**
     * Set by the show calls and read by submit and by the send callback for its id, so a show call
     * must come before any submit.
     */
    PictextBean pictext;
    CommentInputPanel.CommentListener bridgeListener;
    CommentResultListener resultListener;

    /**
     * Sent with every bullet comment; it holds the value from the last show call.
     */
    private long timestamp;
    private PositionProvider positionProvider;
    private int position;

    public interface CommentResultListener {
        void onCommentSuccess(TPictextCommentInfo info, int remainNum, PictextBean pictextBean);

        void onCommentFailed(int code, String message);
    }

    interface PositionProvider {
        int getPosition();
    }

    public CommentPanelController(Activity activity, ListView commentList, ListAdapter adapter) {
        super(activity, commentList, adapter);
        progressDialog = new ProgressDialog(activity, R.style.ju);
    }

    public void showCommentPanel(PictextBean pictext, int position, long timestamp) {
        showCommentPanelWithView(pictext, 0, null, 0, position, timestamp, null, false);
    }

    public void showCommentPanelWithView(PictextBean pictext, int rootViewPaaddingTop, View anchor, int anchorGap,
                                         int position, long timestamp, String draft, boolean bringAnchorTop) {
        showCommentPanelFull(pictext, rootViewPaaddingTop, anchor, anchorGap, position, timestamp, draft, true, true,
                bringAnchorTop);
    }

    public void showCommentPanelFull(PictextBean pictext, int rootViewPaaddingTop, View anchor, int anchorGap,
                                     int position, long timestamp, String draft, boolean enableAutoScroll,
                                     boolean enableUpdate, boolean bringAnchorTop) {
        super.showInputPanel(rootViewPaaddingTop, anchor, anchorGap, draft, enableAutoScroll, enableUpdate,
                bringAnchorTop);
        // In full screen the panel is pinned to the top and parked 100dp above it until
        // CommentPanelLayoutTask moves it. The overlay stays off until then, and the edit box is
        // capped at 34dp. Windowed mode gets an 82dp box and an active overlay.
        if (createPanel()) {
            overlay.setEnabled(false);
            ((FrameLayout.LayoutParams) commentPanel.getLayoutParams()).gravity = Gravity.TOP;
            float y = -InputMethodUtils.dpToPx(100f, getActivity());
            commentPanel.setY(y);
            commentPanel.getEditText().setMaxHeight(DisplayUtils.dpToPx(34f));
        } else {
            commentPanel.getEditText().setMaxHeight(DisplayUtils.dpToPx(82f));
            overlay.setEnabled(true);
        }
        commentPanel.setCommentModel(1);
        this.pictext = pictext;
        // This is the same key string that CommentSendCallback removes after a successful send.
        this.setDraftKey(String.valueOf(pictext.id));
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public void hideInputPanel() {
        // Gravity goes back to BOTTOM. Passing the same params object to setLayoutParams makes the
        // view lay itself out again, which changing the field alone does not do.
        super.hideInputPanel();
        ((FrameLayout.LayoutParams) commentPanel.getLayoutParams()).gravity = Gravity.BOTTOM;
        commentPanel.setLayoutParams(commentPanel.getLayoutParams());
    }

    @Override
    protected void notifySubmit(String content) {
        progressDialog.show();
        // The sent position is read from the provider at submit time; with no provider it is 0.
        int position = positionProvider != null ? positionProvider.getPosition() : 0;
        commentSender.sendBulletCurtain(String.valueOf(pictext.id), content, position, timestamp, sendCallback);
    }

    public void setBridgeListener(CommentInputPanel.CommentListener listener) {
        this.bridgeListener = listener;
    }

    public void setPositionProvider(PositionProvider provider) {
        this.positionProvider = provider;
    }

    public void setResultListener(CommentResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    protected void onVisibilityChanged(boolean isShow) {
        // Positioning is handed to CommentPanelLayoutTask on the UI thread, whatever thread
        // reports the change.
        ThreadPool.runOnUiThread(new CommentPanelLayoutTask(this, isShow));
    }

    @Override
    protected void clearPanelState() {
        // In full screen the keyboard is hidden and the panel is put back at the bottom, instead
        // of the superclass clearing.
        if (createPanel()) {
            InputMethodUtils.hideSoftInput(getActivity(), commentPanel);
            hideInputPanel();
        } else {
            super.clearPanelState();
        }
    }

    @Override
    protected void dismissPanel() {
        // In full screen dismissal is skipped, so the panel stays where it is.
        if (!createPanel()) {
            super.dismissPanel();
        }
    }

    /**
     * True when the activity shows full screen. Every layout branch in this
     * controller depends on it.
     */
    final boolean createPanel() {
        return KeyboardPanelUtil.isFullScreen(getActivity());
    }
}
