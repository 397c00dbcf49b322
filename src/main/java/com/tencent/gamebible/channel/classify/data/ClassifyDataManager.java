/*
 * Sends the classification requests and turns their responses into app records. loadClassifyList
 * and loadPindaoPage go through refreshRequest, and loadNextPindaoPage goes through
 * loadMoreRequest. On success the response is converted in onRequestSuccess and handed to
 * dispatchResult under the same command id: 1213 for the list and 1214 for a page of channels.
 * nextIndex carries paging state from each 1214 response into the next loadNextPindaoPage call and
 * into hasMore.
 */
package com.tencent.gamebible.channel.classify.data;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoClassifyListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaosInClassifyRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassifyListRequest;
import unnamed.ConditionalLog;
import unnamed.PindaoInClassifyRequest;

public class ClassifyDataManager extends RequestManager{

	private static final String TAG = ClassifyDataManager.class.getSimpleName();
	
	/**
	 * One cursor for the whole manager, shared by every classifyId it loads; it starts at 0, so a
	 * first loadNextPindaoPage asks from index 0.
	 */
	private int nextIndex = 0;
	
	/**
	 * Constructor of the {@code ClassifyDataManager}
	 */
	public ClassifyDataManager() {
		super();
	}

	@Override
	protected void onRequestSuccess(RequestType reqInfo, int cmdId,
                                    Request request, ProtocolResponse response) {
		super.onRequestSuccess(reqInfo, cmdId, request, response);
		
		ConditionalLog.debug(TAG, "cmd:"+cmdId+"request successed");
		
		switch (cmdId) {
		case 1213:
			// Built before the null checks, so a missing response or list still dispatches an
			// empty list rather than nothing.
			List<ClassifyInfo> classifyList = new ArrayList<ClassifyInfo>();
			if (response != null) {
				TGetPindaoClassifyListRsp getClassifyListRsp = (TGetPindaoClassifyListRsp) response.getData();
				if (getClassifyListRsp != null) {
					if (getClassifyListRsp.pindaoClassifyInfoList != null && !getClassifyListRsp.pindaoClassifyInfoList.isEmpty()) {
						for (int i = 0; i < getClassifyListRsp.pindaoClassifyInfoList.size(); i++) {
							ClassifyInfo classifyInfo = new ClassifyInfo(getClassifyListRsp.pindaoClassifyInfoList.get(i));
							classifyList.add(classifyInfo);
						}
					}
				}
			}
			
			dispatchResult(1213, request, null, classifyList);
				
			break;
		case 1214:
			if (response != null) {
				List <SingleClassifyDetailInfo> classifyDetailList = new ArrayList<SingleClassifyDetailInfo>();
				TGetPindaosInClassifyRsp getClassifyDetailListRsp = (TGetPindaosInClassifyRsp) response.getData();
				if (getClassifyDetailListRsp != null) {
					// Example: a page answered with nextIndex 20 makes the next loadNextPindaoPage
					// request start at 20, and a value of -1 turns hasMore false.
					nextIndex = getClassifyDetailListRsp.nextIndex;
					
					if ( getClassifyDetailListRsp.PindaoList != null ) {
						if (!getClassifyDetailListRsp.PindaoList.isEmpty()) {
							for (int i = 0; i < getClassifyDetailListRsp.PindaoList.size(); i++) {
								// The classifyId comes from the request, so items are added only
								// when the request is a PindaoInClassifyRequest; otherwise the
								// dispatched list stays empty.
								if ( request instanceof PindaoInClassifyRequest ) {
									classifyDetailList.add(new SingleClassifyDetailInfo(((PindaoInClassifyRequest)request).classifyId, getClassifyDetailListRsp.PindaoList.get(i)));
								}
							}
						}
					}
				}
				
				// Unlike 1213, a null response dispatches nothing for 1214.
				dispatchResult(1214, request, classifyDetailList);
			
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	protected void onRequestFailure(RequestType reqInfo, int cmdId,
                                    Request request, ProtocolResponse response) {
		super.onRequestFailure(reqInfo, cmdId, request, response);
		
		// Errors are forwarded only when there is a response to take the code and message from.
		if (response != null) {
			dispatchError(cmdId, request, response.getCode(), response.getMessage());
		}
	}

	/**
	 * @return whether the list has more
	 */
	public boolean hasMore() {
		return nextIndex != -1;
	}
	
	public void loadClassifyList(ActivityRequestCallback requestCallback, long gameId) {
		refreshRequest(new ClassifyListRequest(gameId), requestCallback);
	}
	
	public void loadPindaoPage(ActivityRequestCallback requestCallback, long gameId, int classifyId, int curIndex, int expectNum ) {
		refreshRequest(new PindaoInClassifyRequest(gameId, classifyId, curIndex, expectNum), requestCallback);
	}

	public void loadNextPindaoPage(ActivityRequestCallback requestCallback, long gameId, int classifyId, int expectNum) {
		loadMoreRequest(new PindaoInClassifyRequest(gameId, classifyId, nextIndex, expectNum), requestCallback);
	}
	
}
