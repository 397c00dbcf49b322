/*
 * Dialog with a fixed layout holding two clickable views. One sends onConfirm and the other sends
 * onCancel to an optional listener that is set after construction.
 */
package com.tencent.gamebible.search.views;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

public class ConfirmDialog extends ContentDialog implements View.OnClickListener {

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.mu);
        findViewById(R.id.a6u).setOnClickListener(this);
        findViewById(R.id.a6t).setOnClickListener(this);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks before setConfirmListener is called do nothing. This method calls only the
        // listener and does not dismiss the dialog itself.
        switch (v.getId()) {
            case R.id.a6u:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.a6t:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }
}
