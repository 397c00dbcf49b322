/*
 * Debounced click handler that the generated binder puts on the close view; a tap dismisses the
 * dialog through NpsDialog.close.
 */
package com.tencent.gamebible.nps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final NpsDialog$$ViewBinder binder;
    final NpsDialog dialog;
    CloseClickListener(NpsDialog$$ViewBinder binder, NpsDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
