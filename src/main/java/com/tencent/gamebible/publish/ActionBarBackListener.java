/*
 * Routes the action bar's left button to the activity's onBackPressed, so it gets the same
 * handling as the system back key.
 */
package com.tencent.gamebible.publish;

import android.view.View;

import com.tencent.gamebible.app.base.ActionBar;

class ActionBarBackListener
  implements ActionBar.OnLeftButtonClickListener
{
  final PublishActivity activity;
  
  ActionBarBackListener(PublishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLeftButtonClick(ActionBar actionBar, View view)
  {
    activity.onBackPressed();
  }
}
