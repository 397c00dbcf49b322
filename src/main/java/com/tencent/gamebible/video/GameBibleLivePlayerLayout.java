/*
 * Live stream variant of the video player layout: every constructor installs a
 * LivePlayerController and removes the centre button, and the layout consumes no touches. The
 * controller inflates its own layout and leaves progress, buffering, full screen and play or pause
 * icon callbacks empty.
 */
package com.tencent.gamebible.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.R;

public class GameBibleLivePlayerLayout extends GameBibleVideoPlayerLayout
{
  public GameBibleLivePlayerLayout(Context context)
  {
    super(context);
    // Assigned after super returns so the live controller is the one kept; any new constructor
    // needs these same two steps.
    this.controller = new LivePlayerController();
    removeView(this.centerButton);
  }

  public GameBibleLivePlayerLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.controller = new LivePlayerController();
    removeView(this.centerButton);
  }

  public GameBibleLivePlayerLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.controller = new LivePlayerController();
    removeView(this.centerButton);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Returning false declines every touch, so this layout never consumes the event.
    return false;
  }

  public static class LivePlayerController extends GameBibleVideoPlayerController
  {
    @Override
    protected View createView(Context context)
    {
      // Unlike the base createView, this does not call ButterKnife, so the inherited view fields
      // stay unset and show and hideControls only toggle the root view.
      return View.inflate(context, R.layout.k4, null);
    }

    @Override
    public void onBufferProgress(int percent)
    {
    }

    @Override
    public void onEnterFullScreen(Activity activity)
    {
    }

    @Override
    public void onExitFullScreen(Activity activity)
    {
    }

    @Override
    public void onProgress(GameBibleVideoPlayerLayout layout, long position, long duration)
    {
    }

    @Override
    public void showPauseIcon(boolean show)
    {
    }

    @Override
    public void showPlayIcon(boolean show)
    {
    }
  }
}
