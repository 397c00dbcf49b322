/*
 * Handles a tap on DeleteSessionMenu's delete item. It deletes the session last recorded by
 * showFor through ChatModel, then passes that id to the menu's listener, which reloads the chat
 * list. Nothing happens when no session has been recorded.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.chat.model.ChatModel;

class DeleteClickListener implements View.OnClickListener {
    final DeleteSessionMenu owner;

    DeleteClickListener(DeleteSessionMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConditionalLog.debug(DeleteSessionMenu.TAG, "onclick > session:" + owner.selectedSession);
        if (owner.selectedSession != null) {
            ChatModel.getInstance(v.getContext()).deleteSession(owner.selectedSession.sessionId);
            if (owner.listener != null) {
                owner.listener.onSessionDeleted(owner.selectedSession.sessionId);
            }
        }
    }
}
