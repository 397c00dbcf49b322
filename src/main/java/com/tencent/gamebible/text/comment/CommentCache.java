package com.tencent.gamebible.text.comment;

import java.util.HashMap;

/**
 * Unsent comment drafts, kept for the life of the process under a key the panel chooses (the
 * topic or post id).
 */
public class CommentCache {

    private static final CommentCache INSTANCE = new CommentCache();

    private final HashMap<String, String> drafts = new HashMap<String, String>();

    public static CommentCache getInstance() {
        return INSTANCE;
    }

    /**
     * The draft saved under the key, or null.
     */
    public synchronized String getDraft(String key) {
        return drafts.get(key);
    }

    public synchronized void saveDraft(String key, String draft) {
        drafts.put(key, draft);
    }

    public synchronized void removeDraft(String key) {
        drafts.remove(key);
    }
}
