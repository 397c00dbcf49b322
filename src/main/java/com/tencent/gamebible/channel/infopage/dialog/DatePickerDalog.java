/*
 * A bottom-anchored dialog for picking a daily reminder time. It starts from the current hour and
 * minute and keeps them updated through the picker's change callback. On dismiss it either shows
 * the chosen time in the given TextView and hands it to the push manager's setClock for this
 * channel, or it hides that TextView if cancel was pressed. The cancel flag must be set before
 * dismiss() runs, because dismiss() reads it.
 */
package com.tencent.gamebible.channel.infopage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.channel.infopage.clock.TimePicker;

import java.util.Calendar;

import unnamed.ConditionalLog;
import unnamed.WnsPushManager2;

/**
 * 选择提醒时间的
 *
 */
public class DatePickerDalog extends ContentDialog implements View.OnClickListener, TimePicker.OnTimeChangedListener {
    private static final String TAG = DatePickerDalog.class.getSimpleName();
    private TextView reminderView;
    private OnCancelListener cancelListener;
    private Calendar calendar;

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Bind(R.id.k7)
    TimePicker mTimePicker;

    private int minute;
    private int hour;

    /**
     * Stays false unless the cancel view is clicked, so confirming or touching outside both take
     * the save path in dismiss().
     */
    private boolean cancelPressed = false;

    private long channelId;

    public DatePickerDalog(Context context, TextView reminderView, long channelId) {
        super(context);

        this.channelId = channelId;
        this.reminderView = reminderView;

        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.bi);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setDimAmount(0.2f);
        setCanceledOnTouchOutside(true);

        // Seeds hour and minute with the current time, so confirming without turning the picker
        // saves the current time.
        calendar = Calendar.getInstance();        // 当前时间
        minute = calendar.get(Calendar.MINUTE);  // 获得分
        hour = calendar.get(Calendar.HOUR_OF_DAY); // 获得小时

        mTimePicker.setOnChangeListener(this);
    }


    @Override
    @OnClick({R.id.k5, R.id.k4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.k5:
                dismiss();
                break;
            case R.id.k4:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                // Set before dismiss() because dismiss() reads this flag to choose between saving
                // and hiding.
                cancelPressed = true;
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (!cancelPressed) {
            reminderView.setVisibility(View.VISIBLE);

            // Zero-pads single digits, e.g. hour 7 and minute 5 become "07" and "05".
            String _hour = (hour < 10) ? "0" + hour : String.valueOf(hour);
            String _minute = (minute < 10) ? "0" + minute : String.valueOf(minute);

            String content = String.format("已设置每日%s:%s提醒", _hour, _minute);
            reminderView.setText(content);

            WnsPushManager2.getInstance().setClock(null, channelId, hour, minute);
        } else {
            reminderView.setVisibility(View.GONE);
        }

        ConditionalLog.debug(TAG, String.format("isPressCancelBtn=%b,selectHour=%d,selectMinute=%d", cancelPressed, hour, minute));
    }


    @Override
    public void onTimeChanged(int hour, int minute) {
        // Only cached here; nothing is shown or scheduled until dismiss().
        this.hour = hour;
        this.minute = minute;
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
