/*
 * Closes the given activity on any click; the pop-up activity attaches it to its close button.
 */
package com.tencent.gamebible.app.operation.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final OperationActivityActivity activity;


    FinishClickListener(OperationActivityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
