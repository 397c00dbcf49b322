/*
 * A dialog that holds a single delete Button, which is bound from R.id.a3z into mDeleteBtn.
 */
package com.tencent.gamebible.message.dialogs;

import android.widget.Button;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.BaseDialog;

public class MsgDeleteDialog extends BaseDialog {

    @Bind(R.id.a3z)
    Button mDeleteBtn;

    protected MsgDeleteDialog() {
        super(null);
    }

}
