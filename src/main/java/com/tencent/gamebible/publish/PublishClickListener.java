/*
 * Click handler that hands the publish button press to the activity's tryPublish.
 */
package com.tencent.gamebible.publish;

import android.view.View;

class PublishClickListener
  implements View.OnClickListener
{
  final PublishActivity activity;
  
  PublishClickListener(PublishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.tryPublish();
  }
}
