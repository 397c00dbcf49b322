/*
 * Handles a tap on a feed item's comment button. A rapid repeat tap is dropped, otherwise a
 * statistics event is reported, and the tap either opens the video detail page or, for other post
 * types, shows the holder's more menu or asks the user to log in.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.pictext.videodetail.VideoDetailActivity;

class PictextCommentClickListener implements View.OnClickListener {
    final BasePictextFeedsViewHolder holder;
    final PictextBean bean;
    final int position;
    final View view;

    PictextCommentClickListener(BasePictextFeedsViewHolder holder, PictextBean bean, int position, View view) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The whole handler, including the statistics report, is skipped when the tap comes too
        // quickly after the previous one.
        if (!InputMethodUtils.isFastDoubleClick()) {
            PictextStatistics.reportEventFromContext(holder.getContext2(), "feed_comment_button_click",
                    bean);

            // 视频类型直接进入视频详情
            if (bean.type == PictextBean.TYPE_VIDEO) {
                VideoDetailActivity.start(holder.getContext2(), bean);
            } else {
                // 已经登录的情况下
                if (LoginManager.getInstance().isLoggedIn()) {
                    // this.view is the view stored at construction, not the clicked view passed
                    // in, since the parameter shadows the field.
                    holder.showMoreMenu(bean, position, this.view);
                } else {
                    // When the user is not logged in, only the login flow starts; the menu is not
                    // shown afterwards by this method.
                    LoginRouter.getInstance().ensureLoggedIn(holder.getContext2(), null);
                }
            }
        }
    }
}
