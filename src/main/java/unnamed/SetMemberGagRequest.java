/*
 * Request, code 1220, that flips one member's gag state in a channel and keeps the member so
 * callers can read it back through getMember.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TDisableSendPindaoMsgReq;

public class SetMemberGagRequest extends JceRequest {

	private long pindaoId;
	private int disableFlag;
	private long userId;
	private ChannelMemberInfo member = null;

	public int getDisableFlag() {
		return disableFlag;
	}

	public long getPindaoId() {
		return pindaoId;
	}

	public long getUserId() {
		return userId;
	}

	public ChannelMemberInfo getMember() {
		return member;
	}

	/**
	 * member must be non-null, since its userId and gag are read here; the flag is fixed at
	 * construction, e.g. gag true gives 0, so a later change to the member does not alter what is
	 * sent.
	 */
	public SetMemberGagRequest(long pindaoId, ChannelMemberInfo member) {
		super(1220);
		this.pindaoId = pindaoId;
		this.userId = member.userId;
		// a gagged member gets un-gagged, otherwise gagged
		if (member.gag) {
			disableFlag = 0;
		} else {
			disableFlag = 1;
		}
		this.member = member;
	}

	@Override
	protected JceStruct getBody() {
		TDisableSendPindaoMsgReq msgBody = new TDisableSendPindaoMsgReq();
		msgBody.pindao_id = pindaoId;
		msgBody.user_id = userId;
		msgBody.is_disable = disableFlag;
		return msgBody;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return null;
	}

}
