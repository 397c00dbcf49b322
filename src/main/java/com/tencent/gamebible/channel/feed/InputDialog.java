/*
 * Dialog with a title, a message, a text input and cancel/OK buttons, whose entered text is meant
 * for an InputConfirmListener.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

class InputDialog extends ContentDialog {

    @Bind(R.id.sg)
    TextView tvTitle;

    @Bind(R.id.sh)
    TextView tvMessage;

    @Bind(R.id.t6)
    EditText etInput;

    @Bind(R.id.t7)
    View btnCancel;

    @Bind(R.id.t8)
    View btnOk;

    InputConfirmListener listener;

    public InputDialog(Context context) {
        super(context);
        setContentView(R.layout.ee);
        // Binding must follow setContentView and must come before the button listeners below,
        // which would otherwise hit null fields.
        ButterKnife.bind(this, getContentContainer());

        btnCancel.setOnClickListener(new InputDialogCancelListener(this));
        btnOk.setOnClickListener(new InputDialogConfirmListener(this));
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setMessageText(String msg) {
        tvMessage.setText(msg);
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setInputListener(InputConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog's view and the typed text; RecommendInputListener is the implementation
     * used for the daily recommendation.
     */
    public interface InputConfirmListener {
        void onInputConfirmed(View dialog, String input);
    }

}
