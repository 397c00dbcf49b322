package com.tencent.gamebible.publish;

import android.view.View;

/**
 * The title bar's right button of the link input: ends the edit, and finish() hands the link back.
 */
class TitleButtonListener
  implements View.OnClickListener
{
  final OutlinkUrlInputActivity activity;

  TitleButtonListener(OutlinkUrlInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    activity.finish();
  }
}
