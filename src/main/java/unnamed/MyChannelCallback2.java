/*
 * Handles replies to the created-channel list request (command 1201) for MyChannelFragment2. A
 * success merges the result into the fragment's channels list, drops each channel whose status is
 * neither 0 nor -2, and updates the list. It then adds or removes the load-more footer according
 * to the presenter's has-more flag. Refreshes then call refresh(true); an error enables the empty
 * view and, for refreshes, calls refresh(false).
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

import java.util.ArrayList;
import java.util.Iterator;

class MyChannelCallback2 extends ActivityRequestCallback {

	private final MyChannelFragment2 owner;

	MyChannelCallback2(MyChannelFragment2 owner, Finishable activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	protected void handleResult(int cmd, RequestType type, Object result, Object... ext) {
		switch (cmd) {
		case 1201:
			ConditionalLog.debug(MyChannelFragment2.LOG_TAG, "CMDID._CMDID_GET_USER_CREATED_PINDAO_LIST>>successed");
			// A refresh starts from an empty list; a load-more reply appends to the channels
			// already held.
			if (RequestType.Refresh == type) {
				owner.channels.clear();
			}
			owner.channels.addAll((ArrayList<PindaoBaseInfo>) result);
			// 只保留正常和审核中的频道
			Iterator<PindaoBaseInfo> iterator = owner.channels.iterator();
			while (iterator != null && iterator.hasNext()) {
				PindaoBaseInfo channel = iterator.next();
				// For example, channels with statuses 0, -2, -3 and 1 leave only the first two.
				if(channel.gettPindaoBaseInfo().iStatus != 0&&channel.gettPindaoBaseInfo().iStatus != -2){
					iterator.remove();
				}
			}
			owner.updateList(owner.channels);

			// The footer is added only when absent and removed only when present, so repeated
			// replies never duplicate it.
			if (owner.channelManager.hasMorePages()) {
				if (!owner.wrapperAdapter.containsFooter(owner.footerView)) {
					owner.wrapperAdapter.addFooter(owner.footerView);
					owner.footerView.setVisibility(View.VISIBLE);
				}
			} else {
				if (owner.wrapperAdapter.containsFooter(owner.footerView)) {
					owner.wrapperAdapter.removeFooter(owner.footerView);
					owner.footerView.setVisibility(View.GONE);
				}
			}
			if(owner.listView != null) {
				owner.listView.setEmptyViewEnable(true);
			}
			// Only a refresh reports completion back to the fragment; a load-more reply ends
			// without that call.
			if(RequestType.Refresh == type){
				owner.refresh(true);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void handleError(int cmd, RequestType type, int resultCode, String errorMessage, Object... ext) {
		super.handleError(cmd, type, resultCode, errorMessage, ext);
		switch (cmd) {

		case 1201:
			ConditionalLog.debug(MyChannelFragment2.LOG_TAG, "cmd:" + cmd + "resultcode:" + resultCode + "errorMessage:" + errorMessage);
			if(owner.listView != null) {
				owner.listView.setEmptyViewEnable(true);
			}
			if(RequestType.Refresh == type){
				owner.refresh(false);
			}
			break;
		default:
			break;
		}

	}
}
