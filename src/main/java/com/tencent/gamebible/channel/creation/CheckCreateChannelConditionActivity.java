/*
 * Shows whether the user meets the conditions for creating a channel. onCreate hides the condition
 * list, disables the create button and asks CreateChannelManager for the check result through
 * CheckConditionCallback. refreshConditions then enables the button from createFlag and draws one
 * checkbox row per condition, with the first row ending in a link that opens a help page in
 * WebViewActivity.
 */
package com.tencent.gamebible.channel.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.webview.WebViewActivity;

public class CheckCreateChannelConditionActivity extends ActionBarActivity {

	/**
	 * Draws the appended link in the app's link color without an underline and opens the help page
	 * on tap.
	 */
	private class TermsClickableSpan extends ClickableSpan {

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(R.color.r));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {

			WebViewActivity.launch(CheckCreateChannelConditionActivity.this,
					"http://help.example/ydz/channel/integral.html");
		}
	}

	private CreateChannelManager presenter;

	private LinearLayout checkBoxContainer;
	private Button createButton;

	private ActivityRequestCallback<CreateCheckResult> conditionCallback = new CheckConditionCallback(this, this);
	private DebouncedClickListener buttonClickListener = new CheckConditionClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c0);
		setTitle(R.string.us);
		checkBoxContainer = (LinearLayout) findView(R.id.my);
		createButton = (Button) findView(R.id.mz);
		createButton.setOnClickListener(buttonClickListener);

		// Hidden and disabled until a result arrives, so the user cannot create a channel before
		// the check allows it.
		checkBoxContainer.setVisibility(View.GONE);
		createButton.setEnabled(false);

		presenter = new CreateChannelManager();
		presenter.loadCreateCheck(conditionCallback);

		new CreateCheckResult().createFlag = false;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, CheckCreateChannelConditionActivity.class);
		context.startActivity(intent);
	}

	void refreshConditions(CreateCheckResult data) {
		// A null result leaves the initial hidden and disabled state.
		if (data == null) {
			return;
		}

		createButton.setEnabled(data.createFlag);

		// The container is only ever made visible here; an empty list leaves whatever visibility
		// it already had.
		if (!data.conditions.isEmpty()) {
			checkBoxContainer.setVisibility(View.VISIBLE);
		}

		// Clearing first lets a repeated call redraw the rows without duplicates.
		checkBoxContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		int index = 0;

		for (CreateCheckResult.CreateCondition condition : data.conditions) {
			View content = inflater.inflate(R.layout.by, null);
			checkBoxContainer.addView(content);

			CheckBox checkBox = (CheckBox) content.findViewById(R.id.mv);
			checkBox.setChecked(condition.flag);

			TextView textView = (TextView) content.findViewById(R.id.mw);
			if (index++ == 0) {
				// first condition gets a clickable link appended after its info
				StringBuilder builder = new StringBuilder(condition.info);
				builder.append(" ");
				// Example: info "Level 5" plus the space gives length 8, so start is 8 and end is
				// 8 plus the link text's length; only that tail is clickable.
				int start = builder.length();
				builder.append(getString(R.string.gi));
				int end = builder.length();

				SpannableString spannableString = new SpannableString(builder.toString());
				TermsClickableSpan span = new TermsClickableSpan();
				spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				textView.setText(spannableString);
				// Without LinkMovementMethod the TextView would not pass taps to the span.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				textView.setText(condition.info);
			}
		}
	}
}
