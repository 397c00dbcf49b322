/*
 * Shows a LoginView dialog with this activity as its action listener and closes it whenever the
 * activity finishes. The primary action only finishes. The secondary action starts a QQ login
 * through LoginManager, posts "login_manager" what 3, opens LoginActivity with openSource 2 and
 * then finishes.
 */
package com.tencent.gamebible.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.app.base.CommonControlActivity;

public class LogoutActivity extends CommonControlActivity implements LoginView.ActionListener
{

    private LoginView logoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        createDialog();
        logoutDialog.show();
    }

    @Override
    public void finish()
    {
        super.finish();
        if (logoutDialog != null)
        {
            logoutDialog.dismiss();
        }
    }

    private void createDialog()
    {
        logoutDialog = new LoginView(this);
        logoutDialog.setActionListener(this);
    }

    /**
     * A null context starts nothing; NEW_TASK is added only when the context is not an Activity.
     */
    public static void start(Context context)
    {
        if (context != null)
        {
            Intent intent = new Intent();
            intent.setClass(context, LogoutActivity.class);
            if(!(context instanceof Activity))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPrimaryClick()
    {
        finish();
    }

    @Override
    public void onSecondaryClick()
    {
        // The event is posted before LoginActivity starts, and finish then also dismisses the
        // dialog.
        LoginManager.getInstance().startQqLogin((Activity) this);
        EventCenter.getInstance()
                .post("login_manager", 3);
        LoginActivity.start(this, null, 2);
        finish();
    }

}
