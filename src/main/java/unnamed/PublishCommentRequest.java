/*
 * Publishes one comment. The constructor stores the text, the target ids and the last comment id,
 * and it resolves a device id once. getBody copies all of these into a TPublishCommentReq. Replies
 * decode as TPublishCommentRsp, which CommentRequester hands to the callback with an Integer -1
 * extra.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.ComponentContext;
import com.tencent.gamebible.jce.GameBible.TPublishCommentReq;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;

/**
 * 发表评论
 */
public class PublishCommentRequest extends com.tencent.gamebible.core.network.request.JceRequest {
	
	private String content;
	private long pictextId;
	private long toUid;
	private long toCommentId;
	/**
	 * The only public field, so code that holds the request can read it back.
	 */
	public long lastCommentId;
	
    private String deviceId;

	public PublishCommentRequest(String commentContent, long pictextId, long toUid, long toCommentId, long lastCommentId) {
		super(236);
		this.content = commentContent;
		this.pictextId = pictextId;
		this.toUid = toUid;
		this.toCommentId = toCommentId;
		this.lastCommentId = lastCommentId;

        // The device id is read once, at construction. The telephony id is used when it is not
        // empty. Otherwise, including when the service is missing, the DeviceUtils uuid
        // replaces it.
        deviceId = "";
        TelephonyManager telephony = (TelephonyManager) ComponentContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            deviceId = telephony.getDeviceId();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getUuid();
        }
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TPublishCommentRsp.class;
	}

	@Override
	protected JceStruct getBody() {
		// A new body is built on each call from the stored fields, so the device id sent is always
		// the one fixed at construction.
		TPublishCommentReq req = new TPublishCommentReq();
		req.content = this.content;
		req.pictext_id = this.pictextId;
		req.to_uid = this.toUid;
		req.to_comment_id = this.toCommentId;
		req.last_comment_id = this.lastCommentId;
		req.device_id = this.deviceId;
		
		return req;
	}

}
