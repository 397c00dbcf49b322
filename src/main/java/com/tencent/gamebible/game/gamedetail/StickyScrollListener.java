/*
 * Drives the game detail header from the sticky layout's scroll callbacks. ratio fades the header
 * views out and the title in. A positive scroll moves the background icon container up, and a
 * negative scroll stretches the background image and shows the refresh view. The matrices and
 * scrollOffset it needs are stored on the activity and set up on the first callback.
 */
package com.tencent.gamebible.game.gamedetail;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.tencent.gamebible.widget.StickyLayout;

class StickyScrollListener implements StickyLayout.ScrollListener {

    final ScrollListenerSetter parent;

    StickyScrollListener(ScrollListenerSetter setter) {
        parent = setter;
    }

    @Override
    public void onScrolled(StickyLayout stickyLayout, float ratio, int scroll) {
        // Each view fades at its own rate. At ratio 0.1 the icon alpha is 0.4, the follow button
        // 0.8, the name 0.7 and the tab bar 0.88, while the title rises to 0.15.
        float r = 6f;
        parent.activity.mGameIcon.setAlpha(1f - r * ratio);

        r = 2f;
        parent.activity.mFollowGameBtn.setAlpha(1f - ratio * r);

        r = 3f;
        parent.activity.mGameName.setAlpha(1f - r * ratio);

        r = 1.2f;
        parent.activity.mTabContaioner.setAlpha(1f - r * ratio);

        r = 1.5f;
        parent.activity.mTitleTxt.setAlpha(r * ratio);

        // On the first call only, the background image's current matrix and height become the
        // fixed base that every later stretch starts from.
        if (parent.activity.matrix == null) {
            parent.activity.matrix = new Matrix();

            parent.activity.rotateMatrix = new Matrix();
            parent.activity.rotateMatrix.set(parent.activity.mGameBgIcon.getImageMatrix());

            parent.activity.scrollOffset = parent.activity.mGameBgIcon.getHeight();
        }

        if (scroll >= 0) {
            parent.activity.mBgIconContainor.scrollTo(0, scroll);
        }
        if (scroll <= 0) {
            if (scroll == 0) {
                if (parent.activity.mStrickLayout.isRefreshing()) {
                    parent.activity.mRefreshView.setVisibility(View.VISIBLE);
                    parent.activity.mGameDocBtn.setVisibility(View.INVISIBLE);
                    parent.activity.animateRefresh(0, 360, true);
                } else {
                    parent.activity.mRefreshView.clearAnimation();
                    parent.activity.mRefreshView.setVisibility(View.INVISIBLE);
                    parent.activity.mGameDocBtn.setVisibility(View.VISIBLE);
                }
                // Returning to 0 when the last handled scroll was already 0 skips the rescale,
                // since the image is already at its base size.
                if(parent.activity.counter == scroll){
                    return;
                }
            } else {
                parent.activity.mRefreshView.setVisibility(View.VISIBLE);
                parent.activity.mGameDocBtn.setVisibility(View.INVISIBLE);
                parent.activity.animateRefresh(parent.activity.counter, scroll, false);
            }

            parent.activity.mGameBgIcon.setScaleType(ImageView.ScaleType.MATRIX);
            int offset = Math.abs(scroll);
            // For a base height of 300 px pulled down by 60 px, the container becomes 360 px high.
            float h = parent.activity.scrollOffset + offset;
            parent.activity.mBgIconContainor.getLayoutParams().height = (int) h;

            //保持图片不变形，但图片做缩放
            r = (offset + parent.activity.scrollOffset) / parent.activity.scrollOffset;
            // Starting from the saved base each time keeps scales from compounding across
            // callbacks. With cy at 0, the image grows from its top centre.
            parent.activity.matrix.set(parent.activity.rotateMatrix);

            float cx = parent.activity.mGameBgIcon.getWidth() / 2.0F;
            float cy = 0;
            parent.activity.matrix.postScale(r, r, cx, cy);

            parent.activity.mGameBgIcon.setImageMatrix(parent.activity.matrix);
            parent.activity.mBgIconContainor.setLayoutParams(parent.activity.mBgIconContainor.getLayoutParams());

            // Remembers this scroll as the start value for the next animateRefresh call and for
            // the early return at 0.
            parent.activity.counter  = scroll;
        } else {
            parent.activity.mRefreshView.clearAnimation();
            parent.activity.mRefreshView.setVisibility(View.INVISIBLE);
            parent.activity.mGameDocBtn.setVisibility(View.VISIBLE);
        }
    }
}
