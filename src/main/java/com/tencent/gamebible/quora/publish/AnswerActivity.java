/*
 * Screen for writing a new answer to a question, or for editing an existing answer, in a rich-text
 * editor. The two start overloads put either a question id or a TTopicAnswerInfo into the Intent,
 * and onCreate reads them back, pre-filling the editor from the answer's encoded content in the
 * edit case. The action-bar button calls publish, which builds a PublishBean and hands it to the
 * PublishManager singleton. The outcome returns through AnswerPublishListener, which is registered
 * in onCreate and removed in onDestroy. A non-null topicAnswerInfo marks edit mode in each of
 * these steps.
 */
package com.tencent.gamebible.quora.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.jce.GameBible.TTopicAnswerInfo;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.widget.richtext.QARichTextEditorLayout;
import com.tencent.gamebible.widget.richtext.RichTextCodec;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.ViewBinder2;

/**
 * 回答页面
 */
public class AnswerActivity extends ActionBarActivity {

	/**
	 * Opens the screen to answer a new question. Only the "QuestionId" extra is set, so
	 * topicAnswerInfo stays null and publish sends a new answer.
	 */
	public static final void start(Context context, long questionId) {
        Intent intent = new Intent();
        intent.setClass(context, AnswerActivity.class);
        intent.putExtra("QuestionId", questionId);
        context.startActivity(intent);
	}
	
	/**
	 * Opens the screen to edit an existing answer. A null answer, or one whose answer_id is 0, is
	 * logged and ignored, so edit mode always carries a nonzero answer id.
	 */
	public static final void start(Context context, TTopicAnswerInfo answerInfo) {
		if(answerInfo == null || answerInfo.answer_id == 0){
			ConditionalLog.error("error", "answerId is 0.");
			return;
		}
        Intent intent = new Intent();
        intent.setClass(context, AnswerActivity.class);
        intent.putExtra("TOPIC_ANSWER", answerInfo);
        context.startActivity(intent);
	}
	
	@Bind(R.id.aay) 
	protected QARichTextEditorLayout vRichTextEditor;
	
	/**
	 * Set only in onCreate from the "TOPIC_ANSWER" extra. AnswerPublishListener also reads it to
	 * decide whether to open the answer detail page after success.
	 */
	TTopicAnswerInfo topicAnswerInfo;
	@Override
	public String getPageName() {
		return "faq_answer_page";
	}

	// 当前回答的问题的ID
	private long questionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This falls back to 0 when the screen was opened through the edit overload. That overload
		// sets no "QuestionId" extra, so an edited answer is published with questionId 0 and its
		// answerId.
		questionId = getIntent().getLongExtra("QuestionId", 0);
		setContentView(R.layout.me);
		ViewBinder2.bind(this);
		collectListeners();
		
		// In edit mode, the stored content string is decoded into rich-text items and appended to
		// the editor before the empty check below runs.
		if(getIntent().getSerializableExtra("TOPIC_ANSWER") != null){
			 topicAnswerInfo = (TTopicAnswerInfo) getIntent().getSerializableExtra("TOPIC_ANSWER");
			 List<RichTextEditorView.AbsRichText> richTexts =
				 RichTextCodec.parseRichText(topicAnswerInfo.content);
			 vRichTextEditor.getEditorView().appendRichTexts(richTexts);
		}
		
		// A fresh answer starts with no items, so one empty text item is appended to give the
		// editor a place for input.
		if(vRichTextEditor.getEditorView().getAllRichText().size() == 0){
			vRichTextEditor.getEditorView().appendText("");
		}
		
		vRichTextEditor.getEditorView().requestFocus();
		vRichTextEditor.getEditorView().requestFocusFromTouch();
		vRichTextEditor.getEditorView().setHint("在这里输入你的回答");
		// Limits the editor to QUESTION_INPUT_LENGTH, which is 500.
		vRichTextEditor.getEditorView().setMaxInputLength(QUESTION_INPUT_LENGTH);
		
		
		// Registration is paired with the removal in onDestroy so that the singleton manager stops
		// calling back into this activity after it is destroyed.
		PublishManager.getInstance().addListener(publishListener);
	}

	protected void onDestroy() {
		super.onDestroy();
		PublishManager.getInstance().removeListener(publishListener);
	}
	
	public static final int QUESTION_INPUT_LENGTH = 500;
	

	/**
	 * Sets up the action bar: the left text button publishes, and the left button listener routes
	 * to onBackPressed.
	 */
	private void collectListeners() {
		addLeftTextButton("发布", new PublishClickListener(this));
		setLeftButtonListener(new AnswerBackListener(this));
		setActionBarTitle("回答问题");
	}


	/**
	 * Only request code 100 with RESULT_OK is handled. Only the first path in the "picture_array"
	 * list is inserted into the editor, and a null or empty list is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 100
				&& resultCode == RESULT_OK){
			ArrayList<String> selectedImgs = data.getStringArrayListExtra("picture_array");
			if(selectedImgs != null && !selectedImgs.isEmpty()) {
				vRichTextEditor.insertText(selectedImgs.get(0));
			}
		}
	}
	
	private PublishListener.PublishListenerAdapter publishListener = new AnswerPublishListener(this);
	
	/**
	 * Collects the editor's items into a PublishBean and submits it, with the edit flag true only
	 * when an existing answer is loaded. The character count and the picture count are reported,
	 * and the loading indicator is shown, only when publishAnswer returns true. Success and
	 * failure then reach AnswerPublishListener.
	 */
	final void publish(){
		PublishBean bean = new PublishBean();
		bean.quora = new PublishBean.Quora();
		bean.quora.questionId = questionId;
		bean.quora.richTexts = vRichTextEditor.getEditorView().getAllRichText();
		
		PublishManager publishManager = PublishManager.getInstance();
		if (topicAnswerInfo != null) {
			bean.quora.answerId = topicAnswerInfo.answer_id;
		}
		if (publishManager.publishAnswer(bean, topicAnswerInfo != null)) {
			Properties properties = AccessReportManager.PropertiesBuilder.create().addInt("answer_character_counts",bean.quora.getTextLength()).build();
			AccessReportManager.getBeaconReporter()
			.reportPageEventProps(this, "answer_character_counts", properties);
			
			Properties pictureProperties = AccessReportManager.PropertiesBuilder.create().addInt("answer_insert_pics_counts",bean.quora.getPicItems().size()).build();
			AccessReportManager.getBeaconReporter()
			.reportPageEventProps(this, "answer_insert_pic_button", pictureProperties);
			showLoading();
		}
	}
	
}
