package unnamed;

import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.message.business.RedDotManager;

import java.util.List;

/**
 * Relays changes of the chat unread count to the red dots while the home screen lives.
 */
public class UnreadMessageManager implements ChatModel.MessageListener, ChatModel.RedDotListener {

    private static UnreadMessageManager instance;

    private UnreadMessageManager() {
        ChatModel.getInstance().addMessageListener(this);
        ChatModel.getInstance().addRedDotListener(this);
    }

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
        }
        return instance;
    }

    public synchronized void unregister() {
        ChatModel.getInstance().removeMessageListener(this);
        ChatModel.getInstance().removeRedDotListener(this);
        if (instance == this) {
            instance = null;
        }
    }

    public void notifyUnreadCleared() {
        RedDotManager.getInstance().refreshChatDot();
    }

    @Override
    public void onNewMessages(List<ChatMessage> messages, int notifyType) {
        RedDotManager.getInstance().dispatchNewMsg(RedDotManager.WnsNewMsgType.Chat, UnreadCounter.totalUnreadMessages());
    }

    @Override
    public void onRedDotCleared(long sessionId) {
        notifyUnreadCleared();
    }
}
