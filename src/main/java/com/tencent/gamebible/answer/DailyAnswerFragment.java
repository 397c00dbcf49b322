/*
 * Runs one daily quiz session. Questions are fetched through AnswerRequest once the activity is
 * created. On each answer, the timer is paused and the choice is submitted with the seconds used;
 * onChoiceAnswered then marks the choice and advances. Advancing notifies every QuestionNavigator
 * in progressListeners, which holds the progress and question views added in onCreateView. When
 * the index passes questionCount the session finishes, the result screen opens and the fragment is
 * closed after 100 ms. An advance requested while the fragment is not resumed is deferred through
 * waitingNext until onResume.
 */
package com.tencent.gamebible.answer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.personalcenter.question.AnswerResultActivity;

import java.util.ArrayList;

public class DailyAnswerFragment extends BaseFragment implements QuestionView.QuestionAnsweredListener {
	@Bind(R.id.ud)
	TextView countDownView;
	@Bind(R.id.ue)
	AnswerProgressView progressView;
	@Bind(R.id.uf)
	QuestionView questionView;
	/**
	 * May be null; most uses check it before calling.
	 */
	CountDownPresenter scoreKeeper;

	ArrayList<QuestionNavigator> progressListeners = new ArrayList<QuestionNavigator>();

	int questionCount;
	int questionNo;
	int currentIndex;
	boolean finished;

	void nextQuestion() {
		// The post-increment compares the old index: with questionCount 10, calls at currentIndex
		// 0 through 9 show the next question and the call at 10 finishes.
		if (currentIndex++ >= questionCount) {
			finishChallenge();
		} else {
			for (QuestionNavigator questionListener : progressListeners) {
				questionListener.showNext();
			}
		}
	}

	boolean waitingNext = false;

	/**
	 * finished is set first, so confirmExit stops prompting; every navigator is released before
	 * the result screen opens for session.sDate.
	 */
	void finishChallenge() {
		finished = true;
		for (QuestionNavigator questionListener : progressListeners) {
			questionListener.release();
		}
		AnswerResultActivity.start(getActivity(), session.sDate, 0);
		ThreadPool.postDelayed(new FinishFragmentRunnable(this), 100);
	}

	@OnClick(R.id.ep)
	void exit() {
		// confirmExit returns false when the session is already finished or the dialog failed to
		// show, and the activity is then closed directly.
		if (!confirmExit()) {
			getActivity().finish();
		}
	}

	MessageDialog showDialog(String message, String positive, DialogInterface.OnClickListener callback, String negative,
			DialogInterface.OnClickListener negaCallback) {
		MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setPositiveButton(positive, callback);

		builder.setNegativeButton(negative, negaCallback);
		return builder.show();
	}

	/**
	 * Returns true only when the exit dialog was shown; its positive button goes to
	 * DailyAnswerFinishListener and its negative button has no listener.
	 */
	public boolean confirmExit() {
		if (finished) {
			return false;
		}

		try {
			String msg = "现在退出今天就不能继续挑战哦，已答题目分数将计入最终得分。";
			showDialog(msg, "退出小测", new DailyAnswerFinishListener(this), "继续答题", null);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Offers confirm, handled by DailyAnswerCancelListener, or retry, handled by
	 * ReloadDialogListener; an error while showing the dialog is only printed.
	 */
	void showNetworkError() {
		try {
			String msg = "网络异常，请稍后再来挑战吧。";
			String confirm_title = "确认";
			DailyAnswerCancelListener cancelListener = new DailyAnswerCancelListener(this);
			String reload_title = "重试";
			ReloadDialogListener reloadListener = new ReloadDialogListener(this);
			showDialog(msg, confirm_title, cancelListener, reload_title, reloadListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.f3, null);
		ButterKnife.bind(this, contentView);

		// Navigators are notified in this order: progress view, then question view.
		progressListeners.add(progressView);
		progressListeners.add(questionView);

		progressView.setTypeface(ChoiceListView.typeface);
		countDownView.setTypeface(ChoiceListView.typeface);

		return contentView;
	}

	AnswerRequest session = new AnswerRequest();
	AnswerRequest.AnswerStatistics sessionResult = new AnswerRequest.AnswerStatistics("");

	void loadQuestions() {
		// Requires the host to be a CommonControlActivity; the loading indicator is shown before
		// the fetch starts.
		CommonControlActivity activity = (CommonControlActivity) getActivity();
		activity.showLoading();
		session.fetchQuestions(new QuestionsCallback(this, activity, activity));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadQuestions();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Performs the advance that was deferred while the fragment was not resumed.
		if (waitingNext) {
			waitingNext = false;
			nextQuestion();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		// The timer pause and both reports run every time the fragment stops, not only at the end
		// of the session.
		super.onStop();
		if (scoreKeeper != null) {
			scoreKeeper.pause();
		}
		sessionResult.reportCompletion();
		sessionResult.reportCorrectRatio(questionNo, questionCount);
	}

	void onChoiceAnswered(ChoiceListView choiceListView, Question.Choice value) {
		if (choiceListView != null) {
			choiceListView.markWrong(value);
		}
		scoreKeeper.onTick(session.answerTime, session.answerTime);

		// when not in the foreground, move on once resumed
		if (isResumed()) {
			waitingNext = false;
			nextQuestion();
		} else {
			if (scoreKeeper != null) {
				scoreKeeper.onTick(scoreKeeper.totalSeconds, scoreKeeper.totalSeconds);
			}
			waitingNext = true;
		}
	}

	@Override
	public void onAnswered(QuestionView questionView, final ChoiceListView choiceListView, final Question question,
			final Question.Choice value) {
		// The timer is paused before the activity check, so it stops even when the answer is
		// dropped because there is no live activity.
		CommonControlActivity activity = (CommonControlActivity) getActivity();

		if (scoreKeeper != null) {
			scoreKeeper.pause();
		}

		if (activity == null || activity.isFinishing()) {
			return;
		}

		activity.showLoading();
		// Elapsed seconds are totalSeconds minus remaining; for example, 20 total with 14 left
		// sends 6.
		session.submitAnswer(question.questionId, value.key, scoreKeeper.totalSeconds - scoreKeeper.remaining,
				new SubmitAnswerCallback(this, activity, question, choiceListView, value, activity));
	}
}
