/*
 * Plays the entrance screen's opening: it rotates the arc menu's toggle icon, toggles the arc
 * layout, and fades the background in over 300 ms.
 */
package com.tencent.gamebible.publish;

import android.animation.ValueAnimator;

import com.tencent.gamebible.publish.menu.ArcMenu;

class EntranceAnimationRunnable
  implements Runnable
{
  final PublishEntranceActivity activity;
  
  EntranceAnimationRunnable(PublishEntranceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    activity.arcMenu.toggleButton.startAnimation(ArcMenu.createIconRotation(false));
    activity.arcMenu.arcLayout.toggle(true);
    ValueAnimator animator = new ValueAnimator();
    // The fade stops at 0.95, so the background peaks at alpha 0xF2 rather than fully opaque.
    animator.setFloatValues(new float[] { 0.0F, 0.95F });
    animator.setDuration(300L);
    animator.addUpdateListener(new ColorUpdateListener(this));
    animator.start();
  }
}
