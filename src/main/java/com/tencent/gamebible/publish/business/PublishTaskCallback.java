/*
 * Listens to one publish task and keeps its PublishBean and the manager's listeners in step with
 * it. Progress and state-3 changes mark the bean as sending. Errors mark it failed, show a toast
 * and report a failure reason. Results copy the server response into the bean, may show a toast,
 * and then tell listeners of success before reporting the feed. Each event reads the listener list
 * from PublishManager's singleton at the moment it fires.
 */
package com.tencent.gamebible.publish.business;

import android.content.Context;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TDoOnekeyPunchRsp;
import com.tencent.gamebible.jce.GameBible.TDoPunchRsp;
import com.tencent.gamebible.jce.GameBible.TEditGameTagRsp;
import com.tencent.gamebible.jce.GameBible.TPublishGAnswerRsp;
import com.tencent.gamebible.jce.GameBible.TPublishGQuestionRsp;
import com.tencent.gamebible.jce.GameBible.TPublishOuterlinkV2Rsp;
import com.tencent.gamebible.jce.GameBible.TPublishTopicRsp;
import com.tencent.gamebible.jce.GameBible.TTopicAnswerInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.quora.publish.manager.PublishAnswerTask;
import com.tencent.gamebible.quora.publish.manager.PublishQuestionTask;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;

import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.Logger2;

/**
 * 发布任务回调类.<br>
 * 处理发布任务的进度、成功、失败及状态变化，并通知监听器。<br>
 *
 */
public class PublishTaskCallback implements TaskListener<ProtocolResponse> {

	/**
	 * The same bean object given to the task, so the state, progress and results written here are
	 * what listeners and getPublishingBeans see.
	 */
	private PublishBean bean;

	public PublishTaskCallback(PublishBean bean) {
		this.bean = bean;
	}

	@Override
	public void onProgress(Task task, float progress) {
		// Every progress event resets the state to sending as well as storing the fraction.
		bean.state = PublishBean.STATE_SENDING;
		bean.progress = progress;
		Logger2.log(bean, "progress:", progress, "thread:", Thread.currentThread().getName());
		// 通知回调
		List<PublishListener> listeners = PublishManager.getInstance().getListeners();
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onPublishProgress(bean, progress);
		}
	}

	@Override
	public void onResult(Task request, ProtocolResponse response) {
		// The state is set before the type checks, so it stays SUCCESS even on the early returns
		// below, which skip listeners and reporting.
		bean.state = PublishBean.STATE_SUCCESS;
		String message = response.getMessage();
		Object data = response.getData();
		int addScore = 0;
		// Each known response type copies its topic into the bean; joinAuto is true only when
		// new_follow_pindao equals 1, so 0 or 2 both give false.
		if (data instanceof TPublishTopicRsp) {
			TPublishTopicRsp publishTopicRsp = (TPublishTopicRsp) data;
			bean.topic = Topic.fromTopicInfo(publishTopicRsp.topic_info);
			addScore = publishTopicRsp.add_score;
			bean.joinAuto = publishTopicRsp.new_follow_pindao == 1;
			showPublishToast(R.string.pt, message, addScore);
		} else if (data instanceof TPublishOuterlinkV2Rsp) {
			TPublishOuterlinkV2Rsp publishOutLinkRsp = (TPublishOuterlinkV2Rsp) data;
			bean.topic = Topic.fromTopicInfo(publishOutLinkRsp.topic_info);
			addScore = publishOutLinkRsp.add_score;
			bean.joinAuto = publishOutLinkRsp.new_follow_pindao == 1;
			showPublishToast(R.string.pt, message, addScore);

		} else if (data instanceof TDoPunchRsp) {
			TDoPunchRsp doPunchRsp = (TDoPunchRsp) data;
			bean.topic = Topic.fromTopicInfo(doPunchRsp.topic_info);
			bean.joinAuto = doPunchRsp.new_follow_pindao == 1;
			// Punch results show no toast; they store the streak and channel day counts and send a
			// channel_feed_punch report keyed by bean.getFeedId().
			PublishBean.PunchCardRsp punchCardRsp = new PublishBean.PunchCardRsp();
			punchCardRsp.punchDays = doPunchRsp.continuity_punch_day;
			punchCardRsp.joinChannelDays = doPunchRsp.added_pindao_day;
			bean.punchCardRsp = punchCardRsp;
			AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_detail", "channel_feed_punch",
					AccessReportManager.PropertiesBuilder.create().addLong("channel_id", bean.channelId).addLong("feed_id", bean.getFeedId()).build());

		} else if (data instanceof TDoOnekeyPunchRsp) {
			TDoOnekeyPunchRsp onekeyPunchRsp = (TDoOnekeyPunchRsp) data;
			bean.topic = Topic.fromTopicInfo(onekeyPunchRsp.topic_info);
			bean.joinAuto = onekeyPunchRsp.new_follow_pindao == 1;
			// Same as the punch branch, but without the report.
			PublishBean.PunchCardRsp punchCardRsp = new PublishBean.PunchCardRsp();
			punchCardRsp.punchDays = onekeyPunchRsp.continuity_punch_day;
			punchCardRsp.joinChannelDays = onekeyPunchRsp.added_pindao_day;
			bean.punchCardRsp = punchCardRsp;
		} else if (data instanceof TEditGameTagRsp) {
			TEditGameTagRsp editGameTagRsp = (TEditGameTagRsp) data;
			bean.topic = Topic.fromTopicInfo(editGameTagRsp.topic_info);
			bean.joinAuto = editGameTagRsp.new_follow_pindao == 1;
			addScore = editGameTagRsp.add_score;
			showPublishToast(R.string.pt, message, addScore);
		} else if (data instanceof TPublishGQuestionRsp) {
			// Question and answer responses only store the topic: no toast and no score.
			TPublishGQuestionRsp qRsp = (TPublishGQuestionRsp) data;
			bean.topic = Topic.fromTopicInfo(qRsp.topic_info);
		} else if (data instanceof TPublishGAnswerRsp) {
			TPublishGAnswerRsp aRsp = (TPublishGAnswerRsp) data;
			bean.topic = Topic.fromTopicInfo(aRsp.topic_info);
		} else if (request instanceof PhotoUploadProtocolTask) {
			PhotoUploadProtocolTask task = (PhotoUploadProtocolTask) request;
			if (task.pollPendingTask() instanceof PublishAnswerTask
					&& ((PublishAnswerTask) task.pollPendingTask()).isPublishMode) {
				TTopicAnswerInfo qRsp = new TTopicAnswerInfo();
				qRsp.content = bean.quora.content;
				qRsp.answer_id = bean.quora.answerId;
				qRsp.pic_list = bean.quora.getPicItems();
				qRsp.summary = bean.quora.getTextSummary();
				EventCenter.getInstance().post("quora", 4, qRsp);
			} else if (task.pollPendingTask() instanceof PublishQuestionTask
					&& ((PublishQuestionTask) task.pollPendingTask()).isPublishMode) {
				TTopicQuestionInfo qRsp = new TTopicQuestionInfo();
				qRsp.title = bean.quora.title;
				qRsp.content = bean.quora.content;
				qRsp.question_id = bean.quora.questionId;
				qRsp.pic_list = bean.quora.getPicItems();
				qRsp.summary = bean.quora.getTextSummary();
				EventCenter.getInstance().post("quora", 2, qRsp);
			} else {
				// 未知的结果，不通知回调
				return;
			}
		} else {
			// 未知的结果，不通知回调
			return;
		}

		// 通知回调
		List<PublishListener> listeners = PublishManager.getInstance().getListeners();
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onPublishSuccess(bean);
		}
		// Reporting runs after listeners have been told; beans without a topic base are skipped
		// inside.
		reportFeedPublish(bean);
		Logger2.log(bean, "addScore:", addScore, "thread:", Thread.currentThread().getName());

	}

	private void showPublishToast(int joinTipsRes, String message, int addScore) {
		// A non-blank server message wins. Otherwise the resource text is formatted with two
		// optional parts, each empty unless its condition holds. For example, joinAuto false and
		// addScore 5 give the arguments "" and the R.string.ps text.
		if (message != null && message.trim().length() > 0) {
			DisplayUtils.showToast(message);
		} else {
			Context context = ComponentContext.getContext();
			DisplayUtils.showToast(context.getString(joinTipsRes, bean.joinAuto ? context.getString(R.string.pr) : "", addScore > 0 ? context.getString(R.string.ps) : ""));
		}
	}

	private void reportFeedPublish(PublishBean bean) {
		// The report needs the topic id from the response, so a bean with no topic or topic base
		// sends nothing.
		if (bean == null || bean.topic == null || bean.topic.topicBase == null) {
			return;
		}
		long topic_id = bean.topic.topicBase.topicId;
		int feedType = 0;
		// Maps bean.type to feed_type: 3 gives 1, 4 gives 2, 5 gives 3 and 7 gives 4; any other
		// type, such as 6 for one-key punch or 8 for a question, stays 0.
		switch (bean.type) {
		case 3:
			feedType = 1;
			break;
		case 4:
			feedType = 2;
			break;
		case 5:
			feedType = 3;
			break;
		case 7:
			feedType = 4;
			break;
		default:
			break;
		}
		Properties value = AccessReportManager.PropertiesBuilder.create().
				addLong("channel_id", bean.channelId).
				addLong("feed_id", topic_id).
				addInt("feed_type", feedType).
				addLong("account_id", LoginManager.getInstance().getCurrentUserId()).
				build();
		AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "channel_feed_publish", value);
	}

	@Override
	public void onError(Task request, int error, final String msg) {
		// The server's code and message are kept on the bean and shown unchanged in the toast; for
		// example, error -1 with message timeout shows 发布失败,-1,timeout.
		bean.state = PublishBean.STATE_FAILURE;
		Logger2.log(bean, "thread:", Thread.currentThread().getName(), "发布失败," + error + "," + msg, request);
		bean.errorCode = error;
		bean.errorMsg = msg;
		DisplayUtils.showToast("发布失败," + error + "," + msg);

		// 通知回调
		List<PublishListener> listeners = PublishManager.getInstance().getListeners();
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onPublishFailure(bean);
		}

		// failure_code is 1 for any upload task whatever the error; otherwise it is 5 for a
		// positive error and 4 for zero or a negative one. For example, a link task failing with
		// -3 reports 4.
		int reason = 0;
		if (request instanceof PhotoUploadProtocolTask) {
			reason = 1;
		} else if (error > 0) {
			reason = 5;
		} else {
			reason = 4;
		}
		AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "publish_failure",
				AccessReportManager.PropertiesBuilder.create().addString("failure_code", String.valueOf(reason)).build());
	}

	@Override
	public void onStateChanged(Task request, int state) {
		Logger2.log(bean, "state", state, "thread:", Thread.currentThread().getName());
		// Only state 3 announces a start to listeners again; other states are just logged.
		if (state == 3) {
			bean.state = PublishBean.STATE_SENDING;
			// 通知回调
			List<PublishListener> listeners = PublishManager.getInstance().getListeners();
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onPublishStart(bean);
			}
		}
	}

}
