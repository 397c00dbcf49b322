/*
 * Dialog button handler that cancels the dialog and leaves the publish screen open, with no result
 * set.
 */
package com.tencent.gamebible.publish;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final PublishActivity activity;
  
  CancelClickListener(PublishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
