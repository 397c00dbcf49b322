/*
 * Animation listener for the entrance screen that reacts only to the end event, by calling
 * finishNow; start and repeat events are ignored.
 */
package com.tencent.gamebible.publish;

import android.view.animation.Animation;

class EntranceAnimationEndListener
  implements Animation.AnimationListener
{
  final PublishEntranceActivity activity;
  
  EntranceAnimationEndListener(PublishEntranceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAnimationEnd(Animation animation)
  {
    // The screen closes once the fade has ended.
    activity.finishNow();
  }
  
  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
