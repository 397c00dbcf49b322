/*
 * Click handler for a post's image view that only records a "big_picture" statistics event for the
 * bound post, using the view's own context.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.PictextStatistics;

class BigPictureClickListener implements View.OnClickListener {
    final PictextImageView imageView;
    final PictextBean bean;

    BigPictureClickListener(PictextImageView imageView, PictextBean bean) {
        this.imageView = imageView;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Clicks that InputMethodUtils.isFastDoubleClick reports as rapid repeats are dropped, so
        // one tap is not counted twice.
        if (InputMethodUtils.isFastDoubleClick()) {
            return;
        }

        PictextStatistics.reportEventFromContext(imageView.getContext(), "big_picture", bean);
    }
}
