/*
 * Deprecated feed holder for picture-text items with video. It inflates layout R.layout.h after
 * the parent view is created, and it passes each bound PictextBean to the video view together with
 * its list position.
 */
package com.tencent.gamebible.feeds;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/**
 * 包含视频的图文
 */
@Deprecated
public class PictextVideoViewHolder extends BasePictextFeedsViewHolder {
    static final String TAG = PictextVideoViewHolder.class.getSimpleName();

    @Bind(R.id.b2)
    PictextVideoView videoView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.h);
    }


    /**
     * This dereferences videoView, so it needs the view to be bound already; before binding the
     * field is null.
     */
    public void setVideoPlayHelper(FeedVideoManager helper) {
        this.videoView.setVideoPlayHelper(helper);
    }


    @Override
    public void bindData(int pos, MultiTypeAdapter.ViewTypeProvider data) {
        super.bindData(pos, data);
        PictextBean bean = extractPictext(data);
        this.videoView.setData(pos, bean);
    }
}
