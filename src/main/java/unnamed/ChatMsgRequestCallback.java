/*
 * Receives the result of the system-message list request sent by ChatListFragment and
 * RefreshListener. It stores the result as the fragment's header message and queues an adapter
 * refresh. A null result clears sysMsg, which removes the header row.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.message.data.NewSystemMessage;

class ChatMsgRequestCallback extends ActivityRequestCallback {
    final ChatListFragment owner;

    ChatMsgRequestCallback(ChatListFragment owner, Finishable f) {
        super(f);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int req, RequestType type, Object result, Object... params) {
        owner.sysMsg = (NewSystemMessage) result;
        owner.notifyAdapter();
    }
}
