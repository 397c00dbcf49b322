/*
 * Handles replies to the joined-channel list request (command 1202) for JoinedChannelFragment. A
 * success merges the returned channels into the fragment's channels list and pushes that list to
 * the adapter. It then ends the pull-to-refresh with the presenter's has-more flag. An error ends
 * it as failed with no more pages, and other command ids are ignored.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

import java.util.ArrayList;

class JoinedChannelCallback extends ActivityRequestCallback {

	private final JoinedChannelFragment owner;

	JoinedChannelCallback(JoinedChannelFragment owner, Finishable activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	protected void handleResult(int cmd, RequestType type, Object result, Object... ext) {
		ConditionalLog.debug(JoinedChannelFragment.LOG_TAG, " CMDID._CMDID_GET_USER_JOINED_PINDAO_LIST_Successs");
		switch (cmd) {
		case 1202:
			// A refresh replaces what is held, while any other request type appends the new page
			// to it.
			if (RequestType.Refresh == type) {
				owner.channels.clear();
			}
			// The result is cast unchecked to a list of PindaoBaseInfo, so a result of another
			// type fails here with ClassCastException.
			owner.channels.addAll((ArrayList<PindaoBaseInfo>) result);
			owner.updateList(owner.channels);
			if(owner.listView != null) {
				// The empty view is enabled once a reply has arrived, on both the success and
				// error paths.
				owner.listView.setEmptyViewEnable(true);
			}
			if(RequestType.Refresh == type){
				owner.finishRefresh(true, owner.channelManager.hasMorePages(), "");
			}else{
				owner.finishRefresh(true, owner.channelManager.hasMorePages(), "");
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void handleError(int cmd, RequestType type, int resultCode, String errorMessage, Object... ext) {
		// The base class handles the error first, before the list-specific steps below.
		super.handleError(cmd, type, resultCode, errorMessage, ext);
		switch (cmd) {

		case 1202:
			ConditionalLog.debug(JoinedChannelFragment.LOG_TAG, "cmd:" + cmd + "resultcode:" + resultCode + "errorMessage:" + errorMessage);
			if(owner.listView != null) {
				owner.listView.setEmptyViewEnable(true);
			}
			if(RequestType.Refresh == type){
				owner.finishRefresh(false, false, errorMessage);
			}else{
				owner.finishRefresh(false, false, errorMessage);
			}
			break;
		default:
			break;
		}

	}
}
