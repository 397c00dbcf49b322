/*
 * Shows a default ProgressBar spinner as a player control, centred in the player layout once
 * attached.
 */
package com.tencent.gamebible.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressLoadingView extends VideoControllerView {

    @Override
    protected View createView(Context context) {
        return new ProgressBar(context);
    }

    @Override
    public void attachToLayout(GameBibleVideoPlayerLayout playerLayout) {
        super.attachToLayout(playerLayout);
        setGravity(Gravity.CENTER);
    }
}
