/*
 * Runnable that puts the answer carried as the event's first parameter into the presenter's page
 * data and then calls bindAnswer(false) on the presenter.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.component.event.Event;
import com.tencent.gamebible.jce.GameBible.TTopicAnswerInfo;

class AnswerUpdateTask implements Runnable {
	final AnswerDetailPresenter owner;
	final Event event;
	
	AnswerUpdateTask(AnswerDetailPresenter owner, Event event) {
		this.owner = owner;
		this.event = event;
	}

	@Override
	public void run() {
		// If the parameter is missing or has another type, the exception is printed and swallowed
		// before anything changes.
		try {
			owner.answerPage.answer_info.answer = (TTopicAnswerInfo) event.params[0];
			owner.bindAnswer(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
