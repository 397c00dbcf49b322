/*
 * A dialog showing a message with two buttons. One button just closes it. The other opens the jump
 * link through JumpManager when the link is non-empty, then closes it.
 */
package com.tencent.gamebible.channel.infopage.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.jump.JumpManager;

/*
 *消息跳转
 */

public class MessageJumpDialog extends ContentDialog implements View.OnClickListener {
    /**
     * Kept because the jump needs a Context to start from.
     */
    private Context context;

    private String jumpUrl;//跳转链接-确定
    private String message;//消息提示
    private TextView messageView;

    public MessageJumpDialog(Context context, String isMessage, String jumpUrl) {
        super(context);
        this.message = isMessage;
        this.context = context;
        this.jumpUrl = jumpUrl;
        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.m2);
        ButterKnife.bind(this);
        messageView = (TextView) findViewById(R.id.aa0);
        // A null or empty message leaves the text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        findViewById(R.id.aa1).setOnClickListener(this);
        findViewById(R.id.a6t).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a6t:
                dismiss();
                break;
            case R.id.aa1:
                // A null or empty link skips the jump but still closes the dialog.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    JumpManager.getInstance().jump(context, jumpUrl);
                }
                dismiss();
                break;
        }
    }
}
