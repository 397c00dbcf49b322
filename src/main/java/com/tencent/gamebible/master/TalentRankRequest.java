/*
 * Builds and sends the paged talent-list request for either a tag or a game, and turns responses
 * into callback results. The id that is not in use is 0. loadFirstPage sends a refresh starting at
 * index 0, and loadPage sends a load-more from a given index, both asking for pageSize items. On
 * success it passes the item list plus the whole response as an extra, which TalentListCallback
 * reads for next_index.
 */
package com.tencent.gamebible.master;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameProto.TGetTagTalentUserListReq;
import com.tencent.gamebible.jce.GameProto.TGetTagTalentUserListRsp;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;

import java.util.List;

/**
 * 达人榜请求
 */
public class TalentRankRequest extends RequestManager {
	private int tagId = 0;
	private long gameId = 0;

	/**
	 * Public and read at each build, so a change applies from the next request on.
	 */
	public int pageSize = 15;

	public TalentRankRequest(int tagID) {
		tagId = tagID;
		gameId = 0;
	}

	public TalentRankRequest(long gameId) {
		tagId = 0;
		this.gameId = gameId;
	}

	public void loadFirstPage(RequestCallback<List<TalentUserInfo>> loader) {
		BuiltRequest request = buildRequest(tagId, gameId, pageSize, 0);
		refreshRequest(request, loader);
	}

	public void loadPage(int startIndex, RequestCallback<List<TalentUserInfo>> loader) {
		BuiltRequest request = buildRequest(tagId, gameId, pageSize, startIndex);
		loadMoreRequest(request, loader);
	}

	// 通过JCE
	public static BuiltRequest buildRequest(int tagID, long gameID, int pageSize, int startIndex) {
		TGetTagTalentUserListReq req = new TGetTagTalentUserListReq();
		req.tag_id = tagID;
		req.game_id = gameID;
		req.page_size = pageSize;
		req.start_index = startIndex;

		// 256 is the request type, and onRequestSuccess switches on the same value, so both must
		// change together.
		BuiltRequest request = BuiltRequest.Builder.create(256)
				.setBodyClass(TGetTagTalentUserListRsp.class)
				.setBody(req)
				.build();
		return request;
	}

	@Override
	protected void onRequestSuccess(RequestType type, int reqType,
			Request request, ProtocolResponse response) {
		// Null data still notifies with a null list and null extras; TalentListCallback then keeps
		// its items and reports that more pages exist.
		if (response.getData() != null) {
			switch (reqType) {
				case 256:
					notifyResult(request, ((TGetTagTalentUserListRsp) response.getData()).talentUserInfos, (TGetTagTalentUserListRsp) response.getData());
					break;
			}
		} else {
			notifyResult(request, null, (Object[]) null);
		}
	}

	@Override
	protected void onRequestFailure(RequestType type, int reqType,
			Request request, ProtocolResponse response) {
		// A failure passes the response's code and message on with an empty extras array.
		notifyError(request, response.getCode(), response.getMessage(), new Object[0]);
	}
}
