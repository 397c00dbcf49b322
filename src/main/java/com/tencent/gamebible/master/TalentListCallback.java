/*
 * Applies each talent-list page to the controller. On a refresh it clears the adapter. Outside
 * game mode it also moves the first talent_type 1 item out of the list into a list header,
 * replacing any earlier header. The remaining items go to the adapter. The response's next_index
 * is stored in controller.nextIndex and decides whether more pages exist.
 */
package com.tencent.gamebible.master;

import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameProto.TGetTagTalentUserListRsp;
import com.tencent.gamebible.jce.GameProto.TalentUserInfo;

import java.util.List;

/**
 * 达人榜请求回调监听器
 */
class TalentListCallback extends RefreshableCommonListViewActivity.RequestCallback<List<TalentUserInfo>> {
	final TalentListViewController controller;

	TalentListCallback(TalentListViewController controller, Finishable host, RefreshableCommonListViewActivity showHost) {
        super(host, showHost);
        this.controller = controller;
	}

	@Override
	protected boolean parseResult(RequestType requestType, List<TalentUserInfo> result, Object... extras) {
		boolean hasMore = true;
		
		// A null result leaves the adapter unchanged and still reports that more pages exist.
		if (result == null) {
			return hasMore;
		}

		if (requestType == RequestType.Refresh) {
			controller.adapter.clear();
			if (!controller.gameMode) {
				if (controller.headerView != null) {
					// The old header is removed before a new one may be added, so repeated
					// refreshes do not stack headers.
					controller.listView.getInnerListView().removeHeaderView(controller.headerView.container);
				}
				for (TalentUserInfo item : result) {
					if (item.talent_type == 1) {
						controller.headerView = controller.new HeaderVH(controller
								.getHostActivity(), item);
						controller.headerInfo = item;
						// Removing inside the for-each is followed at once by break, so the
						// iterator is never advanced after the list changes.
						result.remove(item);
						controller.listView.getInnerListView().addHeaderView(
								controller.headerView.container);
						break;
					}
				}
			}
		}
		
		controller.adapter.addAll(result);
		
		if (extras != null && extras.length != 0 && extras[0] != null && extras[0] instanceof TGetTagTalentUserListRsp) {
			controller.nextIndex = ((TGetTagTalentUserListRsp) extras[0]).next_index;
			// Example: next_index 30 means more pages follow, and -1 marks the last page. Without
			// a TGetTagTalentUserListRsp extra, hasMore stays true.
			hasMore = controller.nextIndex > -1;
		}
		
		return hasMore;
	}
}
