/*
 * Changes the action bar style and moves the video view as the detail list scrolls. While the
 * header (adapter position 0) is the first visible child, its top offset decides the bar style and
 * becomes the video's top margin. Once the header is gone, the bar stays solid and the video is
 * pushed up by the full header height.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.gamebible.R;

class ReviewScrollListener extends RecyclerView.OnScrollListener {
    final GameDetailV2Activity activity;

    ReviewScrollListener(GameDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The header counts as on screen only when the first child exists and sits at adapter
        // position 0.
        if (recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0) != null) {

            // Header top relative to the list; it goes negative as the list scrolls up.
            int position = recyclerView.getChildAt(0).getTop();
            // once the header is scrolled up a little, switch the action bar to its solid style
            if (position < -30) {
                // A top of -31 gives the solid style; a top of -30 or more keeps the transparent
                // style and hides the title.
                activity.actionBar3.setBackgroundColor(activity.getResources().getColor(R.color.fi));
                activity.actionBar3.getBottomLine().setVisibility(View.VISIBLE);
                activity.actionBar3.getLeftImageButton().setImageResource(R.drawable.ou);
                activity.actionBar3.getTitleView().setVisibility(View.VISIBLE);
            } else {
                activity.actionBar3.setBackgroundColor(activity.getResources().getColor(R.color.f9));
                activity.actionBar3.getTitleView().setVisibility(View.GONE);
                activity.actionBar3.getBottomLine().setVisibility(View.GONE);
                activity.actionBar3.getLeftImageButton().setImageResource(R.drawable.ov);
            }
            // keep the video aligned with the scrolled header
            if (activity.mVideoView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mVideoView.getLayoutParams();
                // With the header at -50, the video's top margin is also -50, so it moves with the
                // header.
                params.topMargin = position;
                activity.mVideoView.requestLayout();
            }
        } else {
            activity.actionBar3.setBackgroundColor(activity.getResources().getColor(R.color.fi));
            activity.actionBar3.getBottomLine().setVisibility(View.VISIBLE);
            activity.actionBar3.getLeftImageButton().setImageResource(R.drawable.ou);
            activity.actionBar3.getTitleView().setVisibility(View.VISIBLE);

            if (activity.mVideoView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mVideoView.getLayoutParams();
                // For example, a 180dp header at 3x density gives a margin of -540 pixels, keeping
                // the video above the view.
                params.topMargin = -activity.headerHeight;
                activity.mVideoView.requestLayout();
            }
        }
    }
}
