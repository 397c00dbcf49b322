/*
 * Debounced click handler on the score dialog's action button; a tap runs doSomething, which
 * checks for a selected score and sends the submit request.
 */
package com.tencent.gamebible.nps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScornSubmitClickListener extends DebouncingOnClickListener {
    final NpsDialog$NpsScornDialog$$ViewBinder binder;
    final NpsDialog.NpsScornDialog dialog;

    ScornSubmitClickListener(NpsDialog$NpsScornDialog$$ViewBinder binder, NpsDialog.NpsScornDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.doSomething();
    }
}
