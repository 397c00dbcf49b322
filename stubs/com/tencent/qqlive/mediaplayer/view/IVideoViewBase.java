// Stand-in for the TVK video SDK's IVideoViewBase: the view a TVK player draws into.
package com.tencent.qqlive.mediaplayer.view;

public interface IVideoViewBase {
    /** Drops what the view shows, ready for the next video. */
    void resetView();
}
