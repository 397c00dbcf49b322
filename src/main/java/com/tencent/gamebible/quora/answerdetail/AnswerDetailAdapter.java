/*
 * Fills the comment part of the answer detail list. startRefresh loads the first comment page and
 * stopRefresh loads the next one, both through a CommentListCallback built by createLoader.
 * addComment turns each comment into a user row and a text row, appends them to the inner adapter
 * and indexes the pair by comment id for findItems. Clicks on comment text rows are passed on to
 * the activity.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

import java.util.HashMap;

public class AnswerDetailAdapter extends AnswerDetailBase {
    /**
     * Placeholder row for the no-comments case; addComment removes it when a comment is added.
     */
    VH.EmptyCommentItem emptyItem;
    /**
     * Maps each comment id, as a string, to its [user row, text row] pair; null until the first
     * comment.
     */
    HashMap<String, VH.DetailItem[]> itemsByCommentId;

    public AnswerDetailAdapter(AnswerDetailRequest answerModel) {
        super(answerModel);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // Loads the first comment page as soon as the adapter is set up.
        startRefresh();
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        answerModel.loadFirstCommentPage(createLoader());
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // After the base behaviour runs, asks the model for the next comment page.
        answerModel.loadMoreComments(createLoader());
    }

    ActivityRequestCallback createLoader() {
        // A new callback for each request, tied to the detail activity.
        return new CommentListCallback(this, getDetailActivity());
    }

    void addComment(TTopicCommentBaseInfo commentItemInfo) {
        VH.CommentUserItem userItem = createUserItem(commentItemInfo);
        VH.CommentItem commentItem = createCommentTextItem(commentItemInfo);
        VH.DetailItem[] items = new VH.DetailItem[]{userItem, commentItem};
        if (itemsByCommentId == null) {
            itemsByCommentId = new HashMap<>();
        }
        // A repeated comment id replaces the map entry, while the rows already in the list stay
        // and two more rows are appended.
        itemsByCommentId.put(String.valueOf(commentItemInfo.comment_id), items);
        if (emptyItem != null) {
            adapter.removeItem(emptyItem);
        }
        // An empty list gets a spacer row before the first comment pair.
        if (adapter.isEmpty()) {
            adapter.addItem(new VH.SpacerItem());
        }
        adapter.addItem(userItem);
        adapter.addItem(commentItem);
    }

    /**
     * The CommentItem constructor turns the raw content into an @-mention spannable.
     */
    VH.CommentItem createCommentTextItem(TTopicCommentBaseInfo commentItemInfo) {
        return new VH.CommentItem(commentItemInfo.comment_id, commentItemInfo.content);
    }

    VH.CommentUserItem createUserItem(TTopicCommentBaseInfo commentItemInfo) {
        VH.CommentUserItem userItem = new VH.CommentUserItem(commentItemInfo.user_info, commentItemInfo.comment_id);
        userItem.publishTime = commentItemInfo.publish_time;
        return userItem;
    }

    /**
     * 根据评论id找到评论item ([0]评论用户信息，[1]评论内容]）
     */
    VH.DetailItem[] findItems(long commentId) {
        // Returns null before any comment is added or for an unknown id.
        return itemsByCommentId == null ? null : itemsByCommentId.get(String.valueOf(commentId));
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        //点击评论item的时候，@人
        if (vh instanceof VH.CommentTextVH) {
            getDetailActivity().onCommentItemClick(position);
        }
    }

}
