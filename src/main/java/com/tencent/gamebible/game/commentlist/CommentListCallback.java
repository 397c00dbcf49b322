/*
 * Callbacks the comment list uses on its host: opening input after a login check, handling a
 * tapped comment or an operation on one, sizing the empty placeholder, building the adapter and
 * scrolling to a comment.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;

import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;

/**
 * 评论列表从外部回调接口
 */
public interface CommentListCallback {
    /**
     * 确认登录后回调
     */
    void checkLoginAndLoad(PictextBean pictext);

    /**
     * 点击评论
     */
    void onCommentClick(TPictextCommentInfo comment, View view, final int position);

    /**
     * 对评论执行操作
     */
    void onCommentOperate(long commentId, TPictextCommentInfo comment, int how);

    /**
     * 调整空占位
     */
    boolean adjustEmptyPlaceholder();

    void initAdapter();

    /**
     * 跳转到指定评论
     */
    void scrollToComment(long commentId);
}
