/*
 * Runs the guide's staggered fade-in. Five views each fade in over 1000 ms, and their start
 * offsets of 0 to 4000 ms make each one begin as the previous ends, about five seconds in all.
 */
package com.tencent.gamebible.publish;

import android.view.animation.Animation;

class GuideStartRunnable
  implements Runnable
{
  final PublishGuideActivity activity;
  
  GuideStartRunnable(PublishGuideActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    Animation gameTagIconAnimation = activity.createFadeInAnimation(1000, 0);
    // Each FadeInListener makes its view VISIBLE when its fade ends, because onCreate left all of
    // them INVISIBLE.
    gameTagIconAnimation.setAnimationListener(new PublishGuideActivity.FadeInListener(activity.vGameTagIcon));
    Animation gameTagTextAnimation = activity.createFadeInAnimation(1000, 1000);
    gameTagTextAnimation.setAnimationListener(new PublishGuideActivity.FadeInListener(activity.vGameTagText));
    Animation arrowDownAnimation = activity.createFadeInAnimation(1000, 2000);
    arrowDownAnimation.setAnimationListener(new PublishGuideActivity.FadeInListener(activity.vArrowDown));
    Animation userTagIconAnimation = activity.createFadeInAnimation(1000, 3000);
    userTagIconAnimation.setAnimationListener(new PublishGuideActivity.FadeInListener(activity.vUserTagIcon));
    Animation userTagTextAnimation = activity.createFadeInAnimation(1000, 4000);
    userTagTextAnimation.setAnimationListener(new PublishGuideActivity.FadeInListener(activity.vUserTagText));
    // All five are started together here; the sequence comes from their start offsets, not from
    // the order of these calls.
    activity.vGameTagIcon.startAnimation(gameTagIconAnimation);
    activity.vGameTagText.startAnimation(gameTagTextAnimation);
    activity.vArrowDown.startAnimation(arrowDownAnimation);
    activity.vUserTagIcon.startAnimation(userTagIconAnimation);
    activity.vUserTagText.startAnimation(userTagTextAnimation);
  }
}
