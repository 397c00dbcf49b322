package com.tencent.gamebible.feeds;

import android.widget.BaseAdapter;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.global.bean.pictext.Comment;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/**
 * Keeps the pictexts of a feed adapter in step with comment events: a published comment is added
 * to its pictext, a deleted or shielded one is removed. Listeners are added only by register.
 */
public class FeedEventHandler {
    final static String TAG = FeedEventHandler.class.getSimpleName();

    final BaseAdapter adapter;

    private final EventReceiver commentListener = new PictextCommentListener(this);

    private final EventReceiver shieldCommentListener = new ShieldCommentListener(this);

    public FeedEventHandler(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void register() {
        EventCenter.getInstance().register(commentListener, "pictext_comment_pub", 1, 2);
        EventCenter.getInstance().register(shieldCommentListener, "shield_comment", 1);
    }

    public void unregister() {
        EventCenter.getInstance().unregister(commentListener);
        EventCenter.getInstance().unregister(shieldCommentListener);
    }

    /**
     * Returns the first pictext of the adapter with this id, or null.
     */
    PictextBean findPictextById(long id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof PictextBean && ((PictextBean) item).id == id) {
                return (PictextBean) item;
            }
        }
        return null;
    }

    /**
     * The count drops once the pictext is found, whether or not the comment is among the ones it
     * shows.
     */
    void removeComment(long pictextId, long commentId) {
        PictextBean bean = findPictextById(pictextId);
        if (bean == null) {
            return;
        }
        if (bean.comments != null) {
            for (Comment comment : bean.comments) {
                if (comment != null && comment.commentId == commentId) {
                    bean.comments.remove(comment);
                    break;
                }
            }
        }
        bean.commentNum--;
        adapter.notifyDataSetChanged();
    }
}
