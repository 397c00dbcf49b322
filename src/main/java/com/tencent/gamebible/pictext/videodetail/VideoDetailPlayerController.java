/*
 * Full-screen player controls for the video page that add praise and danmu buttons to the base
 * player controller. createView inflates the layout, strips the title bar's background and
 * padding, and binds the two buttons. The buttons then follow full-screen state, shown on enter
 * and hidden on exit. The enabled flag is only stored and returned here.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.video.GameBibleVideoPlayerController;

/**
 * 视频播放的全屏的界面
 *
 * @see com.tencent.gamebible.video.GameBibleVideoPlayerController
 */
public class VideoDetailPlayerController extends GameBibleVideoPlayerController {

    @Bind(R.id.ag2)
    public ImageView praise;

    @Bind(R.id.ag1)
    public ImageView danmu;

    private boolean enabled = true;

    @Override
    protected View createView(Context context) {
        view = View.inflate(context, R.layout.o8, null);
        View titleBar = view.findViewById(R.id.ag0);
        // Colour 0 is fully transparent.
        titleBar.setBackgroundColor(0);
        titleBar.setPadding(0, 0, 0, 0);
        // Binding must happen after inflation and before the next line, or danmu would still be
        // null.
        ButterKnife.bind(this, view);
        // The controller is stored as the danmu button's tag, so a handler holding only the view
        // can get back to this controller.
        danmu.setTag(this);
        return view;
    }

    @Override
    public void onEnterFullScreen(Activity activity) {
        super.onEnterFullScreen(activity);
        danmu.setVisibility(View.VISIBLE);
        praise.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExitFullScreen(Activity activity) {
        super.onExitFullScreen(activity);
        danmu.setVisibility(View.GONE);
        praise.setVisibility(View.GONE);
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
