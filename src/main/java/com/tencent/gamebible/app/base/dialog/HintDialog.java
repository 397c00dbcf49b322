/*
 * Dialog exposing title, content and close views that the generated ButterKnife binder assigns;
 * vClose is package-private so that binder, in the same package, can set it.
 */
package com.tencent.gamebible.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;

/**
 *
 * 提示Dialog
 */
public class HintDialog extends Dialog {
    @Bind(R.id.t4)
    public TextView vTitle;
    @Bind(R.id.t5)
    public TextView vContent;
    @Bind(R.id.t3)
    ImageView vClose;

    protected HintDialog(Context context) {
        super(context);
    }
}
