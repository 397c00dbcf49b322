package com.tencent.gamebible.publish;

import com.tencent.component.utils.InputMethodUtils;

/**
 * Puts the caret at the end of the link field and shows the soft keyboard for it.
 */
class ShowInputTask
  implements Runnable
{
  final OutlinkUrlInputActivity activity;

  ShowInputTask(OutlinkUrlInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    activity.vURL.requestFocus();
    activity.vURL.setSelection(activity.vURL.getText().length());
    InputMethodUtils.showSoftInput(activity, activity.vURL);
  }
}
