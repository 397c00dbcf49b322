/*
 * Shows and hides a bottom-anchored comment input panel over an activity's content view, with a
 * full-screen overlay view beneath it that takes touches aimed at the page behind. showInputPanel
 * builds the panel and overlay through createPanel when needed, stores the anchor position, offset
 * and flags, makes both views visible and then either focuses the edit text with the keyboard or
 * scrolls the list toward the anchor. hideInputPanel hides both views, saves or drops the draft
 * under draftKey and tells an InputPanelHost activity. getEditText, appendText, clearDraft and
 * insertAtUser read commentPanel without a null check, so showInputPanel must have run first.
 */
package com.tencent.gamebible.pictext;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.publish.controller.AtUserHelper;
import com.tencent.gamebible.text.comment.CommentCache;
import com.tencent.gamebible.text.comment.CommentPanel;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import unnamed.AdapterFactory;
import unnamed.AdapterPositions;
import unnamed.ConditionalLog;

public class CommentInputController {
    static final String TAG = CommentInputController.class.getSimpleName();
    private final Activity activity;
    final ListView listView; // 列表视图对象
    private final ListAdapter listAdapter; // 列表适配器
    protected AtUserHelper publishController;
    public CommentPanelView commentPanel; // 评论控件
    public View overlay;
    TextWatcher textWatcher;
    int anchorPosition; //评论操作所针对的对象的位置
    int anchorOffset; //锚视图相对于列表顶端的偏移
    View anchorView;
    private CommentSubmitListener submitListener;
    /**
     * Overwritten by every showInputPanel call; the default only holds until the first show.
     */
    boolean keepFocus = true;
    boolean autoScroll; //弹起键盘时是否自动滚动至锚视图
    /**
     * Handed unchanged to InputPanelHost.onInputPanelHidden when the panel is hidden.
     */
    boolean cancelled = false;
    /**
     * Cache key under which hideInputPanel stores the draft and showInputPanel reads it back; call
     * setDraftKey before showing so both use the same entry.
     */
    private String draftKey = "";
    private CommentPanel.CommentPanelListener panelListener = new CommentPanelCallback(this);
    private CommentPanel.StateListener imeVisibleListener = new ImmShowListener(this);

    public CommentInputController(Activity activity) {
        // No list or adapter, so scrollToAnchor always skips its work for a controller built this
        // way.
        this(activity, null, null);
    }

    public CommentInputController(Activity activity, ListView listView, ListAdapter listAdapter) {
        this.activity = activity;
        this.listView = listView;
        this.listAdapter = listAdapter;
        publishController = new AtUserHelper();
    }

    /**
     * show input panel
     */
    public void showInputPanel(int position, View anchorView, int anchorOffset, String hint, boolean focus,
                               final boolean scroll, boolean keepFocus) {
        // The panel is rebuilt when it was never created or has been detached from the view tree;
        // each rebuild adds a fresh overlay and panel to the content view.
        if (commentPanel == null || commentPanel.getParent() == null) {
            createPanel();
        }
        ViewParent parent = commentPanel.getParent();
        ConditionalLog.debug(TAG, "parent:" + parent);
        ConditionalLog.debug(TAG, "showInputPanel:" + position);
        anchorPosition = position;
        this.anchorOffset = anchorOffset;
        this.keepFocus = keepFocus;

        this.autoScroll = scroll;
        // Attached on every show and removed again in dismissPanel.
        commentPanel.getCommentPanel().setOnIMMVisibleListener(imeVisibleListener);
        commentPanel.getCommentPanel().onShowPanel();
        // show comment panel
        this.anchorView = anchorView;
        if (commentPanel.getVisibility() != View.VISIBLE) {
            commentPanel.setVisibility(View.VISIBLE);
        }
        if (overlay.getVisibility() != View.VISIBLE) {
            overlay.setVisibility(View.VISIBLE);
        }

        // Focus takes priority, so with focus set no scroll runs here; the scroll flag then
        // survives only in autoScroll.
        if (focus) // focus the input and show the soft keyboard
            commentPanel.focusAndShowKeyboard();
            // otherwise scroll the list to the anchor
        else if (scroll)
            scrollToAnchor();

        commentPanel.getCommentPanel().getEditText().setHint(hint);
        //用于恢复草稿
        ChatplugEditText editText = commentPanel.getCommentPanel().getEditText();
        // String.valueOf turns a null key into the text "null", whereas hideInputPanel passes
        // draftKey as it is.
        String draft = CommentCache.getInstance().getDraft(String.valueOf(draftKey));
        final String tmpDraft = draft;
        final ChatplugEditText tmp = editText;
        // The draft and the edit text are handed to TextHighlightRunnable on the thread pool after
        // a 50 ms delay, not applied in this call.
        ThreadPool.postDelayed(new TextHighlightRunnable(this,tmpDraft, tmp), 50);

        // notify input panel shown
        if (activity instanceof InputPanelHost) {
            ((InputPanelHost) activity).onInputPanelShown(focus);
        }
    }

    private void createPanel() {
        final Activity activity = this.activity;
        final CommentPanelView commentPanel = new CommentPanelView(activity);
        this.commentPanel = commentPanel;

        // Created once and reused, so a rebuilt panel gets the same watcher instance.
        if (textWatcher == null) {
            textWatcher = new MentionTextWatcher(this);
        }
        commentPanel.getCommentPanel().getEditText().addTextChangedListener(textWatcher);

        // create and add overlay to block clicks on the background view
        ViewGroup content = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        overlay = new View(activity);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                             ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setOnTouchListener(new CommentTouchListener(this));

        // add comment panel
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                    Gravity.BOTTOM);
        content.addView(this.commentPanel, lp);

        // Both start hidden; showInputPanel makes them visible.
        this.commentPanel.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);

        this.commentPanel.getCommentPanel().setCommentPanelListener(panelListener);
    }

    protected void clearPanelState() {

        commentPanel.getCommentPanel().resetPanel();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setDraftKey(String draftKey) {
        this.draftKey = draftKey;
    }

    /**
     * Removes the draft under the given key, which need not be the current draftKey, and empties
     * the field.
     */
    public void clearDraft(String tmpDraftKey){
        CommentCache.getInstance().removeDraft(tmpDraftKey);
        commentPanel.getEditText().setText(null);
    }

    public void appendText(CharSequence text) {
        // The watcher is detached so this programmatic append does not reach MentionTextWatcher,
        // then reattached afterwards.
        commentPanel.getEditText().removeTextChangedListener(textWatcher);
        commentPanel.getEditText().append(text);
        commentPanel.getEditText().addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return commentPanel.getEditText();
    }


    /**
     * hide input panel
     */
    public void hideInputPanel() {
        // hide panel
        dismissPanel();
        // hide overlay
        if (overlay.getVisibility() != View.GONE)
            overlay.setVisibility(View.GONE);

        // Non-empty text is saved. Emptying the box removes an older draft from the cache.
        String draft = commentPanel.getCommentPanel().getEditText().getText().toString();
        // Reads the panel's text, so the panel must already exist when hiding.
        if (!TextUtils.isEmpty(draft)) {
            CommentCache.getInstance().saveDraft(this.draftKey, draft);
        } else {
            CommentCache.getInstance().removeDraft(this.draftKey);
        }

        // notify input panel hidden
        if (activity instanceof InputPanelHost) {
            ((InputPanelHost) activity).onInputPanelHidden(cancelled);
        }
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onVisibilityChanged(boolean shown) {} // do nothing by default

    /**
     * Does nothing when the panel is already GONE; the overlay is left to hideInputPanel.
     */
    protected void dismissPanel() {
        if (commentPanel.getVisibility() != View.GONE) {
            commentPanel.getCommentPanel().setOnIMMVisibleListener(null);
            commentPanel.getCommentPanel().onHidePanel();
            commentPanel.setVisibility(View.GONE);
        }
    }

    protected void notifySubmit(String text) {
        // Without a listener the submitted text is dropped.
        if (submitListener != null)
            submitListener.onCommentSubmit(text);
    }

    public void setSubmitListener(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface CommentSubmitListener {
        void onCommentSubmit(String commentContent);
    }

    /**
     * An activity implementing this gets the focus flag passed to showInputPanel and the cancelled
     * field on hide.
     */
    public interface InputPanelHost {

        void onInputPanelShown(boolean focused);

        void onInputPanelHidden(boolean cancelled);
    }

    // scroll to selection
    final void scrollToAnchor() {
        // Any of the three being null skips scrolling entirely.
        if (listView != null && anchorView != null && listAdapter != null) {
            int pos = anchorPosition;

            // Final position = header count + offset of listAdapter inside the wrapped AdapterFactory
            // + anchorPosition. Example: 2 headers, offset 5, anchor 3 gives 10.
            int adapterPos = computeAnchorPosition();
            ConditionalLog.debug(TAG, "startPos:" + adapterPos);
            pos += adapterPos;
            // The summed position is handed to SelectionScrollTask on the thread pool.
            ThreadPool.post(new SelectionScrollTask(this, pos));
        }
    }

    private int computeAnchorPosition() {
        int pos = 0;
        ListAdapter adapter = listView.getAdapter();

        // Only one header wrapper is unwrapped; with a plain adapter the result is 0, so the final
        // position equals anchorPosition.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter helper = (HeaderViewListAdapter) adapter;
            pos += helper.getHeadersCount();
            adapter = helper.getWrappedAdapter();
        }

        if (adapter instanceof AdapterFactory) {
            pos += AdapterPositions.adapterPosition((AdapterFactory) adapter, listAdapter);
        }

        return pos;
    }

    public void insertAtUser(TAtItem atItem) {
        // The user id and name are handed to AtUserHelper together with the panel's edit text; a
        // ListRefreshTask follows after 50 ms.
        publishController.onAtTyped(getActivity(), commentPanel.getEditText(), atItem.uid, atItem.user_name);
        // run after a short delay
        ThreadPool.postDelayed(new ListRefreshTask(this), 50);
    }


    /**
     * Comment panel with pictures disabled, a 150-character limit and a send throttle tied to the
     * last publish time.
     */
    public static class CommentPanelView extends CommentPanel {

        static final String TAG = CommentPanelView.class.getSimpleName();
        private Toast toast;

        public CommentPanelView(Context context) {
            super(context);
            initPanel();
        }

        private void initPanel() {
            // A single toast is kept so canSend can reuse it and onCancelSend can dismiss it.
            toast = Toast.makeText(getContext(), getContext().getString(R.string.ho), Toast.LENGTH_SHORT);
            setMaxLength(150);

        }

        @Override
        protected boolean isPictureEnabled() {
            return false;
        }

        @Override
        protected boolean canSend() {
            // Sending is refused while the stored publish time is within 5000 ms either way, so
            // Math.abs also blocks a stored time up to 5 s in the future. Example: stored 10000,
            // now 14000 gives 4000, refused with the toast; at 15001 it is allowed. A missing key
            // reads as 0, which allows sending.
            long timeDiff = System.currentTimeMillis() - preferences.getLong("key_publish_time", 0);
            if (Math.abs(timeDiff) <= 5000L) {
                toast.show();
                return false;
            }
            return true;
        }

        @Override
        protected void onCancelSend() {
            toast.cancel();
        }

        public void focusAndShowKeyboard() {
            getEditText().requestFocus();
            // Focus is requested first so the soft keyboard opens for this field.
            InputMethodUtils.showSoftInput(getContext(), getEditText());
        }


        public void clearText() {
            getEditText().setText("");
        }



        /**
         * Returns the view itself, since the view is the CommentPanel.
         */
        public CommentPanel getCommentPanel() {
            return this;
        }

    }
}
