/*
 * CommentPanel variant that serves only as an emoji panel for an editor living elsewhere. It hides
 * its own edit text and keeps the send button invisible. attachEditText points the inherited
 * editText, the face panel and PanelSwitchHelper at an outside ChatplugEditText. The editor can be
 * supplied to the constructor or attached later, as PublishActivity does.
 */
package com.tencent.gamebible.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.comment.ChatplugEditText;
import com.tencent.gamebible.text.comment.CommentPanel;
import com.tencent.gamebible.text.comment.kpswitch.PanelSwitchHelper;

public class FaceKeyBordPanel extends CommentPanel {

    /**
     * Field initializers run before the constructor body, so the listener exists by the time
     * initView registers it.
     */
    private CommentPanelListener panelListener = new FaceKeyBoardListener(this);
    private Context context;

    public FaceKeyBordPanel(Context context) {
        this(context, null, null);
        this.context = context;
    }

    public FaceKeyBordPanel(Context context, AttributeSet attrs) {
        this(context, null, attrs);
        this.context = context;
    }

    public FaceKeyBordPanel(Context context, ChatplugEditText edit, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initView, which reads dimensions through this context.
        this.context = context;
        initView(edit);
    }

    private void initView(ChatplugEditText edit) {

        this.setMinimumHeight(context.getResources().getDimensionPixelOffset(R.dimen.aj));

        // Assumes the inherited send and face buttons sit in a LinearLayout; the casts fail
        // otherwise.
        LinearLayout.LayoutParams faceSendLayoutParams = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
        faceSendLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.kd);
        sendButton.setLayoutParams(faceSendLayoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) faceButton.getLayoutParams();
        layoutParams2.weight = 0;
        layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The built-in editor stays hidden; the panel only drives the external editor attached
        // below.
        editText.setVisibility(View.GONE);
        resetPanels();
        if (edit != null) {
            attachEditText(edit);
        }
        this.setCommentPanelListener(panelListener);

    }

    @Override
    protected boolean isExtendEnabled() {
        return false;
    }

    /**
     * 绑定输入框
     *
     * @param edit
     */
    public void attachEditText(ChatplugEditText edit) {
        // Replacing the inherited field makes later CommentPanel code operate on the attached
        // editor instead of the hidden one.
        this.editText = edit;
        facePanel.setFaceEditText(edit);
        PanelSwitchHelper.attach(facePanel, panelLayout, edit, panelSwitchListener);
    }

    public void resetPanels() {
        // INVISIBLE rather than GONE keeps the button's space in the row.
        sendButton.setVisibility(View.INVISIBLE);
        panelLayout.setVisibility(View.VISIBLE);
    }

}
