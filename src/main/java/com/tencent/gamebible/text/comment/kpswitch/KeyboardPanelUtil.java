package com.tencent.gamebible.text.comment.kpswitch;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Facts about the window a keyboard panel opens in.
 */
public class KeyboardPanelUtil {

    /**
     * Whether the activity's window hides the status bar (a video played full screen): the soft
     * keyboard then covers the window instead of resizing it.
     */
    public static boolean isFullScreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
