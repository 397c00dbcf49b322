/*
 * Passes the tapped reason string to the dialog's listener, if one is set, and then dismisses the
 * dialog.
 */
package com.tencent.gamebible.pictext;

import android.view.View;
import android.widget.AdapterView;

class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    final ReportDialog dialog;

    ReasonItemClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id)
    {
        // ReasonAdapter's items are plain Strings, so the cast holds.
        String reason = (String)parent.getItemAtPosition(pos);
        if (dialog.listener != null)
        {
            dialog.listener.onReasonSelected(reason);
        }
        // Dismisses even when no listener was set.
        dialog.dismiss();
    }
}
