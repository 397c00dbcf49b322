/*
 * Routes event-center callbacks to the owning chat list fragment, which registers this object in
 * onCreate for login codes 1 and 3 and system-message code 1. Events are matched first by source
 * name and then by the numeric what code. System-message code 1 replaces the fragment's header
 * message with params[0]. Login code 1 re-requests system messages and reloads sessions, and login
 * code 3 empties the session list. Events with no source are ignored.
 */
package unnamed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.message.data.NewSystemMessage;

class ChatEventListener implements EventReceiver {
    final ChatListFragment owner;

    ChatEventListener(ChatListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event evt) {
        if (evt != null && evt.source != null) {
            ConditionalLog.debug(ChatListFragment.TAG,
                    String.format("onEvent name:%1$s, what:%2$s", evt.source.name, evt.what));

            if ("system_message_manager".equals(evt.source.name)) {
                // 系统消息通知
                switch (evt.what) {
                    case 1:
                        final Object args[] = evt.params;
                        // The finished check drops system messages that arrive after onDestroy. A
                        // missing or empty params array is also ignored, and the list is left as
                        // it was.
                        if (args != null && args.length > 0 && !owner.finished) {
                            // 更新系统消息
                            owner.sysMsg = (NewSystemMessage) args[0];
                            owner.notifyAdapter();
                        }
                        break;
                }
            } else if ("login_manager".equals(evt.source.name)) {
                switch (evt.what) {
                    // 登陆通知
                    case 1:
                        owner.registerListeners();
                        owner.updateUI();
                        break;
                    // 登出通知
                    case 3:
                        // sessions can still be null if ChatModel returned none. clear empties the
                        // list the adapter reads in place, so getItemCount falls back to the
                        // header count.
                        if (owner.sessions != null) {
                            owner.sessions.clear();
                        }
                        owner.notifyAdapter();
                        break;
                }
            }
        }
    }
}
