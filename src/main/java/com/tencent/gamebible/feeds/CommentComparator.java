package com.tencent.gamebible.feeds;

import com.tencent.gamebible.global.bean.pictext.Comment;

import java.util.Comparator;

/**
 * Oldest comment first, so the last entries of the sorted list are the newest.
 */
class CommentComparator implements Comparator<Comment> {
    final PictextCommentsView view;

    CommentComparator(PictextCommentsView view) {
        this.view = view;
    }

    @Override
    public int compare(Comment a, Comment b) {
        return a.publishTime < b.publishTime ? -1 : (a.publishTime == b.publishTime ? 0 : 1);
    }
}
