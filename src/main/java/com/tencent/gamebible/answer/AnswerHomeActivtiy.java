/*
 * Home screen for the daily answer feature: it shows a cover image and an optional numbered rules
 * panel, both read from the launching intent, plus buttons that start the quiz, open scores or
 * rankings, or close the screen. While the rules panel is open, the three action buttons are faded
 * to alpha 0, and each click handler checks that alpha so a hidden button ignores taps. onCreate
 * must bind views before the intent extras are applied to them.
 */
package com.tencent.gamebible.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.answer.rank.RankListActivity;
import com.tencent.gamebible.answer.rank.ScoreListActivity;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.Iterator;
import java.util.List;

public class AnswerHomeActivtiy extends ActionBarActivity {
	@Bind(R.id.em)
	Button btnRank;
	@Bind(R.id.el)
	Button btnMyScore;
	@Bind(R.id.eh)
	GameBibleAsyncImageView activityCover;
	@Bind(R.id.eo)
	Button btnRule;
	@Bind(R.id.en)
	TextView txtRule;
	@Bind(R.id.ej)
	Button btnStartAnwser;

	@Bind({ R.id.em, R.id.el, R.id.ej })
	List<View> alphaAnimationViews;

	@OnClick(R.id.ej)
	void startAnswer() {
		// Alpha is exactly 0 only once the fade started by showRule has finished; during the 200
		// ms fade the button still responds.
		if (btnStartAnwser.getAlpha() != 0) {
			AnswerNavigator.startDailyAnswer(this);
			ThreadPool.postDelayed(new FinishActivityRunnable(this), 100);
		}
	}

	@OnClick(R.id.el)
	void gotoMyScore() {
		if (btnMyScore.getAlpha() != 0) {
			ScoreListActivity.launch(this);
		}
	}

	@OnClick(R.id.em)
	void gotoRank() {
		if (btnRank.getAlpha() != 0) {
			RankListActivity.launch(this);
		}
	}

	@OnClick(R.id.ep)
	void back() {
		finish();
	}

	/**
	 * True while the rules text is slid into view; flipped at the end of every showRule call.
	 */
	boolean rulesExpanded;

	@OnClick(R.id.eo)
	void showRule() {
		// Slide distance is the height of the rules text's parent; for example, a 600 px parent
		// moves the text from y=600 to y=0 on expand.
		float factor = ((View) txtRule.getParent()).getHeight();

		int alpha = 0;

		if (rulesExpanded) {
			// collapse
			alpha = 1;
			btnRule.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t0, 0, 0);
			// The collapse first drops the button by its current height and restores the 40 dp
			// height, then slides it down by factor minus that height.
			btnRule.setY(btnRule.getY() + btnRule.getHeight());
			btnRule.getLayoutParams().height = DisplayUtils.dpToPx(40);
			btnRule.setText("规则");
			btnRule.animate().yBy(factor - btnRule.getLayoutParams().height).setDuration(200).start();
			txtRule.animate().yBy(factor).setDuration(200).start();
		} else {
			// expand
			btnRule.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sz, 0, 0);
			btnRule.setText("");
			btnRule.getLayoutParams().height = DisplayUtils.dpToPx(20);
			// Expanding shrinks the button to 20 dp and raises it by factor minus 20 dp, mirroring
			// the collapse slide.
			btnRule.animate().yBy(-factor + btnRule.getLayoutParams().height).setDuration(200).start();

			txtRule.setVisibility(View.VISIBLE);
			// The text starts just below the parent so that the -factor slide ends at y=0.
			txtRule.setY(factor);
			txtRule.animate().yBy(-factor).setDuration(200).start();
		}

		// alpha stays 0 when expanding and is 1 when collapsing, so the action buttons fade out
		// while the rules are shown and back in afterwards.
		for (View view : alphaAnimationViews) {
			view.animate().alpha(alpha).setDuration(200).start();
		}

		rulesExpanded = !rulesExpanded;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarStyle(1);

		setContentView(R.layout.a2);
		// Binding must follow setContentView, because it looks views up in the layout that was
		// just set.
		ButterKnife.bind(this);

		activityCover.loadImage(getIntent().getStringExtra("activity_cover"));
		collectListeners();
	}

	/**
	 * Builds the rules text from the rules string-list extra. With a null or empty list, the rule
	 * button keeps its layout visibility and the text stays unset. Entries are numbered from 1 and
	 * separated by newlines, so [a, b] gives "1、a" and then "2、b" on the next line. Any exception
	 * is printed and swallowed, so bad extras cannot abort onCreate.
	 */
	void collectListeners() {
		try {
			List<String> rulesList = getIntent().getStringArrayListExtra("rules");
			if (rulesList != null && !rulesList.isEmpty()) {
				StringBuilder builder = new StringBuilder();

				btnRule.setVisibility(View.VISIBLE);
				Iterator<String> iterator = rulesList.iterator();
				for (int i = 1; iterator.hasNext(); i++) {
					String rule = iterator.next();
					if (i > 1) {
						builder.append("\n");
					}
					builder.append(String.format("%d、%s", i, rule));
				}

				txtRule.setText(builder.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
