/*
 * Debounced click handler bound to the feedback dialog's action button; a tap runs doSomething,
 * which dismisses the dialog and opens the feedback page.
 */
package com.tencent.gamebible.nps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener extends DebouncingOnClickListener {
    final NpsDialog$NpsFeedBackDialog$$ViewBinder binder;
    final NpsDialog.NpsFeedBackDialog dialog;
    FeedBackClickListener(NpsDialog$NpsFeedBackDialog$$ViewBinder binder, NpsDialog.NpsFeedBackDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.doSomething();
    }
}
