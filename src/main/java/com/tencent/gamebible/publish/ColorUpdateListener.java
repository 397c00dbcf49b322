/*
 * Turns each animation frame's float value into an ARGB colour and paints the entrance screen's
 * frame layout with it.
 */
package com.tencent.gamebible.publish;

import android.animation.ValueAnimator;

import unnamed.Logger2;

class ColorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final EntranceAnimationRunnable runnable;
  
  ColorUpdateListener(EntranceAnimationRunnable runnable)
  {
    this.runnable = runnable;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // white background whose alpha follows the animated fraction
    int color = (int)(((Float)animator.getAnimatedValue()).floatValue() * 255.0F) << 24 | 0xFFFFFF;
    Logger2.log(new Object[] { "color=0x", Integer.toHexString(color) });
    runnable.activity.frameLayout.setBackgroundColor(color);
  }
}
