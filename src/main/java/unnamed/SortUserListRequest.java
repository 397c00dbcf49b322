/*
 * Request, code 1206, for one page of a channel's user list in the given sort order, read back as
 * TGetPindaoSortUserListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPindaoSortUserListReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoSortUserListRsp;

public class SortUserListRequest extends JceRequest {

	private long pindaoId;
	private int startIndex;
	private int pageSize;
	private int sortType;

	/**
	 * All four values are sent unchanged; no range checks are made on startIndex, pageSize or
	 * sortType.
	 */
	public SortUserListRequest(long pindaoId, int startIndex, int pageSize,
			int sortType) {
		super(1206);
		this.pindaoId = pindaoId;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.sortType = sortType;
	}

	/**
	 * Only the channel id has a getter; the paging and sort values stay private.
	 */
	public long getPindaoId() {
		return pindaoId;
	}

	@Override
	protected JceStruct getBody() {
		TGetPindaoSortUserListReq body = new TGetPindaoSortUserListReq();
		body.lPindaoId = pindaoId;
		body.iStartIndex = startIndex;
		body.iPageSize = pageSize;
		body.iSortType = sortType;
		return body;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TGetPindaoSortUserListRsp.class;
	}
}
