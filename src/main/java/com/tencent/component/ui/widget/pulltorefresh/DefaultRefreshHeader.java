/*
 * Pull-down header that moves its inflated layout with the offset a PullTracker reports, and swaps
 * images depending on how far the pull goes past the refresh threshold. onModeChanged scrolls
 * rootView until the threshold is reached. Past it, only the inner container scrolls, and the
 * image is chosen by comparing the offset with two stage heights. onPullStart and onPullEnd show
 * the static images. onReset hides them, shows a GIF, and posts a RefreshGifTask that swaps in a
 * second GIF 200 ms later. initView runs in the constructor because the other callbacks use the
 * views it looks up.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.component.R;
import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.component.ui.widget.pulltorefresh.base.HeaderLayout;
import com.tencent.component.ui.widget.pulltorefresh.base.PullTracker;
import com.tencent.component.utils.DisplayUtils;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ConditionalLog;

public class DefaultRefreshHeader
  extends HeaderLayout {
    /**
     * Package-private so that RefreshGifTask can replace its image after the delay.
     */
    GifImageView refreshGif;
    /**
     * Offset in px from 79 dp; the boundary between the refresh3 stage and the refresh2 stage.
     */
    private int firstStageHeight;
    private ImageView refreshHead1;
    private ImageView refreshHead2;
    private RelativeLayout rootView;
    private RelativeLayout scrollContainer;
    /**
     * Offset in px from 119 dp; offsets beyond it go back to the refresh1 image.
     */
    private int secondStageHeight;

    public DefaultRefreshHeader(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.cube_ptr_classic_default_header, this);
        this.rootView = ((RelativeLayout) findViewById(R.id.root_view));
        this.refreshHead1 = ((ImageView) findViewById(R.id.refresh_head1));
        this.refreshHead2 = ((ImageView) findViewById(R.id.refresh_head2));
        this.refreshGif = ((GifImageView) findViewById(R.id.refresh_gif));
        // A colour value of 0 is fully transparent, so only the GIF frames are drawn.
        this.refreshGif.setBackgroundColor(0);
        this.scrollContainer = ((RelativeLayout) findViewById(R.id.scroll_containor));
        this.firstStageHeight = DisplayUtils.dpToPx(79.0F, context);
        this.secondStageHeight = DisplayUtils.dpToPx(119.0F, context);
    }

    @Override
    public void onModeChanged(BasePullToRefresh pullToRefresh, boolean flag, byte state, PullTracker tracker) {
        int currentPos = tracker.getCurrentOffset();
        int lastPos = tracker.getPreviousOffset();
        int headerHeight = tracker.getRefreshThreshold();
        ConditionalLog.debug("headView", "onUIPositionChange.currentPos: " + currentPos + "\n" + "headerHeight: " + headerHeight + "\n" + "lastPos: " + lastPos);
        // Within the header height the whole header follows the finger
        if (currentPos <= headerHeight) {
            this.refreshHead1.setImageResource(R.drawable.refresh1);
            // When the pull comes back below the threshold from past it, the inner container is
            // reset to 0 so it does not keep the deeper-stage offset.
            if (lastPos > headerHeight) {
                this.scrollContainer.scrollTo(0, 0);
                // A negative scrollTo moves the content down, so the header follows the finger by
                // currentPos px.
                this.rootView.scrollTo(0, 0 - currentPos);
                return;
            }
            this.rootView.scrollTo(0, 0 - currentPos);
            return;
        }
        // Beyond the header height only the inner container moves and the image changes by stage
        if (currentPos <= this.firstStageHeight) {
            this.refreshHead1.setImageResource(R.drawable.refresh3);
        } else if (currentPos <= this.secondStageHeight) {
            this.refreshHead1.setImageResource(R.drawable.refresh2);
        } else {
            this.refreshHead1.setImageResource(R.drawable.refresh1);
        }
        // Crossing the threshold in one step pins rootView at the threshold. When lastPos equals
        // the threshold, the previous call already scrolled it to -headerHeight.
        if (lastPos < headerHeight) {
            this.rootView.scrollTo(0, 0 - headerHeight);
        }
        // The container moves only by the overflow past the threshold.
        this.scrollContainer.scrollTo(0, 0 - (currentPos - headerHeight));
    }

    @Override
    public void onPullEnd(BasePullToRefresh pullToRefresh, boolean flag) {
        // Same visibility changes as onPullStart: static images shown, GIF hidden.
        this.refreshGif.setVisibility(View.INVISIBLE);
        this.refreshHead1.setVisibility(View.VISIBLE);
        this.refreshHead2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPullStart(BasePullToRefresh pullToRefresh) {
        this.refreshGif.setVisibility(View.INVISIBLE);
        this.refreshHead1.setVisibility(View.VISIBLE);
        this.refreshHead2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReset(BasePullToRefresh pullToRefresh) {
        this.refreshHead1.setVisibility(View.GONE);
        this.refreshHead2.setVisibility(View.GONE);
        // The first GIF shows at once and is replaced by the second one 200 ms later.
        this.refreshGif.setImageResource(R.drawable.refresh_gif1);
        this.refreshGif.setVisibility(View.VISIBLE);
        postDelayed(new RefreshGifTask(this), 200L);
    }

    /**
     * State changes need no visual change here; all updates come through the other callbacks.
     */
    @Override
    public void onStateChanged(byte state, PullTracker tracker) {

    }
}
