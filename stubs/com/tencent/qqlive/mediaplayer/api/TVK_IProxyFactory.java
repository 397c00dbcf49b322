// Stand-in for the TVK video SDK's TVK_IProxyFactory: makes the video views and players.
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public interface TVK_IProxyFactory {
    IVideoViewBase createVideoView(Context context);

    /** A view for use inside scrolling lists. */
    IVideoViewBase createVideoView_Scroll(Context context);

    TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView);
}
