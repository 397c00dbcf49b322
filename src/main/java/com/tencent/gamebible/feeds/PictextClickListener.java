package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.PictextDetailActivity;
import com.tencent.gamebible.pictext.videodetail.VideoDetailActivity;

/**
 * Opens the detail page of a feed row's post: the video page for a video post (type 2), the
 * picture-text page otherwise.
 */
class PictextClickListener implements View.OnClickListener {
    final BasePictextFeedsViewHolder holder;
    final PictextBean bean;

    PictextClickListener(BasePictextFeedsViewHolder holder, PictextBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }
        if (bean.type == PictextBean.TYPE_VIDEO) {
            VideoDetailActivity.start(holder.getContext2(), bean);
        } else {
            PictextDetailActivity.launch(holder.getContext2(), bean, bean.id, -1, false);
        }
    }
}
