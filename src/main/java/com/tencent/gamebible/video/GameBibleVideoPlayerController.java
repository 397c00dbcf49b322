/*
 * Drives the video player's controls: a play button, a full screen button, elapsed and remaining
 * time labels and a seek bar, bound by ButterKnife when the view is created. The layout reports
 * playback progress to it, which it turns into formatted times and a seek bar position in seconds.
 * show makes the controls visible and moves the play button into the controller view's parent,
 * centred, so it can be hidden apart from them. playIconResId keeps the current play or pause icon
 * so full screen changes can redraw it.
 */
package com.tencent.gamebible.video;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;

import unnamed.TimeFormatUtils;

public class GameBibleVideoPlayerController extends VideoControllerView
  implements GameBibleVideoPlayerLayout.VideoPlayProgressListener
{

  @Bind(R.id.a5_)
  public ImageView btnFullScrren;

  @Bind(R.id.a56)
  public ImageView btnPlay;
  /**
   * 0 until showPauseIcon or showPlayIcon runs; reapplying 0 clears the button image.
   */
  private int playIconResId = 0;

  @Bind(R.id.a58)
  public SeekBar seekBar;

  @Bind(R.id.a57)
  public TextView txtLeftTime;

  @Bind(R.id.a59)
  public TextView txtRightTime;

  @Override
  protected View createView(Context context)
  {
    View view = View.inflate(context, R.layout.k6, null);
    ButterKnife.bind(this, view);
    return view;
  }

  public void hideControls(boolean animate)
  {
    if (this.view != null)
    {
      // The play button can be moved outside this view by show, so it is hidden
      // separately.
      this.view.setVisibility(View.GONE);
      if (this.btnPlay != null)
        this.btnPlay.setVisibility(View.GONE);
    }
  }

  public void onBufferProgress(int percent)
  {
  }

  public void onEnterFullScreen(Activity activity)
  {
    if ((this.btnPlay == null) || (this.btnFullScrren == null))
      return;
    this.btnFullScrren.setVisibility(View.GONE);
    // Clearing to 0 first makes the next call reload the icon even when its id is unchanged.
    this.btnPlay.setImageResource(0);
    this.btnPlay.setImageResource(this.playIconResId);
  }

  public void onExitFullScreen(Activity activity)
  {
    if ((this.btnPlay == null) || (this.btnFullScrren == null))
      return;
    this.btnFullScrren.setVisibility(View.VISIBLE);
    this.btnPlay.setImageResource(0);
    this.btnPlay.setImageResource(this.playIconResId);
  }

  @Override
  public void onProgress(GameBibleVideoPlayerLayout layout, long position, long duration)
  {
    // Only txtLeftTime is checked; txtRightTime and seekBar are expected to be bound whenever it
    // is.
    if (this.txtLeftTime == null)
      return;
    this.txtLeftTime.setText(TimeFormatUtils.formatDuration(position));
    // Remaining time, e.g. duration 90000 and position 30000 give 60000, formatted and prefixed
    // with a minus sign.
    this.txtRightTime.setText(String.format("-%s", new Object[] { TimeFormatUtils.formatDuration(duration - position) }));
    // Seek bar works in whole seconds: 30500 becomes 30, as integer division drops the rest.
    this.seekBar.setProgress((int)(position / 1000L));
  }

  @Override
  public void onProgressTick(GameBibleVideoPlayerLayout layout, long position)
  {
  }

  @Override
  public void onSeekFinished(GameBibleVideoPlayerLayout layout, long position)
  {
  }

  @Override
  public void show(boolean animate)
  {
    if (this.view == null)
      return;
    this.view.setVisibility(View.VISIBLE);
    this.view.bringToFront();
    if (this.btnPlay == null)
      return;
    this.btnPlay.setVisibility(View.VISIBLE);
    // Any icon other than hu, including the initial 0, loses its background; the hu icon keeps
    // whatever background it has.
    if (this.playIconResId != R.drawable.hu)
      this.btnPlay.setBackgroundResource(0);
    // move the play button next to the controller view so it stays centered
    if (this.btnPlay.getParent() != this.view.getParent())
    {
      ((ViewGroup)this.btnPlay.getParent()).removeView(this.btnPlay);
      // Padding is cleared so only the icon's own size counts when it is centred.
      this.btnPlay.setPadding(0, 0, 0, 0);
      FrameLayout parent = (FrameLayout)this.view.getParent();
      // The cast requires the controller view's
      // parent to be a FrameLayout.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER;
      parent.addView(this.btnPlay, params);
    }
    // Raised after the controller view was brought forward, so the button draws above it.
    this.btnPlay.bringToFront();
  }

  public void showPauseIcon(boolean show)
  {
    if (this.btnPlay == null)
      return;
    // The show flag is ignored here and in showPlayIcon; the icon is always set and its id kept
    // for full screen redraws.
    this.playIconResId = R.drawable.va;
    this.btnPlay.setImageResource(this.playIconResId);
  }

  public void showPlayIcon(boolean show)
  {
    if (this.btnPlay == null)
      return;
    this.playIconResId = R.drawable.hu;
    this.btnPlay.setImageResource(this.playIconResId);
  }
}
