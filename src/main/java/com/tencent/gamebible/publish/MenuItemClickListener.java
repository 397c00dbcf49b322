/*
 * Handles a publish-type tap on the entrance screen: type 0 calls startPictext, type 1 calls
 * startOutlink, both with the same enter transition, and the entrance screen finishes 450 ms
 * later.
 */
package com.tencent.gamebible.publish;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;

class MenuItemClickListener
  implements View.OnClickListener
{
  final PublishEntranceActivity activity;
  final int type;
  
  MenuItemClickListener(PublishEntranceActivity activity, int type)
  {
    this.activity = activity;
    this.type = type;
  }
  
  @Override
  public void onClick(View view)
  {
    // The params held by the PublishManager singleton are reset to null before a publisher starts.
    PublishManager.getInstance().setParams((PublishParams) null);
    if (type == 0)
    {
      PublishActivity.startPictext(activity, 100);
      activity.overridePendingTransition(R.anim.k, 0);
    }
    else if (type == 1)
    {
      PublishActivity.startOutlink(activity, 1001);
      activity.overridePendingTransition(R.anim.k, 0);
    }
    // This runs for any type, so a type other than 0 or 1 starts nothing but still closes the
    // screen.
    activity.postDelayed(new EntranceFinishRunnable(this), 450L);
  }
}
