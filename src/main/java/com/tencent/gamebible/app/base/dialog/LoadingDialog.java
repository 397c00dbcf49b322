/*
 * Progress dialog that applies the shared dialog theme, inflates its own layout and keeps its
 * progress bar and message view, so callers only change the message.
 */
package com.tencent.gamebible.app.base.dialog;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamebible.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends BaseDialog {

    private ProgressBar progressBar;

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        getContext().setTheme(R.style.eo);
        setContentView(R.layout.eg);
        progressBar = (ProgressBar) findViewById(R.id.oe);
        messageView = (TextView) findViewById(R.id.tb);
    }

    public void setMessage(String message) {
        // messageView is looked up in the constructor, so this works as soon as the dialog is
        // built.
        messageView.setText(message);
    }
}
