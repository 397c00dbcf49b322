/*
 * Puts saved text and a cursor back into the comment panel's edit text and reopens the keyboard.
 * TopicCommentInput.insertAtUser posts it after showing the panel again.
 */
package com.tencent.gamebible.channel.detail;

import android.text.Editable;

class EditTextUpdater implements Runnable {

	final TopicCommentInput input; 
	final Editable text;
	final int cursor;
	EditTextUpdater(TopicCommentInput input, Editable text, int cursor) {
		this.input = input;
		this.text = text;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		input.commentPanel.getEditText().setText(text);
		// Clamps the cursor to the text length so setSelection always gets an index in range. For
		// example, a cursor of 12 on a 10-character text selects 10.
		if (cursor > input.commentPanel.getEditText().getText().length()) {
			input.commentPanel.getEditText().setSelection(input.commentPanel.getEditText().getText().length());
		} else {
			input.commentPanel.getEditText().setSelection(cursor);
		}
		input.commentPanel.showKeyboard();
	}
	
}
