/*
 * Forwards a debounced click on the confirm view to the dialog's own onClick. That method tells
 * confirm from cancel by the clicked view's id.
 */
package com.tencent.gamebible.channel.infopage.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final DatePickerDalog$$ViewBinder binder;
    final DatePickerDalog dalog;

    ConfirmClickListener(DatePickerDalog$$ViewBinder datePickerDalogViewBinder, DatePickerDalog datePickerDalog) {
        this.binder = datePickerDalogViewBinder;
        this.dalog = datePickerDalog;
    }

    @Override
    public void doClick(View view) {
        this.dalog.onClick(view);
    }
}
