/*
 * Click handler that closes the entrance screen at once, with no check on the arc menu's state.
 */
package com.tencent.gamebible.publish;

import android.view.View;

class EntranceCloseClickListener
  implements View.OnClickListener
{
  final PublishEntranceActivity activity;
  
  EntranceCloseClickListener(PublishEntranceActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    activity.finish();
  }
}
