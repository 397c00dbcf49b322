/*
 * Dialog button listener that finishes the given activity.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
    final Activity activity;

    FinishActivityListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any button finishes the activity, because which is ignored.
        activity.finish();
    }
}
