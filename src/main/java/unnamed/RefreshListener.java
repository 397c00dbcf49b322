/*
 * Handles pull-to-refresh on the chat list. Releasing the pull requests the latest chat messages
 * and the system-message list, then reloads sessions through updateUI. It then marks the refresh
 * complete, calls notifyUnreadCleared and saves the total unread count.
 */
package unnamed;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.NewSystemMsgManager;

class RefreshListener implements PullToRefreshEventListener {
    final ChatListFragment owner;

    RefreshListener(ChatListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullRelease(BasePullToRefresh basePullToRefresh) {
        ChatModel.getInstance().requestLatestChatMessages();
        // 拉取系统消息内容
        NewSystemMsgManager.getInstance().requestNewSystemMsgList(MsgCenterManager.getInstance().getSystemEndSeq(),
                owner.msgCallback);
        // Reloads whatever sessions ChatModel holds at this moment. The system-message result
        // reaches the list through msgCallback.
        owner.updateUI();
        owner.pullRefreshView.setRefreshComplete(true);
        UnreadMessageManager.getInstance().notifyUnreadCleared();

        UnreadCounter.saveUnreadPoints(owner.getActivity(), UnreadCounter.totalUnreadMessages());
    }

    @Override
    public void onPullReset(BasePullToRefresh basePullToRefresh) {

    }
}
