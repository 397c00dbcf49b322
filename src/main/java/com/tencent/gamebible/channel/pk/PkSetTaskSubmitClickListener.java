/*
 * Sends the set-task form when the submit view is clicked, by calling the activity's publishTask.
 */
package com.tencent.gamebible.channel.pk;

import android.view.View;

class PkSetTaskSubmitClickListener implements View.OnClickListener {
    final PkSetTaskActivity activity;

    PkSetTaskSubmitClickListener(final PkSetTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.publishTask();
    }
}
