/*
 * Vertical list of tappable answer rows built from a question's choices; each row shows the choice
 * key in a custom font and the choice value. Row views are cached in itemViews and reused by
 * position across setChoices calls. Each row carries its Choice as its tag, so markCorrect and
 * markWrong can find it with findViewWithTag. markCorrect can also float a "+score" label from the
 * chosen row on the root view and fade it out. useLargeLayout must be called before setChoices for
 * the row layout and sizes to change.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ChoiceListView extends LinearLayout {
	/**
	 * Copy of the last non-empty choice list passed in.
	 */
	private ArrayList<Question.Choice> choices;
	/**
	 * Grows to the largest choice count seen and is never shrunk, so a later, shorter list leaves
	 * trailing holders detached but kept.
	 */
	private ArrayList<ChoiceItemHolder> itemViews;
	int itemLayoutRes = R.layout.jy;

	TextView scorePopup;

	public interface OnChoiceClickListener {
		void onChoiceClick(ChoiceListView choiceListView, Question.Choice value);
	}

	boolean largeLayout;

	/**
	 * Loaded once, when the class is initialised, from the app assets; DailyAnswerFragment reuses
	 * it for its own text views.
	 */
	static Typeface typeface = Typeface.createFromAsset(ComponentContext.getContext().getAssets(), "fonts/Fragma_Medium.ttf");

	public void setChoices(final ArrayList<Question.Choice> choices, OnChoiceClickListener listener) {
		// Null or empty input clears the rows and returns before the listener is used.
		if (choices == null || choices.isEmpty()) {
			if (this.choices != null) {
				this.choices.clear();
			}
			removeAllViews();
			return;
		}

		if (itemViews == null) {
			itemViews = new ArrayList<ChoiceItemHolder>();
		}

		// Copied, so later changes to the caller's list do not change which choices are shown.
		this.choices = new ArrayList<Question.Choice>(choices);
		final ChoiceClickListener clickListener = new ChoiceClickListener(this, listener);

		// Rows are detached first because a reused holder's view would otherwise already have this
		// parent when it is added again.
		removeAllViews();

		int width = 0;
		int height = 0;
		int margin = 0;
		// Large rows are 205x48 dp with 2 dp gaps; normal rows are 290x68 dp with 4 dp gaps.
		if (largeLayout) {
			width = DisplayUtils.dpToPx(205);
			height = DisplayUtils.dpToPx(48);
			margin = DisplayUtils.dpToPx(2);
		} else {
			width = DisplayUtils.dpToPx(290);
			height = DisplayUtils.dpToPx(68);
			margin = DisplayUtils.dpToPx(4);
		}

		for (int i = 0; i < this.choices.size(); i++) {
			Question.Choice choice = this.choices.get(i);
			View itemView;

			ChoiceItemHolder holder;

			// Reuses the holder at this position if one exists; otherwise inflates a row and
			// caches its title and score views.
			if (i < itemViews.size()) {
				holder = itemViews.get(i);
			} else {
				itemView = inflate(getContext(), itemLayoutRes, null);

				holder = new ChoiceItemHolder();
				holder.itemView = itemView;
				holder.titleView = (TextView) itemView.findViewById(R.id.a4z);
				holder.scoreView = (TextView) itemView.findViewById(R.id.f9);
				itemViews.add(holder);
			}

			bindItem(choice, holder);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

			// Only rows after the first get the top gap, so n rows have n-1 gaps.
			if (i > 0)
				params.topMargin = margin;

			addView(holder.itemView, params);

			holder.itemView.setOnClickListener(clickListener);
			// The tag is how markCorrect and markWrong locate this row from its Choice.
			holder.itemView.setTag(choice);
		}

		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	}

	private void bindItem(Question.Choice choice, ChoiceItemHolder holder) {
		holder.titleView.setTypeface(typeface);
		holder.titleView.setText(choice.key);
		holder.scoreView.setText(choice.value);
	}

	private static class ChoiceItemHolder {
		View itemView;
		TextView titleView;
		TextView scoreView;
	}

	public ChoiceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public ChoiceListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ChoiceListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
	}

	/**
	 * Finds the row tagged with choice and returns after styling it; does nothing if no rows were
	 * ever built or no row matches. isCorrect picks the correct background and, when the root view
	 * is a ViewGroup, the score popup; otherwise it uses the other background.
	 */
	public void markCorrect(boolean isCorrect, int score, Question.Choice choice) {
		if (itemViews == null || itemViews.isEmpty())
			return;

		View correctView = findViewWithTag(choice);
		ChoiceItemHolder iterator;
		Iterator<ChoiceItemHolder> iter = itemViews.iterator();
		while (iter.hasNext()) {
			iterator = iter.next();
			if (iterator.itemView == correctView) {
				iterator.titleView.setVisibility(View.INVISIBLE);
				iterator.scoreView.setTextColor(0xffffffff);
				if (isCorrect) {
					iterator.itemView.setBackgroundResource(R.drawable.jt);

					if (scorePopup == null) {
						scorePopup = (TextView) inflate(getContext(), R.layout.k0, null);
					}

					if (getRootView() != null && getRootView() instanceof ViewGroup) {
						int[] location = new int[2];
						iterator.itemView.getLocationOnScreen(location);
						((ViewGroup) getRootView()).removeView(scorePopup);
						((ViewGroup) getRootView()).addView(scorePopup);
						// The single popup is removed and re-added above so that it sits on top,
						// then any running fade is cancelled and alpha reset so a repeat starts
						// fully visible.
						scorePopup.animate().cancel();
						scorePopup.setAlpha(1f);
						// Screen coordinates are used directly as positions in the root view,
						// placing the popup at the row's top-left corner.
						scorePopup.setX(location[0]);
						scorePopup.setY(location[1]);
						scorePopup.setText(String.format("+%d", score));
						scorePopup.getLayoutParams().height = scorePopup.getLayoutParams().width = DisplayUtils
								.dpToPx(32);
						// The popup rises 75 dp while fading out over one second.
						scorePopup.animate().alpha(0f).yBy(-DisplayUtils.dpToPx(75)).setDuration(1000)
								.setListener(new RemoveViewAnimatorListener(this)).start();
					}
				} else {
					iterator.itemView.setBackgroundResource(R.drawable.jr);
				}
				return;
			}
		}
	}

	/**
	 * Restores the title, switches the score text colour and sets another background on the row
	 * tagged with choice; it does nothing if no rows exist or none matches.
	 */
	public void markWrong(Question.Choice choice) {
		if (itemViews == null || itemViews.isEmpty())
			return;

		View correctView = findViewWithTag(choice);
		ChoiceItemHolder iterator;
		Iterator<ChoiceItemHolder> iter = itemViews.iterator();

		while (iter.hasNext()) {
			iterator = iter.next();
			if (iterator.itemView == correctView) {
				iterator.titleView.setVisibility(View.VISIBLE);
				iterator.scoreView.setTextColor(0xff8e6836);
				iterator.itemView.setBackgroundResource(R.drawable.js);
				return;
			}
		}
	}

	/**
	 * Affects only rows inflated after this call; the sizes take effect at the next setChoices.
	 */
	public void useLargeLayout() {
		largeLayout = true;
		itemLayoutRes = R.layout.jz;
	}
}
