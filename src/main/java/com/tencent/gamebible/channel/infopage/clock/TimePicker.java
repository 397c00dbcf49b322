/*
 * Lays out two centred NumberPicker wheels and listens to both itself, so a change on either wheel
 * reports the current values of both.
 */
package com.tencent.gamebible.channel.infopage.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks an hour (0-23) and a minute (0-59) of the day with two wheels, starting at the current
 * time; every change is handed to the listener.
 */
public class TimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private OnTimeChangedListener listener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // One Calendar read seeds both wheels, so the hour and minute come from the same moment.
        Calendar now = Calendar.getInstance();
        hourPicker = addPicker(context, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = addPicker(context, 59, now.get(Calendar.MINUTE));
    }

    private NumberPicker addPicker(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        // Both wheels start at 0, with max 23 for hours and 59 for minutes, matching the Calendar
        // fields.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // The start value is set before the listener is attached, so seeding is never reported.
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        addView(picker);
        return picker;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops reports.
     */
    public void setOnChangeListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (listener != null) {
            // Both wheels are read, so moving only the minute to 31 at 14:30 reports (14, 31).
            listener.onTimeChanged(hourPicker.getValue(), minutePicker.getValue());
        }
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int hour, int minute);
    }
}
