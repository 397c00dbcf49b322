/*
 * Sets up the shared comment input panel for chat: text colors, immediate focus on the edit box, a
 * send label, send and action controls shown, and emoji input reported as off.
 */
package com.tencent.gamebible.chat.chatting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.comment.CommentPanel;

public class ChatFooterPanel extends CommentPanel {
	
	private Context context;

    public ChatFooterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;
        // initPanel uses the inherited editText, sendButton and actionLayout, so it runs only
        // after super() has returned.
        initPanel();
    }

    public ChatFooterPanel(Context context) {
        super(context);
        
        this.context = context;
        initPanel();
    }

    @Override
    protected void onFooterReset() {
        super.onFooterReset();
    }

    private void initPanel() {
        editText.setHintTextColor(context.getResources().getColor(R.color.q));
        editText.setTextColor(context.getResources().getColor(R.color.n));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Requesting focus in both normal and touch mode leaves the input ready as soon as the
        // panel is built.
        editText.requestFocus();
        editText.requestFocusFromTouch();
        sendButton.setText("\u53d1\u9001");
        
        showActionButtons();
    }
    
    public void showActionButtons() {
        sendButton.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
    }


	@Override
	protected boolean isEmojiEnabled() {
		return false;
	}
}
