/*
 * When run, shows a MessageJumpDialog with the given content and schema;
 * WnsPushManager2.showPushDialog builds one and posts it to the UI thread.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.channel.infopage.dialog.MessageJumpDialog;

class PushDialogRunnable implements Runnable
{

    final WnsPushManager2    owner;

    final Context  finalActivity;

    final String   finalContent;

    final String   schema;


    PushDialogRunnable( final WnsPushManager2 owner, final Context finalActivity,
            final String finalContent, final String schema )
    {
        this.owner = owner;
        this.finalActivity = finalActivity;
        this.finalContent = finalContent;
        this.schema = schema;
    }


    @Override
    public void run()
    {
        // Each run builds a new dialog, so running it twice shows two dialogs.
        new MessageJumpDialog( finalActivity, finalContent, schema ).show();
    }

}
