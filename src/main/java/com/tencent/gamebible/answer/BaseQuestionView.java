/*
 * Vertical layout that renders one question: its text, with the game name as a smaller bracketed
 * heading when present, its first picture if there is one, and its choices in a ChoiceListView.
 * Child views are inflated and bound only on the first setQuestion call, so useCompactLayout has
 * effect only when it is called before that first call.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class BaseQuestionView extends LinearLayout {
	@Bind(R.id.a50)
	TextView questionContent;
	@Bind(R.id.a51)
	GameBibleAsyncImageView question_thumb;

	@Bind(R.id.a52)
	ChoiceListView choiceView;

	Question question;

	/**
	 * Empty here; subclasses can override it.
	 */
	protected void onChoiceClick(ChoiceListView choiceListView, Question question, Question.Choice value) {

	}

	int layoutResId = R.layout.k1;
	boolean inflated = false;

	public void setQuestion(Question question) {
		if (!inflated) {
			setOrientation(VERTICAL);
			inflate(getContext(), layoutResId, this);
			ButterKnife.bind(this);
			inflated = true;
		}

		this.question = question;

		if (TextUtils.isEmpty(question.gameName)) {
			questionContent.setText(question.text);
		} else {
			SpannableStringBuilder builder = new SpannableStringBuilder(String.format("[ %s ]\n%s", question.gameName, question.text));

			// Shrinks the "[ name ]" heading to 75%. The span covers the name length plus four for
			// the brackets and spaces; for example, name "LoL" covers indices 0 to 6 and leaves
			// the newline and the text at full size.
			builder.setSpan(new RelativeSizeSpan(0.75f), 0, question.gameName.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			questionContent.setText(builder);
		}

		String imgUrl = null;
		// Only the first URL is used; a null or empty list, or an empty first URL, hides the
		// thumbnail.
		if (question.picUrls != null && question.picUrls.size() > 0) {
			imgUrl = question.picUrls.get(0);
		}

		if (TextUtils.isEmpty(imgUrl)) {
			question_thumb.setVisibility(GONE);
		} else {
			question_thumb.setVisibility(VISIBLE);
			question_thumb.loadImage(imgUrl);
		}

		// The compact question layout is paired with the larger choice rows.
		if (layoutResId == R.layout.k2) {
			choiceView.useLargeLayout();
		}

		// Choices are rebuilt on every call, with a new BaseQuestionForwarder wrapping this view
		// as the listener.
		choiceView.setChoices(question.choices, new BaseQuestionForwarder(this));
	}

	public void useCompactLayout() {
		layoutResId = R.layout.k2;
	}

	public BaseQuestionView(Context context) {
		super(context);
	}

	public BaseQuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseQuestionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
