/*
 * Wires the reminder dialog to its layout. It puts the time picker into the dialog's field and
 * attaches debounced listeners to the confirm and cancel views. Both listeners route into the
 * dialog's onClick.
 */
package com.tencent.gamebible.channel.infopage.dialog;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.infopage.clock.TimePicker;

public class DatePickerDalog$$ViewBinder<T extends DatePickerDalog> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain all three views.
        target.mTimePicker = (TimePicker) finder.castView((View) finder.findRequiredView(source, R.id.k7, "field 'mTimePicker'"), R.id.k7, "field 'mTimePicker'");
        ((View) finder.findRequiredView(source, R.id.k5, "method 'onClick'")).setOnClickListener(new ConfirmClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.k4, "method 'onClick'")).setOnClickListener(new CancelClickListener(this, target));
    }
}
