/*
 * Alert-style dialog built on ContentDialog. Its body holds a title, a message and up to three
 * buttons, and setButton makes a button visible with its text and a click handler. The Builder
 * collects texts, listeners and the cancelable flag, and create copies them onto a new dialog,
 * adding a button only when its label is non-empty. Each button's handler calls the caller's
 * DialogInterface.OnClickListener with the dialog and that button's constant, then dismisses the
 * dialog.
 */
package com.tencent.gamebible.app.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamebible.R;

/**
 * 消息通知对话框
 */
public class MessageDialog extends ContentDialog implements DialogInterface {

    /**
     * Setters return the builder so calls can be chained, and the Id variants resolve the resource
     * text straight away with context.getText.
     */
    public static class Builder {

        private Context context;

        private Drawable icon;

        private int iconId;

        private CharSequence title;

        private CharSequence message;

        private CharSequence positiveText;

        private OnClickListener positiveListener;

        private CharSequence negativeText;

        private OnClickListener negativeListener;

        private CharSequence neutralText;

        private OnClickListener neutralListener;

        private OnCancelListener cancelListener;

        private OnDismissListener dismissListener;

        private OnKeyListener keyListener;

        /**
         * Defaults to true, so a built dialog can be cancelled and closes on an outside touch
         * unless setCancelable2(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleId(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle2(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessageId(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonId(int positive, OnClickListener listener) {
            this.positiveText = context.getText(positive);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, OnClickListener listener) {
            this.positiveText = positive;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButtonId(int negative, OnClickListener listener) {
            this.negativeText = context.getText(negative);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negative, OnClickListener listener) {
            this.negativeText = negative;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence neutral, DialogInterface.OnClickListener listener) {
            this.neutralText = neutral;
            this.neutralListener = listener;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialog create() {
            // The constructor gets false, but setCancelable(cancelable) below replaces it with the
            // builder's value.
            MessageDialog dialog = new MessageDialog(context, false, cancelListener);
            // A null or empty title is skipped, so the title view keeps its layout state.
            if (!TextUtils.isEmpty(title))
                dialog.setTitle(title);
            dialog.setMessage(message);
            if (iconId != -1) {
                dialog.setIconId(iconId);
            } else if (icon != null) {
                dialog.setIcon(icon);
            }
            // For example, with only a positive label set, only the positive button is shown.
            if (!TextUtils.isEmpty(positiveText)) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (!TextUtils.isEmpty(neutralText)) {
                dialog.setButton(BUTTON_NEUTRAL, neutralText, neutralListener);
            }
            dialog.setCancelable(cancelable);
            // Outside touch is turned on only for cancelable dialogs; with false, the dialog's
            // default for outside touches is left unchanged.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            return dialog;
        }

        public MessageDialog show() {
            // Builds and shows in one step, and returns the dialog so the caller can dismiss it or
            // reach its buttons later.
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }

    }

    private Button positiveButton;

    private Button negativeButton;

    private Button neutralButton;

    private ImageView icon;

    private TextView message_view;

    private TextView titleView;

    protected MessageDialog(Context context, boolean cancelOnTouchOutside, OnCancelListener cancelListener) {
        super(context, cancelOnTouchOutside, cancelListener);
        setCancelable(cancelOnTouchOutside);
        setOnCancelListener(cancelListener);
        initWindow();
    }

    private void initWindow() {
        // This calls ContentDialog's override, so the layout is inflated into the shared frame's
        // container rather than replacing the frame, and findViewById then finds these views
        // through the dialog's window.
        setContentView(R.layout.e7);
        icon = (ImageView) findViewById(R.id.sf);
        titleView = (TextView) findViewById(R.id.sg);
        message_view = (TextView) findViewById(R.id.sh);
        negativeButton = (Button) findViewById(R.id.sk);
        positiveButton = (Button) findViewById(R.id.si);
        neutralButton = (Button) findViewById(R.id.sj);
    }

    /**
     * Returns null for any value other than the three DialogInterface button constants.
     */
    public Button getButton(int whichButton) {
        switch (whichButton) {
            case BUTTON_NEGATIVE:
                return negativeButton;
            case BUTTON_POSITIVE:
                return positiveButton;
            case BUTTON_NEUTRAL:
                return neutralButton;

        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The base Dialog title is always set, but only a non-empty title changes the title view
        // and makes it visible.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(CharSequence message) {
        message_view.setText(message);
    }

    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        // An unknown whichButton changes nothing, and setting the same button again replaces its
        // text and handler.
        switch (whichButton) {
            case BUTTON_POSITIVE:
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(text);
                positiveButton.setOnClickListener(new PositiveButtonListener(this, listener));
                break;
            case BUTTON_NEGATIVE:
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(text);
                negativeButton.setOnClickListener(new NegativeButtonListener(this, listener));
                break;
            case BUTTON_NEUTRAL:
                neutralButton.setVisibility(View.VISIBLE);
                neutralButton.setText(text);
                neutralButton.setOnClickListener(new NeutralButtonListener(this, listener));
                break;
        }
    }

    public void setIconId(int resId) {
    }

    public void setIcon(Drawable icon) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
