/*
 * Dialog button handler that dismisses the dialog, then closes the publish screen with result code
 * -9 for the caller.
 */
package com.tencent.gamebible.publish;

import android.content.DialogInterface;

class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final PublishActivity activity;
  
  ConfirmClickListener(PublishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    // The result is set before finish so that it reaches the caller.
    activity.setResult(-9);
    activity.finish();
  }
}
