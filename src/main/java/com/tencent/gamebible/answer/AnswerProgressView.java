/*
 * TextView that shows quiz progress as "progress / total", with total defaulting to 10; as a
 * QuestionNavigator it advances by one on each showNext.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnswerProgressView extends TextView implements QuestionNavigator {
	private int progress = 0;
	private int total = 10;

	public AnswerProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AnswerProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void showNext() {
		setProgress(progress + 1);
	}

	@Override
	public void release() {

	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The text is refreshed only here, so a setTotal call shows up only at the next setProgress or
	 * showNext.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		setText(String.format("%d / %d", this.progress, total));
	}
}
