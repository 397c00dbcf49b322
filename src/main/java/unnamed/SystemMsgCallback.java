/*
 * Receives the system messages queried in registerListeners. It keeps only the first as the
 * fragment's header message, then queues a list refresh. A null or empty result leaves the current
 * sysMsg unchanged.
 */
package unnamed;

import com.tencent.gamebible.message.data.NewSystemMessage;

import java.util.List;

class SystemMsgCallback implements EntityDao.ResultCallback<NewSystemMessage> {
    final ChatListFragment owner;

    SystemMsgCallback(ChatListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<NewSystemMessage> result) {
        if (result != null && result.size() > 0) {
            owner.sysMsg = result.get(0);
            owner.notifyAdapter();
        }
    }
}
