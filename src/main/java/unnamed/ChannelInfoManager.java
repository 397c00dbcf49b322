/*
 * Most channel operations build one request object and hand it, with the caller's callback, to the
 * inherited updateRequest. The icon upload instead wraps an UpdateChannelIconTask in a
 * PhotoUploadProtocolTask and submits it to a shared task manager. On success, onRequestSuccess
 * picks a branch by sequence number, unpacks a result and returns it through dispatchResult or
 * notifyResult; joining and leaving also post a "join_or_exit_channel" event. Failures go to
 * notifyError with the response message.
 */
package unnamed;

import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.channel.infopage.request.CancelFollowPindaoRequest;
import com.tencent.gamebible.channel.infopage.request.EnableDailyReportRequest;
import com.tencent.gamebible.channel.infopage.request.FollowPindaoRequest;
import com.tencent.gamebible.channel.infopage.request.GetPindaoInfoRequest;
import com.tencent.gamebible.channel.infopage.request.UpdatePindaoRequest;
import com.tencent.gamebible.channel.infopage.request.UpdateChannelIconTask;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoInfoRsp;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;
import com.tencent.component.event.EventCenter;

import java.util.UUID;

public class ChannelInfoManager extends RequestManager {

	/**
	 * Taken from the registry's common task manager when the instance is created, so every upload
	 * from this manager goes to that one task manager.
	 */
	private com.tencent.component.task.TaskManager taskManager = TaskManagerRegistry.getInstance().getCommonTask();

	/**
	 * 获取频道信息
	 * 
	 * @param channelId
	 *            频道Id
	 * @param callback
	 */
	public void requestChannelInfo(long channelId,
			ActivityRequestCallback callback) {
		GetPindaoInfoRequest getPindaoInfoRequest = new GetPindaoInfoRequest(
				channelId);
		updateRequest(getPindaoInfoRequest, callback);
	}

	public void uploadChannelIcon(final long channelId,
			final String picturePath, TaskListener taskListener) {

		UpdateChannelIconTask photoUploadTask = new UpdateChannelIconTask(
				channelId, picturePath);

		// Each upload gets a fresh random UUID string as its task id, so two uploads of the same
		// picture path are still separate tasks.
		PhotoUploadProtocolTask task = new PhotoUploadProtocolTask(UUID
				.randomUUID().toString(), photoUploadTask, 0, picturePath);

		task.addListener(taskListener);
		taskManager.submit(task);
	}

	public void updateChannelLevel(long channelId, int level,
			ActivityRequestCallback callback) {
		UpdatePindaoRequest updatePindaoRequest = new UpdatePindaoRequest(
				channelId, level);
		updateRequest(updatePindaoRequest, callback);
	}

	public void updateChannelName(long channelId, String pindaoName,
			ActivityRequestCallback callback) {
		UpdatePindaoRequest updatePindaoRequest = new UpdatePindaoRequest(
				channelId, pindaoName);
		updateRequest(updatePindaoRequest, callback);
	}

	public void updateChannelNotice(long channelId, String notice,
			ActivityRequestCallback callback) {
		// The level, name and notice updates differ only in the UpdatePindaoRequest constructor
		// they call: level passes an int, name a String, and notice a String plus the extra int 2.
		UpdatePindaoRequest updatePindaoRequest = new UpdatePindaoRequest(
				channelId, notice, 2);
		updateRequest(updatePindaoRequest, callback);
	}

	/**
	 * 申请加入频道
	 * 
	 * @param channelId
	 *            频道id
	 * @param callback
	 */
	public void joinChannel(long channelId, ActivityRequestCallback callback) {
		FollowPindaoRequest followPindaoRequest = new FollowPindaoRequest(
				channelId);
		updateRequest(followPindaoRequest, callback);
	}

	/**
	 * 退出频道
	 * 
	 * @param channelId
	 *            频道id
	 * @param callback
	 */
	public void exitChannel(long channelId, ActivityRequestCallback callback) {
		CancelFollowPindaoRequest pindaoRequest = new CancelFollowPindaoRequest(
				channelId);
		updateRequest(pindaoRequest, callback);
	}

	/**
	 * 加组/退组每日打卡汇报消息
	 * 
	 * @param channelId
	 * @param isEnable
	 *            true 加入；false 退出
	 * @param callback
	 */
	public void setChannelFlag(long channelId, boolean isEnable,
			ActivityRequestCallback callback) {
		EnableDailyReportRequest dailyReportRequest = new EnableDailyReportRequest(
				channelId, isEnable);
		updateRequest(dailyReportRequest, callback);
	}

	@Override
	protected void onRequestSuccess(RequestType type, int sequence,
			Request request, ProtocolResponse response)
	{
		// Dispatch is by sequence number; a sequence with no case here gets no result callback
		// from this method.
		switch (sequence) {
		case 1204:
			// Reports only when both the response and its data are non-null, and casts the data to
			// TGetPindaoInfoRsp before dispatching it.
			if (response != null) {
				TGetPindaoInfoRsp pindaoInfo = (TGetPindaoInfoRsp) response
						.getData();
				if (pindaoInfo != null) {
					dispatchResult(sequence, request, pindaoInfo);
				}
			}
			break;
		case 1219:
			if (response != null) {
				dispatchResult(sequence, request, response.getMessage());
			}
			break;
		case 1224:
			// This branch ignores the response body and reports the isEnable flag stored on the
			// original EnableDailyReportRequest, so the caller learns which way it switched the
			// daily report.
			EnableDailyReportRequest reportRequest = (EnableDailyReportRequest) request;
			notifyResult(request, reportRequest.isEnable);
			break;
		case 1210: {
			FollowPindaoRequest pindaoRequest = (FollowPindaoRequest) request;
			if (pindaoRequest != null) {
				// Joining posts the event with code 1 before dispatching the channel id; leaving,
				// below, dispatches first and then posts code 2.
				EventCenter.getInstance().post("join_or_exit_channel", 1,
						pindaoRequest.pindaoId);
				dispatchResult(sequence, request, pindaoRequest.pindaoId);
			}

			break;
		}
		case 1211: {
			CancelFollowPindaoRequest unfollowRequest = (CancelFollowPindaoRequest) request;
			if (unfollowRequest != null) {
				dispatchResult(sequence, request, unfollowRequest.pindaoId);
				EventCenter.getInstance().post("join_or_exit_channel", 2,
						unfollowRequest.pindaoId);
			}
			break;
		}
		}
	}

	@Override
	protected void onRequestFailure(RequestType type, int sequence,
			Request request, ProtocolResponse response)
	{
		// Every failure, whatever its sequence, reports the response message through notifyError.
		notifyError(request, sequence, response.getMessage());
	}
}
