package com.tencent.gamebible.text.comment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvevan.qqface.SupportFaceEditText;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.text.comment.kpswitch.PanelSwitchHelper;

/**
 * The comment and chat input bar: a face button, the input field (with a hint view over it) and a
 * send button in one row, a status line above and a tip line below it, an extend area for the
 * subclasses' own buttons, and the face panel that takes the keyboard's place.
 * Sending hands the trimmed text to the CommentPanelListener; a send is refused while canSend()
 * says no, which the subclasses use to keep 5 seconds between two comments ("key_publish_time").
 */
public class CommentPanel extends LinearLayout {

    public interface CommentPanelListener {
        /** The send button was pressed with this text. */
        void onSubmit(String content);

        /** The back key closed the keyboard while the input had focus. */
        void onCollapsed();

        /** The panel was shown. */
        void onExpanded();
    }

    /** Keyboard shown or hidden. */
    public interface StateListener {
        void onImmShow(boolean visible);
    }

    /** Face panel opened or closed. */
    public interface ToggleListener {
        void onStateChanged(boolean state);
    }

    /** A click on the input field. */
    public interface ItemClickListener {
        void onClick(View view);
    }

    /** A click on the send button, after the text went to the CommentPanelListener. */
    public interface ViewClickListener {
        void onClick(View view);
    }

    static final String PUBLISH_TIME_KEY = "key_publish_time";

    protected SharedPreferences preferences;
    protected TextView statusView;
    protected LinearLayout container;
    protected LinearLayout inputRow;
    protected CheckBox faceButton;
    protected ChatplugEditText editText;
    public TextView hintView;
    protected TextView sendButton;
    protected TextView tipView;
    protected LinearLayout actionLayout;
    protected FrameLayout panelLayout;
    protected FacePanel facePanel;

    private CommentPanelListener commentPanelListener;
    private StateListener immListener;
    private ToggleListener smileyListener;
    private ItemClickListener editClickListener;
    private ViewClickListener sendClickListener;
    private boolean keyboardShown;
    private int immHeight;
    private int commentModel;

    protected PanelSwitchHelper.PanelSwitchListener panelSwitchListener = new PanelSwitchHelper.PanelSwitchListener() {
        @Override
        public void onPanelSwitched(boolean panelShown) {
            faceButton.setChecked(panelShown);
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // the keyboard covers the bottom of the window: more than a quarter of it hidden
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int hidden = root.getHeight() - visible.bottom;
            boolean shown = hidden > root.getHeight() / 4;
            immHeight = shown ? hidden : 0;
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (immListener != null) {
                    immListener.onImmShow(shown);
                }
            }
        }
    };

    public CommentPanel(Context context) {
        this(context, null);
    }

    public CommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        preferences = context.getSharedPreferences("comment_panel", Context.MODE_PRIVATE);
        initViews(context);
    }

    private void initViews(Context context) {
        int padding = InputMethodUtils.dpToPx(8f, context);
        statusView = new TextView(context);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(padding, padding, padding, padding);
        container.addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        faceButton = new CheckBox(context);
        faceButton.setButtonDrawable(null);
        faceButton.setText("\u8868\u60c5");
        faceButton.setVisibility(isEmojiEnabled() ? VISIBLE : GONE);
        inputRow.addView(faceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        FrameLayout inputFrame = new FrameLayout(context);
        inputRow.addView(inputFrame, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editText = new ChatplugEditText(context);
        inputFrame.addView(editText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setVisibility(GONE);
        inputFrame.addView(hintView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        sendButton = new TextView(context);
        sendButton.setText("\u53d1\u9001");
        sendButton.setPadding(padding, padding, padding, padding);
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tipView = new TextView(context);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        actionLayout = new LinearLayout(context);
        actionLayout.setVisibility(GONE);
        addView(actionLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        panelLayout = new FrameLayout(context);
        addView(panelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        facePanel = new FacePanel(context);
        facePanel.setVisibility(GONE);
        panelLayout.addView(facePanel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        facePanel.setFaceEditText(editText);

        PanelSwitchHelper.attach(facePanel, panelLayout, editText, panelSwitchListener);
        faceButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchFacePanel(isChecked);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send(v);
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    editClickListener.onClick(v);
                }
            }
        });
        editText.setBackPressedListener(new SupportFaceEditText.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                if (commentPanelListener != null) {
                    commentPanelListener.onCollapsed();
                }
            }
        });
    }

    /** Whether the face button shows. */
    protected boolean isEmojiEnabled() {
        return true;
    }

    /** Whether the extend area under the input row shows with the panel. */
    protected boolean isExtendEnabled() {
        return true;
    }

    /** Whether a picture may go with the text; this panel sends text only. */
    protected boolean isPictureEnabled() {
        return false;
    }

    /** Whether a send may go now; a subclass that refuses says why. */
    protected boolean canSend() {
        return true;
    }

    /** The panel went away: a subclass drops what it showed about a refused send. */
    protected void onCancelSend() {
    }

    /** Called by resetPanel after the face panel and the extend area are closed. */
    protected void onFooterReset() {
    }

    void send(View v) {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content) || !canSend()) {
            return;
        }
        preferences.edit().putLong(PUBLISH_TIME_KEY, System.currentTimeMillis()).apply();
        if (commentPanelListener != null) {
            commentPanelListener.onSubmit(content);
        }
        if (sendClickListener != null) {
            sendClickListener.onClick(v);
        }
    }

    private void switchFacePanel(boolean show) {
        if (show == (facePanel.getVisibility() == VISIBLE)) {
            return;
        }
        if (show) {
            hideKeyboard();
            panelLayout.setVisibility(VISIBLE);
            facePanel.setVisibility(VISIBLE);
        } else {
            facePanel.setVisibility(GONE);
            // Hidden along with the panel as focus leaves the field: focus stays where it went.
            if (isShown() || editText.hasFocus()) {
                editText.requestFocus();
                InputMethodUtils.showSoftInput(getContext(), editText);
            }
        }
        faceButton.setChecked(show);
        if (smileyListener != null) {
            smileyListener.onStateChanged(show);
        }
    }

    public ChatplugEditText getEditText() {
        return editText;
    }

    public void setCommentPanelListener(CommentPanelListener listener) {
        this.commentPanelListener = listener;
    }

    public void setOnIMMVisibleListener(StateListener listener) {
        this.immListener = listener;
    }

    public void setOnSimleyBtnClickListener(ToggleListener listener) {
        this.smileyListener = listener;
    }

    public void setOnEditTextOnclikListener(ItemClickListener listener) {
        this.editClickListener = listener;
    }

    public void setOnSendClickListener(ViewClickListener listener) {
        this.sendClickListener = listener;
    }

    public void setMaxLength(int maxLength) {
        editText.setMaxLength(maxLength);
    }

    public void setHintText(String hint) {
        hintView.setText(hint);
    }

    public void setHintViewVisibility(int visibility) {
        hintView.setVisibility(visibility);
    }

    /**
     * 0: the full panel; 1: a single reply line (over a full-screen video) without the face
     * button or the extend area.
     */
    public void setCommentModel(int model) {
        this.commentModel = model;
        faceButton.setVisibility(model == 0 && isEmojiEnabled() ? VISIBLE : GONE);
        if (model != 0) {
            switchFacePanel(false);
            actionLayout.setVisibility(GONE);
        }
    }

    /** The panel was shown (by the controller that holds it). */
    public void onShowPanel() {
        if (isExtendEnabled() && commentModel == 0) {
            actionLayout.setVisibility(VISIBLE);
        }
        if (commentPanelListener != null) {
            commentPanelListener.onExpanded();
        }
    }

    /** The panel is being hidden (by the controller that holds it). */
    public void onHidePanel() {
        resetPanel();
        hideKeyboard();
        onCancelSend();
    }

    /** Closes the face panel and the extend area. */
    public void resetPanel() {
        switchFacePanel(false);
        actionLayout.setVisibility(GONE);
        onFooterReset();
    }

    /** Closes the face panel and the keyboard. */
    public void hidePanel() {
        if (facePanel.getVisibility() == VISIBLE) {
            facePanel.setVisibility(GONE);
            faceButton.setChecked(false);
        }
        hideKeyboard();
    }

    /** Opens the face panel in the keyboard's place. */
    public void showFacePanel() {
        switchFacePanel(true);
    }

    /** Closes the face panel and gives the keyboard back. */
    public void hideFacePanel() {
        switchFacePanel(false);
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public void showKeyboard() {
        editText.requestFocus();
        InputMethodUtils.showSoftInput(getContext(), editText);
    }

    /** The keyboard's height while it shows, else 0. */
    public int getIMMHeight() {
        return immHeight;
    }

    public void hideKeyboard() {
        InputMethodUtils.hideSoftInput(getContext(), editText);
    }

    public void clearInput() {
        editText.setText("");
    }

    /** After a send went through: the keyboard and the face panel close, the holder is told. */
    public void collapse() {
        hidePanel();
        editText.clearFocus();
        if (commentPanelListener != null) {
            commentPanelListener.onCollapsed();
        }
    }

    /**
     * A back press closes an open face panel first; returns whether it did.
     */
    public boolean handleBackPressed(Activity activity) {
        if (facePanel.getVisibility() == VISIBLE) {
            switchFacePanel(false);
            InputMethodUtils.hideSoftInput(activity, editText);
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        super.onDetachedFromWindow();
    }
}
