/*
 * A chat input box that caps input length as measured by FaceDrawables.countLength and widens a
 * partial selection out to the nearest '[' and ']' delimiters. The inner length filter and
 * getCurrentLength share the currentLength field, and getCurrentLength recounts only after
 * setMaxLength has installed the filter. setMaxIputType decides whether input is dropped or let
 * through once no room is left.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;

import com.tencent.gamebible.text.utils.element.SmileyElement;

import java.util.ArrayList;

import unnamed.LogDispatcher;
import unnamed.SmileyParser;

/**
 * 表情聊天输入框
 */

public class FaceInputEditText extends SupportFaceEditText {

	static final String TAG = FaceInputEditText.class.getSimpleName();
	/**
	 * Value 1 lets input through when no room is left; any other value drops it.
	 */
	private int inputType = 0;
	private int currentLength = 0;
	private boolean hasMaxLength = false;


	/**
	 * 最大长度过滤器
	 */
	public class MaxLengthFilter implements InputFilter {
		private int maxLength = Integer.MAX_VALUE;

		public MaxLengthFilter(int maxLength) {
			this.maxLength = maxLength;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			if (null == source)
				return null;
			currentLength = FaceDrawables.countLength(dest);
			// Room is the cap minus the length that remains once the replaced range dend - dstart
			// is removed; zero or less means nothing more fits.
			if (maxLength - (currentLength - (dend - dstart)) <= 0) // invalid input
			{
				if (inputType != 1) {
					return "";
				}
				return null;
			} else if (maxLength - (currentLength - (dend - dstart)) >= end
					- start) // the whole source fits
			{
				if (dend > dstart) {
					// Moves by one per edit, however many characters were inserted or removed.
					currentLength--;
				} else {
					currentLength++;
				}
				return null;
			} else {

				// A source for which FaceDrawables.isFaceSequence is true is accepted whole, even
				// past the cap.
				if (FaceDrawables.isFaceSequence(source)) {
					if (dend > dstart) {
						currentLength--;
					} else {
						currentLength++;
					}
					return null;
				}
				// Keeps only what fits: cap 10, current length 8, nothing replaced, and 4
				// characters pasted from 0 keep 0 to 2.
				int keep = maxLength - (currentLength - (dend - dstart)) + start;
				// Dropping a trailing high surrogate keeps a surrogate pair from being split; if
				// that leaves nothing, nothing is inserted.
				if (Character.isHighSurrogate(source.charAt(keep - 1))) {
					--keep;

					if (keep == start) {
						return "";
					}

				}

				return source.subSequence(start, keep);
			}

		}

	}

	public FaceInputEditText(Context context) {
		super(context);
		init(null);
	}

	public FaceInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public FaceInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {

		setEditableFactory(FaceFactories.getEditableFactory());
		hasMaxLength = false;
	}

	public void setMaxLength(int length) {

		// Replaces any filters set earlier with this one alone.
		InputFilter[] filters = new InputFilter[] {new MaxLengthFilter(length)};
		this.setFilters(filters);
		hasMaxLength = true;
	}

	/**
	 * 设置不能超出最大长度后的处理,默认不允许
	 * 
	 * @param maxInput 0 默认
	 */
	public void setMaxIputType(int maxInput) {

		inputType = maxInput;

	}
	/**
	 * 获取当前长度
	 */
	public int getCurrentLength() {
		// Without setMaxLength the last stored value, initially 0, is returned.
		if (hasMaxLength)
			this.currentLength = FaceDrawables
					.countLength((this.getText().toString()));
		Log.d("getDestLength", "length = " + currentLength);
		return this.currentLength;
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		if (selEnd < selStart) {
			// reversed selection is ignored
		} else if (selStart <= 0 && selEnd >= this.getText().length()) {
			super.onSelectionChanged(0, this.getText().length());
		} else if (selEnd == selStart) {
			super.onSelectionChanged(selStart, selEnd);
		} else {
			int moveStart = selStart, moveEnd = selEnd;
			try {
				CharSequence spannable = this.getText();
				CharSequence charseq = spannable.subSequence(selStart, selEnd);
				int firstStart = 0, lastEnd = 0;
				// Only the selected text is parsed, so element positions are relative to selStart.
				ArrayList<SmileyElement> group = SmileyParser.parse(new StringBuilder(charseq));

				if (null != group && !group.isEmpty()) {
					firstStart = group.get(0).start;// 选中块范围里第一个表情的起始位置
					lastEnd = group.get(group.size() - 1).end;// 选中块范围里最后一个表情的结束位置
				}

				// With no faces both bounds stay 0, so this test fails for a non-empty selection
				// and the forward search below runs.
				if (firstStart == 0 && lastEnd == charseq.length()) {
					super.onSelectionChanged(selStart, selEnd);
					return;
				}
				boolean bMove = false;

				if (firstStart != 0) { // 起始位不是表情起始
					// 向前找到表情的开始位置
					for (int i = selStart; i >= 0; i--) {
						String word = spannable.subSequence(i, i + 1)
								.toString();
						// Scans left from selStart itself for '['; a ']' met before selStart ends
						// the search so a finished code is not joined.
						if ("[".equals(word)) {
							moveStart = i;
							bMove = true;
							break;
						}
						if (i < selStart && "]".equals(word)) {
							break;
						}
					}
				}
				if (lastEnd != charseq.length()) {// 结束位不是表情结束
					// 向后找表情的结束位置
					for (int i = selEnd; i < spannable.length(); i++) {
						String word = spannable.subSequence(i, i + 1)
								.toString();
						if ("]".equals(word)) {
							moveEnd = i + 1;
							bMove = true;
							break;
						}
						// A '[' met first means the end is not inside a code, so the end stays.
						if ("[".equals(word)) {
							break;
						}
					}
				}
				if (bMove) {
					// The widened range is applied with setSelection instead of being passed to
					// super.
					setSelection(moveStart, moveEnd);
				} else {
					super.onSelectionChanged(selStart, selEnd);
				}
			} catch (Exception e) {
				LogDispatcher.error("jesus", "Exception=" + e.getMessage());
				e.printStackTrace();
				// On failure the range found so far, or the original one, is passed on.
				super.onSelectionChanged(moveStart, moveEnd);
			}
		}
	}
}
