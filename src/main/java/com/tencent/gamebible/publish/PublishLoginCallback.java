/*
 * Login callback for the publish screen: a cancelled login is only logged, while a successful one
 * runs the publish and closes the screen.
 */
package com.tencent.gamebible.publish;

import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;

import unnamed.Logger2;

class PublishLoginCallback
  implements LoginRouter.LoginCallback
{
  final PublishActivity activity;
  
  PublishLoginCallback(PublishActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoginCancel()
  {
    Logger2.log(new Object[] { "login fail." });
  }
  
  @Override
  public void onLoginSuccess()
  {
    // Every controller must report true from getHost before any publish starts; a single false
    // returns with nothing published.
    int i = 0;
    while (i < activity.controllers.size())
    {
      if (!activity.controllers.get(i).getHost()) {
        return;
      }
      i += 1;
    }
    i = 0;
    // Controllers publish in list order, and the first failure stops the rest, leaving earlier
    // ones already published.
    while (i < activity.controllers.size())
    {
      if (!activity.controllers.get(i).publish(activity.params)) {
        return;
      }
      i += 1;
    }
    // With an empty controller list both loops are skipped and this runs straight away.
    PublishManager.getInstance().setParams((PublishParams) null);
    PublishManager.clearDraft();
    // -1 is Activity.RESULT_OK.
    activity.setResult(-1);
    activity.finish();
    activity.overridePendingTransition(0, R.anim.l);
  }
}
