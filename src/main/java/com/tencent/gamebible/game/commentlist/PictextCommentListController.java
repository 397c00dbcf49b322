/*
 * Comment list for the picture-text detail page. It uses a CommentInputPanel as the comment
 * sender, sends taps through login checks and sizes the footer placeholder. A tapped comment goes
 * through ReplyLoginCallback, which offers delete for the user's own comment or opens a reply.
 * scrollToComment selects the comment's row, then posts SeekToCommentTask 50 ms later to open the
 * input panel.
 */
package com.tencent.gamebible.game.commentlist;

import android.view.View;
import android.widget.AbsListView;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.pictext.PictextDetailActivity;

/**
 * 图文详情页评论列表的实现类
 */
public class PictextCommentListController extends PictextCommentList {

    public PictextCommentListController(long pictextId, boolean isHot, PictextBean pictext) {
        super(pictextId, isHot, pictext, MODE_DEFAULT);

        // default footer hint
        footerHint = "暂无评论";
    }

    @Override
    public void initAdapter() {
        commentSender = new CommentInputPanel(getActivity(), listView.getInnerListView(), this.adapter);
        ((CommentInputPanel) commentSender).setListener(this);
    }

    /**
     * 确认登录后弹出输入框
     */
    @Override
    public void checkLoginAndLoad(PictextBean pictext) {
        LoginRouter.getInstance().ensureLoggedInWithHint(getActivity(), "feed_detail", new ReloadAfterLoginCallback(this, pictext));
    }

    @Override
    public boolean adjustEmptyPlaceholder() {
        // 自适应大小
        if(!(getActivity() instanceof PictextDetailActivity)) {
            return true;
        }

        // The footer is resized to fill whatever height the rows leave free, so the list always
        // spans at least the available height.
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) footerView.getLayoutParams();
        int totalHeight = ((PictextDetailActivity) getActivity()).computeAvailableHeight();

        if(commentList != null && commentList.size() > 0) {
            // 清除空占位
            footerView.getChildAt(0).setVisibility(View.GONE);

            int currentHeight = 0;
            // Rows are measured with unspecified specs and added up until the sum reaches the
            // available height; later rows are not measured.
            for(int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, listView);
                if(view != null) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    currentHeight += view.getMeasuredHeight();
                    if(currentHeight >= totalHeight) {
                        break;
                    }
                }
            }
            // For example, 1000 available and rows summing to 600 give a 400 footer and true; if
            // the rows fill the space, the footer drops to 0 and false is returned.
            if(totalHeight > currentHeight){
                lp.height = totalHeight - currentHeight;
                footerView.setLayoutParams(lp);
                return true;
            } else {
                lp.height = 0;
                footerView.setLayoutParams(lp);
                return false;
            }
        } else {
            // 显示空占位
            lp.height = totalHeight;
            footerView.setLayoutParams(lp);
            footerView.getChildAt(0).setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onCommentClick(final TPictextCommentInfo comment, final View view, final int position) {
        // 点击自己的评论-->删除
        // 点击别人的评论-->回复
        LoginRouter.getInstance().ensureLoggedIn(getActivity(), new ReplyLoginCallback(this, comment, view, position));
    }

    @Override
    public void scrollToComment(long commentId) {
        // 标注位置
        int pos = -1;
        TPictextCommentInfo comment = null;
        // Finds the list index of commentId; if nothing matches, pos stays -1 and comment stays
        // null.
        for(int i = 0; i < commentList.size(); i++) {
            if(commentList.get(i).comment_id == commentId) {
                pos = i;
                comment = commentList.get(i);
                break;
            }
        }

        // With no match, pos -1 selects the row just before the first comment.
        listView.getInnerListView().setSelection(pos + getHeaderCount());

        long targetId = 0;
        long targetCommentId = 0;
        if(comment != null && comment.user_info != null) {
            targetId = comment.user_info.uid;
            targetCommentId = comment.comment_id;
        }

        // 自己的评论不作为回复对象
        long replyCommentId = 0;
        // A comment by the current user gives no reply target: targetId becomes 0 and
        // replyCommentId stays 0.
        if(targetId == LoginManager.getInstance().getCurrentUserId()) {
            targetId = 0;
        } else {
            replyCommentId = targetCommentId;
        }

        // The task looks up the row from the list's first visible position, so it is posted 50 ms
        // later, after the selection above.
        ThreadPool.postDelayed(new SeekToCommentTask(this, pos, targetId, comment, replyCommentId), 50L);
    }

    @Override
    public void onCommentOperate(long targetId, TPictextCommentInfo comment, int how) {
        // Only the comment is passed on; the owner menu gets the fixed arguments 1 and 0.
        feedsHelper.showCommentOwnerMenu(pictextId, comment, 1, 0);
    }
}
