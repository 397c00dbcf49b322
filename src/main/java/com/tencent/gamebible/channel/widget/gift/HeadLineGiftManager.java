/*
 * Lazily created, process-wide singleton that gates gift votes on the remaining count held by its
 * LiveGiftCountManager. It forwards the vote and the callback only when that count is positive.
 */
package com.tencent.gamebible.channel.widget.gift;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.live.gift.LiveGiftCountManager;

import unnamed.PraiseManager;

public class HeadLineGiftManager {

    private static volatile HeadLineGiftManager instance;
    private LiveGiftCountManager sender = new LiveGiftCountManager();

    public static HeadLineGiftManager getInstance() {
        // Double-checked locking on the volatile field; the lock is the PraiseManager class
        // object, so creation is serialised with any other code that locks on it.
        if (instance == null) {
            synchronized (PraiseManager.class) {
                if (instance == null) {
                    instance = new HeadLineGiftManager();
                }
            }
        }

        return instance;
    }

    private HeadLineGiftManager() {
    }

    /**
     * Votes a gift for the topic if any gifts are left.
     *
     * @return false if no gifts are left
     */
    public boolean sendGift(long topicId, ActivityRequestCallback<Long> callback) {
        // A count of 0 or below sends nothing and returns false, and the callback is then never
        // invoked.
        boolean sent = sender.getGiftNum() > 0;
        if (sent) {
            sender.voteLiveGift(topicId, callback);
        }
        return sent;
    }
}
