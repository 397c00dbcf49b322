/*
 * Forwards a debounced click on the cancel view to the dialog's own onClick. That method tells
 * cancel from confirm by the clicked view's id.
 */
package com.tencent.gamebible.channel.infopage.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final DatePickerDalog$$ViewBinder binder;
    final DatePickerDalog dalog;

    CancelClickListener(DatePickerDalog$$ViewBinder datePickerDalogViewBinder, DatePickerDalog datePickerDalog) {
        this.binder = datePickerDalogViewBinder;
        this.dalog = datePickerDalog;
    }

    @Override
    public void doClick(View view) {
        this.dalog.onClick(view);
    }
}
