package com.tencent.gamebible.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.gamebible.video.RetryOverlayView;

/**
 * 直播覆盖层控制器<p/>
 */
public class LiveOverlayController extends RetryOverlayView {

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.iu, null);
    }

    /**
     * Error code and message are ignored, so every error shows the same centered overlay through
     * the plain attach.
     */
    @Override
    public void show(GameBibleVideoPlayerLayout playerLayout, int errorCode, Object errorMessage) {
        attachToLayout(playerLayout);
        setGravity(Gravity.CENTER);
    }
}
