package com.tencent.gamebible.message.business;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.UnreadCounter;
import unnamed.UnreadMessageManager;

/**
 * The message tab's red dots: new chat messages (chat sessions and system messages) and new
 * interactive messages. The home tab bar shows one dot while the message tab is not shown.
 */
public class RedDotManager {

    /** What is new on the message tab. */
    public enum NewMsgType {
        None, Chat, Interative, Both
    }

    /** The kind of message that has just arrived. */
    public enum WnsNewMsgType {
        Chat, Interative
    }

    public interface RedDotListener {
        void onNewMsg(WnsNewMsgType type, int num);
    }

    public interface DotVisibilityListener {
        void onDotVisibilityChanged(boolean visible);
    }

    private static final RedDotManager instance = new RedDotManager();

    private final Set<RedDotListener> newMsgListeners = new CopyOnWriteArraySet<RedDotListener>();
    private final Set<DotVisibilityListener> dotListeners = new CopyOnWriteArraySet<DotVisibilityListener>();
    private NewMsgType currentType = NewMsgType.None;
    /** True while the message tab is the current home tab. */
    private boolean dotShown;

    public static RedDotManager getInstance() {
        return instance;
    }

    /**
     * Starts listening for chat messages.
     */
    public void init() {
        UnreadMessageManager.getInstance();
    }

    public void release() {
        newMsgListeners.clear();
        dotListeners.clear();
    }

    public void addNewMsgListener(RedDotListener listener) {
        newMsgListeners.add(listener);
    }

    public void addDotListener(DotVisibilityListener listener) {
        dotListeners.add(listener);
    }

    public NewMsgType computeNewMsgType() {
        boolean chat = UnreadCounter.hasUnreadMessages();
        boolean interactive = MsgCenterManager.getInstance().getNewInteractiveNum() > 0;
        if (chat && interactive) {
            return NewMsgType.Both;
        } else if (chat) {
            return NewMsgType.Chat;
        } else if (interactive) {
            return NewMsgType.Interative;
        }
        return NewMsgType.None;
    }

    public NewMsgType getCurrentType() {
        return currentType;
    }

    public void setCurrentType(NewMsgType type) {
        currentType = type;
    }

    public void setDotShown(boolean shown) {
        dotShown = shown;
    }

    /**
     * Shows the home dot when something is new and the message tab is not shown, else hides it.
     */
    public void refreshChatDot() {
        notifyDotVisibility(!dotShown && computeNewMsgType() != NewMsgType.None);
    }

    public void notifyDotVisibility(boolean visible) {
        for (DotVisibilityListener listener : dotListeners) {
            listener.onDotVisibilityChanged(visible);
        }
    }

    /**
     * Tells the message tab on the UI thread, and lights the home dot unless the tab is shown.
     */
    public void dispatchNewMsg(final WnsNewMsgType type, final int num) {
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (RedDotListener listener : newMsgListeners) {
                    listener.onNewMsg(type, num);
                }
            }
        });
        if (!dotShown && num > 0) {
            notifyDotVisibility(true);
        }
    }
}
