/*
 * Adapts the shared pictext comment list to danmu comments on the video page. initAdapter replaces
 * the comment sender with a CommentPanelController. Listeners set before that are cached in fields
 * and applied when the panel is created, while later ones go straight to the panel. Opening the
 * panel requires login first. The footer placeholder is resized so that short lists still fill the
 * height reported by VideoDetailActivity.getAvailableHeight.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.view.View;
import android.widget.AbsListView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.game.commentlist.PictextCommentList;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.login.LoginRouter;

/**
 * 视频详情的弹幕评论列表,用于管理底部弹出，发布评论；
 * 弹出的界面与视频详情的列表是公用一个界面的管理的
 */
public class VideoDetailCommentListController extends PictextCommentList {
    private CommentPanelController.CommentResultListener viewListener;
    private CommentPanelController.PositionProvider dataListener;

    public VideoDetailCommentListController(long topicId, boolean openPanel, PictextBean data) {
        super(topicId, openPanel, data, MODE_LIGHT);
        footerHint = "暂无弹幕";
    }


    public void setDataListener(CommentPanelController.PositionProvider listener) {
        dataListener = listener;
        // Calling order does not matter: the provider is applied now if the panel exists, and
        // otherwise initAdapter applies it.
        if(commentSender != null) {
            ((CommentPanelController)commentSender).setPositionProvider(listener);
        }

    }

    @Override
    public void scrollToComment(long commentId) {

    }

    @Override
    public void initAdapter() {
        // The panel is created here, and any cached listeners are applied right after.
        commentSender = new CommentPanelController(getActivity(), listView.getInnerListView(), adapter);
        ((CommentPanelController)commentSender).setBridgeListener(this);
        if (dataListener != null) {
            ((CommentPanelController)commentSender).setPositionProvider(dataListener);
        }
        if(viewListener != null) {
            ((CommentPanelController)commentSender).setResultListener(viewListener);
        }
    }

    public void setListener(CommentPanelController.CommentResultListener listener) {
        viewListener = listener;
        if(commentSender != null) {
            ((CommentPanelController)commentSender).setResultListener(listener);
        }
    }

    @Override
    public void onCommentClick(TPictextCommentInfo data, View view, int position) {
    }

    @Override
    public void checkLoginAndLoad(final PictextBean data) {
        LoginRouter.getInstance().ensureLoggedInWithHint(getActivity(), "feed_detail", new LoginRouter.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                // 0 is sent when there is no earlier comment to anchor the new one to.
                long commentId = 0;

                // Picks the last real comment before the footer entries. For example, 12 entries
                // with 2 footer items give index 12 - 2 - 1 = 9. The size check keeps the index at
                // 0 or above.
                if(commentList != null && footerItems != null && commentList.size() > 0
                        && commentList.size() >= footerItems.size() + 1) {
                    commentId = commentList.get(commentList.size() - footerItems.size() - 1).comment_id;
                }
                ((CommentPanelController)commentSender).showCommentPanel(data, 0, commentId);
            }

            @Override
            public void onLoginCancel() {
            }
        });

    }

    /**
     * 计算 列表在滑动到最终位置时
     *      整个列表填充屏幕的位置（屏幕高度-标题栏高度-底部的评论处理栏高度）
     *      列表内容的高度
     *  如果列表内容高度小于上面那个大小，列表尾部补充一定高度
     *  否则：列表尾部的高度为0
     *
     *  如果没有内容，只设置placeholder高度
     */
    @Override
    public boolean adjustEmptyPlaceholder() {
        // For any other host activity the footer is left unchanged and true is returned.
        if(getActivity() instanceof VideoDetailActivity) {
            AbsListView.LayoutParams lps = (AbsListView.LayoutParams)footerView.getLayoutParams();
            int available = ((VideoDetailActivity)getActivity()).getAvailableHeight();
            int itemHeight = 0;

            // 如果没有内容，列表尾部补充高度，设置placeholder高度
            if(commentList == null || commentList.size() <= 0) {
                // With no comments, the footer takes the available height minus 200 dp and shows
                // its hint text.
                lps.height = available - DisplayUtils.dpToPx(200);
                footerView.setLayoutParams(lps);
                footerView.getChildAt(0).setVisibility(View.VISIBLE);
                return true;
            }

            // 隐藏列表尾部补充高度的textview
            footerView.getChildAt(0).setVisibility(View.GONE);

            // 累加items的高度
            View view = null;
            // Each row is built and measured with unspecified specs to get its natural height. The
            // loop stops once the running total reaches the available height, because more rows
            // cannot change the outcome.
            for(int i = 0; i < adapter.getCount(); i++) {
                view = adapter.getView(i, null, listView);
                if(view != null) {
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    itemHeight += view.getMeasuredHeight();
                    if(itemHeight >= available) {
                        break;
                    }
                }
            }

            // 如果内容高度小于可以填充的高度，列表尾部补充高度
            if (available > itemHeight) {
                // Padding is clamped at 0. For example, 1584 px available, 900 px of rows and 200
                // dp equal to 600 px at 3x density give 84 px.
                lps.height = Math.max(0, available - itemHeight - DisplayUtils.dpToPx(200));
                footerView.setLayoutParams(lps);
                return true;
            } else { // 当内容大于可填充的高度时，去除列表尾部补充的高度
                // Content fills the space, so the footer collapses and false is returned; this is
                // the only false branch.
                lps.height = 0;
                footerView.setLayoutParams(lps);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onCommentOperate(long topicId, TPictextCommentInfo data, int pos) {
        // 删除界面的处理
        this.feedsHelper.showCommentOwnerMenu(pictextId, data, 1, 1);
    }
}
