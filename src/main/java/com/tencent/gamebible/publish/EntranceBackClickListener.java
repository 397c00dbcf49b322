/*
 * Click handler that closes the entrance screen only while the arc menu's layout exists and is
 * expanded; otherwise the click does nothing.
 */
package com.tencent.gamebible.publish;

import android.view.View;

class EntranceBackClickListener
  implements View.OnClickListener
{
  final PublishEntranceActivity activity;
  
  EntranceBackClickListener(PublishEntranceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    if ((activity.arcMenu.arcLayout != null) && (activity.arcMenu.arcLayout.expanded)) {
      activity.finish();
    }
  }
}
