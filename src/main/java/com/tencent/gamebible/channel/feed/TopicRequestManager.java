/*
 * Builds one JceRequest subclass per topic or channel action; each carries its command id and
 * fills its own JceStruct body. Each request is handed, with the caller's ActivityRequestCallback,
 * to the base RequestManager through updateRequest, deleteRequest or refreshRequest. Replies
 * return through onRequestSuccess and onRequestFailure, which forward the result or error to the
 * callback. For delete, pin, unpin and mute commands, a success also posts an event to EventCenter
 * on the main thread through a small Runnable, so other screens can update.
 */
package com.tencent.gamebible.channel.feed;

import android.os.Handler;
import android.os.Looper;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TAddPindaoTopicTopReq;
import com.tencent.gamebible.jce.GameBible.TCancelPindaoTopicTopReq;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicReq;
import com.tencent.gamebible.jce.GameBible.TDisableSendPindaoMsgReq;
import com.tencent.gamebible.jce.GameBible.TIncrTopicViewNumReq;
import com.tencent.gamebible.jce.GameBible.TPindaoMakingFriendsNotifyReq;
import com.tencent.gamebible.jce.GameBible.TPraiseTopicReq;
import com.tencent.gamebible.jce.GameBible.TPublishPindaoDailyReq;
import com.tencent.gamebible.jce.GameBible.TReportPindaoTopicReq;

import unnamed.ConditionalLog;

/**
 * 单条帖子完成相关请求管理器类
 *
 */
public class TopicRequestManager extends RequestManager {
	
	/**
	 * Log tag for every debug line in this class.
	 */
	static final String tag = TopicRequestManager.class.getSimpleName();
    /**
     * Bound to the main looper, so event Runnables posted here run on the main thread whichever
     * thread delivered the response.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    
    /**
     * 点赞
     * 
     * @param topicId 帖子ID
     * @param ps 点赞数值
     */
	public void praisePictext(long topicId, int ps, final ActivityRequestCallback listener) {
		// ps is sent unchanged as the number field of TPraiseTopicReq, under command 3000. Success
		// reaches only the callback and posts no event.
		ConditionalLog.debug(tag, "spraisePictext:" + topicId + ", " + ps);
		updateRequest(new PraiseTopicRequest(topicId, ps), listener);
	}
	
    /**
     * 删除帖子
     * 
     * @param topicId   帖子ID
     */
    public void deleteTopic(long topicId, ActivityRequestCallback callback) {
        // deleteTopic is the only method here that uses deleteRequest. Its command 3009 is the one
        // that later produces DeleteSuccessEvent.
        ConditionalLog.debug(tag, "deleteTopic:" + topicId);
        deleteRequest(new DeleteTopicRequest(topicId), callback);
    }
    
    public void reportComment(long commentId, String comment, long topicId, int reportType, ActivityRequestCallback callback) {
    	ConditionalLog.debug(tag, "reportComment:" + commentId + ", " + comment + " , " + topicId + " , " + reportType);
    	// commentId is the first constructor argument and is sent as topic_id; comment becomes
    	// remark.
    	updateRequest(new ReportTopicRequest(commentId, comment, topicId, reportType), callback);
    }
    
    public void disableSendPindaoMsg(final long topicId, final long userId, final boolean disable, ActivityRequestCallback callback) {
    	// Sent as command 1220. On success, a MuteEvent carries the same topicId, disable flag and
    	// userId back to subscribers.
    	refreshRequest(new DisableSendMsgRequest(topicId, userId, disable), callback);
    }
    
    public void addPindaoTopTopic(long topicId, long userId , ActivityRequestCallback callback) {
    	// Sent as command 1217. On success, a TopStateChangeEvent is posted with isTop true.
    	refreshRequest(new AddTopTopRequest(topicId, userId), callback);
    }
    
    public void cancelPindaoTopTopic(long topicId, long userId, ActivityRequestCallback callback) {
    	// Sent as command 1218. On success, a TopStateChangeEvent is posted with isTop false.
    	refreshRequest(new CancelTopTopRequest(topicId, userId), callback);
    }
    
    public void publishPindaoDaily(long topicId, long userId, String recommendWord, boolean sendFlag, ActivityRequestCallback callback) {
    	// Sent as command 1221, which has no success branch, so only the callback hears of the
    	// result.
    	refreshRequest(new PublishDailyRequest(topicId, userId, recommendWord, sendFlag), callback);
    }
    
    public void increaseTopicViewNum(long topicId, ActivityRequestCallback callback) {
    	ConditionalLog.debug(tag, "increateTopicViewNum:" + topicId);
    	// Sent as command 3022; the callback is the only listener.
    	refreshRequest(new IncrViewNumRequest(topicId), callback);
    }
	
	@Override
	protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
		ConditionalLog.debug(tag, "onRequestSuccess:" + cmd + ", " + request + ", " + response);
		// The callback is notified first with a null result and no extras, for every command,
		// before any event is queued.
		notifyResult(request, null, (Object[]) null);
		// Each branch also checks the request class, so an event is posted only when the command
		// id and the request type agree. Commands 3000, 3012, 1221, 3022 and 5353 reach no branch.
		if (cmd == 3009) {
			if (request instanceof DeleteTopicRequest) {
				sendDeleteSuccessEvent(((DeleteTopicRequest)request).getTopicId());
			}
		} else if (cmd == 1217) {
			if (request instanceof AddTopTopRequest) {
				AddTopTopRequest addTopRequest = (AddTopTopRequest)request;
				sendTopicTopChangeEvent(addTopRequest.getTopicId(), true);
			}
		} else if (cmd == 1218) {
			if (request instanceof CancelTopTopRequest) {
				sendTopicTopChangeEvent(((CancelTopTopRequest)request).getTopicId(), false);
			}
		} else if (cmd == 1220) {
			if (request instanceof DisableSendMsgRequest) {
				final DisableSendMsgRequest disableSendMsgRequest = (DisableSendMsgRequest)request;
				// userId is read straight from the private field, which Java allows because both
				// classes are nested in this one.
				sendMuteEvent(disableSendMsgRequest.getTopicId(), disableSendMsgRequest.isDisable(), disableSendMsgRequest.userId);
			}
		}
	}

	@Override
	protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
		ConditionalLog.debug(tag, "onRequestFailed: requestTyep:" + type + ", cmdId:" + cmd + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());
		// Code and message from the response go to the callback; failures never post events.
		notifyError(request, response.getCode(), response.getMessage());
	}
	
	private void sendDeleteSuccessEvent(final long topicId) {
		ConditionalLog.debug(tag, "sendDeleteSuccessEvent:" + topicId);
		// Queued rather than posted to EventCenter directly, so subscribers always run on the main
		// thread.
		mainHandler.post(new DeleteSuccessRunnable(this, topicId));
	}
	
	private void sendTopicTopChangeEvent(final long topicId, final boolean isTop) {
		ConditionalLog.debug(tag, "sendTopicTopChangeEvent:" + topicId);
		mainHandler.post(new TopTopChangeRunnable(this, topicId, isTop));
	}
	
	private void sendMuteEvent(final long topicId,  final boolean isMuted, final long userId) {
		ConditionalLog.debug(tag, "sendMuteEvent:" + topicId);
		mainHandler.post(new MuteEventRunnable(this, topicId, isMuted, userId));
	}
	
	/**
	 * Posted after command 3009 succeeds; carries the id of the deleted topic.
	 */
	public static class DeleteSuccessEvent {
		public final long topicId;
		public DeleteSuccessEvent(long topicId) {
			this.topicId = topicId;
		}
	}
	
	public static class TopStateChangeEvent {
		public final long topicId;
		public final boolean isTop;
		public TopStateChangeEvent(long topicId, boolean isTop) {
			this.topicId = topicId;
			this.isTop = isTop;
		}
		@Override
        public String toString() {
	        // For topicId 42 and isTop true this gives "TopicSetTopStateChangeEvent{topicId=42,
	        // isTop=true}".
	        return "TopicSetTopStateChangeEvent{" + "topicId=" + topicId + ", isTop=" + isTop + "}";
        }
	}
	
	/**
	 * isMuted holds the disable flag of the request, so true means sending was disabled.
	 */
	public static class MuteEvent {
		public final long topicId;
		public final boolean isMuted;
		public final long userId;
		public MuteEvent(long topicId, boolean isMuted, long userId) {
			this.topicId = topicId;
			this.isMuted = isMuted;
			this.userId = userId;
		}
	}
	
	public void notifyMakingFriends(long fromUserId, long pinDaoId, int nType, String account, ActivityRequestCallback listener) {
		// Sent as command 5353. fromUserId becomes topicOwnerId and nType becomes accountType in
		// the body.
		refreshRequest(new MakingFriendsNotifyRequest(fromUserId, pinDaoId, nType, account), listener);
	}
    
    /**
     * Body for command 3000: topic id and praise number.
     */
    private static class PraiseTopicRequest extends JceRequest {
    	
    	private final long topicId;
    	private final int praiseNumber;

		public PraiseTopicRequest(long topicId, int praiseNumber) {
			super(3000);
			this.topicId = topicId;
			this.praiseNumber = praiseNumber;
		}

		@Override
		protected JceStruct getBody() {
			// Named rsp, but it is the outgoing request body.
			TPraiseTopicReq rsp = new TPraiseTopicReq();
			rsp.topic_id = topicId;
			rsp.number = praiseNumber;			
	        return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
        
    }
    
    /**
     *  删除帖子
     *
     */
    private static class DeleteTopicRequest extends JceRequest {
    	
    	/**
    	 * Returned by getTopicId so onRequestSuccess can put it in DeleteSuccessEvent.
    	 */
    	private final long topicId;

		public DeleteTopicRequest(long topicId) {
			super(3009);
			this.topicId = topicId;
		}
		
		public long getTopicId() {
			return topicId;
		}

		@Override
		protected JceStruct getBody() {
			TDeleteTopicReq rsp = new TDeleteTopicReq();
			rsp.topic_id = topicId;
			return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
        
    }
    
    /**
     * Body for command 3012. This class is public, unlike the other requests here.
     */
    public static class ReportTopicRequest extends JceRequest {
    	
    	private final long topicId;
		private final String remark;
		private final long extraId;
		private final int reportType;
		
		public ReportTopicRequest(long topicId, String remark, long extraId, int reportType) {
    		super(3012);
    		this.topicId = topicId;
			this.remark = remark;
			this.extraId = extraId;
			this.reportType = reportType;
    	}
    	
    	@Override
		protected JceStruct getBody() {
			// getBody copies only remark and topic_id into the body.
			TReportPindaoTopicReq req = new TReportPindaoTopicReq();
			req.remark = remark;
			req.topic_id = topicId;
			
			return req;
		}
		
		@Override
		protected Class<? extends JceStruct> getBodyClass() {
			return null;
		}
    	
    }
    
    /**
     * Body for command 1220.
     */
    private static class DisableSendMsgRequest extends JceRequest {
     	private final long pindaoId;
    	private final long userId;
    	private final boolean disable;
    	
    	public DisableSendMsgRequest(long pindaoId, long userId, boolean disable) {
    		super(1220);
    		this.pindaoId = pindaoId;
    		this.userId = userId;
    		this.disable = disable;
    	}
    	
    	/**
    	 * Returns the value stored as pindaoId, which is the topicId argument of
    	 * disableSendPindaoMsg. It is sent as pindao_id and echoed in MuteEvent as its topic id.
    	 */
    	public long getTopicId() {
    		return pindaoId;
    	}
    	
    	public boolean isDisable() {
    		return disable;
    	}
    	
    	@Override
		protected JceStruct getBody() {
			TDisableSendPindaoMsgReq rsp = new TDisableSendPindaoMsgReq();
			rsp.pindao_id = pindaoId;
			rsp.user_id = userId;
			// true is sent as 1 and false as 0.
			rsp.is_disable = disable ? 1 : 0;
			return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
    
    private static class AddTopTopRequest extends JceRequest {
     	private final long pindaoId;
    	private final long topicId;
    	
    	/**
    	 * Takes topicId first and pindaoId second, the reverse of the field order, so callers must
    	 * keep this argument order.
    	 */
    	public AddTopTopRequest(long topicId, long pindaoId) {
    		super(1217);
    		this.pindaoId = pindaoId;
    		this.topicId = topicId;
    	}
    	
    	public long getTopicId() {
    		return topicId;
    	}
    	
    	@Override
		protected JceStruct getBody() {
			TAddPindaoTopicTopReq rsp = new TAddPindaoTopicTopReq();
			rsp.pindao_id = pindaoId;
			rsp.topic_id = topicId;
			return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
    
    private static class CancelTopTopRequest extends JceRequest {
     	private final long pindaoId;
    	private final long topicId;
    	
    	/**
    	 * Same argument order as AddTopTopRequest, under command 1218.
    	 */
    	public CancelTopTopRequest(long topicId, long pindaoId) {
    		super(1218);
    		this.pindaoId = pindaoId;
    		this.topicId = topicId;
    	}
    	
    	public long getTopicId() {
    		return topicId;
    	}
    	
    	@Override
		protected JceStruct getBody() {
			TCancelPindaoTopicTopReq rsp = new TCancelPindaoTopicTopReq();
			rsp.pindao_id = pindaoId;
			rsp.topic_id = topicId;
			return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
    
    /**
     * Body for command 1221.
     */
    private static class PublishDailyRequest extends JceRequest {
    	private final long pindaoId;
    	private final long topicId;
   		private final String recommendWord;
		private boolean sendFlag;
    	
    	public PublishDailyRequest(long topicId, long pindaoId, String recommendWord, boolean sendFlag) {
    		super(1221);
    		this.pindaoId = pindaoId;
    		this.topicId = topicId;
			this.recommendWord = recommendWord;
			this.sendFlag = sendFlag;
    	}
    	
    	@Override
		protected JceStruct getBody() {
			TPublishPindaoDailyReq rsp = new TPublishPindaoDailyReq();
			rsp.pindao_id = pindaoId;
			rsp.topic_id = topicId;
			rsp.recommend_word = recommendWord;
			// sendFlag true is sent as send_type 0 and false as 1.
			rsp.send_type = sendFlag ? 0 : 1;
			return rsp;
		}

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
    
    private static class IncrViewNumRequest extends JceRequest {

    	/**
    	 * The default of 0 is always overwritten by the constructor.
    	 */
    	public long topicId = 0;
		
    	public IncrViewNumRequest(long topicId) {
			super(3022);
			this.topicId = topicId;
		}
    	
		@Override
        protected JceStruct getBody() {
	        TIncrTopicViewNumReq req = new TIncrTopicViewNumReq();
	        req.topic_id = topicId;
	        return req;
        }

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
    
    /**
     * Body for command 5353; the fields are public but only getBody reads them here.
     */
    private static class MakingFriendsNotifyRequest extends JceRequest {
		public long ownerId = 0;
		public long pindaoId = 0;
		public int accountType = 0;
		public String account;
		
		public MakingFriendsNotifyRequest(long fromUserId, long pindaoId, int nType, String account) {
			super(5353);
			this.ownerId = fromUserId;
			this.pindaoId = pindaoId;
			this.accountType = nType;
			this.account = account;
		}
		
		@Override
        protected JceStruct getBody() {
	        TPindaoMakingFriendsNotifyReq rsp = new TPindaoMakingFriendsNotifyReq();
	        rsp.topicOwnerId = ownerId;
	        rsp.pindaoId = pindaoId;
	        rsp.accountType = accountType;
	        rsp.account = account;
	        return rsp;
        }

		@Override
        protected Class<? extends JceStruct> getBodyClass() {
	        return null;
        }
    }
	
}
