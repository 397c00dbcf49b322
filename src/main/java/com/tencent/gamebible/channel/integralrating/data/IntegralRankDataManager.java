/*
 * Fetches and caches ranking data for one channel id. Command 1100 returns the user's rank summary
 * and command 1101 returns a page of the channel leaderboard. Requests go out through the
 * RequestManager base as refresh or load-more requests. onRequestSuccess wraps each reply in a
 * list of at most one element, stores that list in a per-channel EntityDao cache only on refresh,
 * and dispatches it to the callback under the same command id. nextIndex, taken from each
 * leaderboard reply, drives paging for hasNextPage and loadNextPage.
 */
package com.tencent.gamebible.channel.integralrating.data;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoRankRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoRankInfoRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.LogDispatcher;
import unnamed.TGetPindaoRankRequest;
import unnamed.TGetUserPindaoRankInfoRequest;

public class IntegralRankDataManager extends RequestManager {
	private static final String TAG = IntegralRankDataManager.class
			.getSimpleName();

	private EntityDao<PindaoIntegralRankInfo> pindaoRankCache;
	private EntityDao<UserChannelRankInfo> userRankCache;

	/**
	 * -1 means no further page. It stays -1 until a 1101 reply with a rank list arrives, so
	 * hasNextPage is false before the first successful load.
	 */
	private int nextIndex = -1;
	private long channelId = 0;

	public IntegralRankDataManager(long channelId) {
		this.channelId = channelId;

		// Table names get the channel id as a suffix, e.g. channel 42 stores its leaderboard under
		// PindaoIntegralRankInfo_42, which keeps the caches of different channels apart.
		pindaoRankCache = new EntityDao<PindaoIntegralRankInfo>(
				PindaoIntegralRankInfo.class,
				PindaoIntegralRankInfo.class.getSimpleName() + "_" + channelId);
		userRankCache = new EntityDao<UserChannelRankInfo>(
				UserChannelRankInfo.class,
				UserChannelRankInfo.class.getSimpleName() + "_" + channelId);
	}

	@Override
	protected void onRequestSuccess(RequestType type, int cmdId,
			Request request, ProtocolResponse response) {
		super.onRequestSuccess(type, cmdId, request, response);
		LogDispatcher.debug(TAG, "cmd:" + cmdId + "request successed");
		switch (cmdId) {
		case 1100:
			// 获取用户总等级
			List<UserChannelRankInfo> userRankList = new ArrayList<UserChannelRankInfo>();
			// If the reply carries no userInfo, the dispatched list is empty, and on a refresh
			// that empty list is still handed to insertAll.
			if (response != null && response.getData() != null
					&& ((TGetUserPindaoRankInfoRsp) response.getData()).userInfo != null) {
				UserChannelRankInfo userLevel = new UserChannelRankInfo(
						channelId, (TGetUserPindaoRankInfoRsp) response
								.getData());
				userRankList.add(userLevel);
			}
			if (type == RequestType.Refresh) {
				userRankCache.insertAll(userRankList);
			}
			dispatchResult(1100, request,
					userRankList);
			break;

		case 1101:
			List<PindaoIntegralRankInfo> dataList = new ArrayList<PindaoIntegralRankInfo>();

			TGetPindaoRankRsp rsp = (TGetPindaoRankRsp) response.getData();
			if (rsp != null && rsp.vRankInfoList != null) {
				nextIndex = rsp.iNextIndex;
				PindaoIntegralRankInfo info = new PindaoIntegralRankInfo(
						channelId, rsp.vRankInfoList, rsp.mLevel2Title);
				dataList.add(info);
			}
			// Only refresh results are cached. Pages fetched through loadNextPage are dispatched
			// to the callback but not stored.
			if (type == RequestType.Refresh) {
				pindaoRankCache.insertAll(dataList);
			}

			dispatchResult(1101, request, dataList);
			break;
		}
	}

	@Override
	protected void onRequestFailure(RequestType requestType, int cmdId,
			Request request, ProtocolResponse response) {
		super.onRequestFailure(requestType, cmdId, request, response);
		if(response != null){
			dispatchError(cmdId, request, response.getCode(),response.getMessage());
		}
	}
	
	public boolean hasNextPage() {
		return nextIndex != -1;
	}
	
	public void loadNextPage(ActivityRequestCallback callback) {
		// Pages hold 10 entries and start at the index the server returned last. The request is
		// sent as load-more, so its result is not cached.
		TGetPindaoRankRequest request = new TGetPindaoRankRequest(channelId, nextIndex, 10);
		loadMoreRequest(request, callback);
	}
	
	public void loadUserRank(ActivityRequestCallback callback) {
		TGetUserPindaoRankInfoRequest reques = new TGetUserPindaoRankInfoRequest(
				channelId);
		refreshRequest(reques, callback);

	}
	
	public void loadPindaoRankPage(int index ,ActivityRequestCallback callback) {

		TGetPindaoRankRequest getPindaoRankRequest = new TGetPindaoRankRequest(channelId,index,10);
		refreshRequest(getPindaoRankRequest, callback);

	}
	
	public UserChannelRankInfo getUserRankInfo() {
		if(userRankCache.loadAll() == null || userRankCache.loadAll().isEmpty())
			return null;
		return userRankCache.loadAll().get(0);
	}
	
	public PindaoIntegralRankInfo getPindaoRankInfo() {
		if(pindaoRankCache.loadAll() == null || pindaoRankCache.loadAll().isEmpty())
			return null;
		return pindaoRankCache.loadAll().get(0);
	}

}
