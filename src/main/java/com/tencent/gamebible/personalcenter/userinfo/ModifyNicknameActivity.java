/*
 * Screen for setting the user's nickname. The typed text goes to NicknameSaveClickListener, which
 * checks it and passes it to nicknameRequest with saveCallback. On success the callback posts the
 * new name and finishes the screen; on error the screen stays open.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;
import com.tencent.gamebible.widget.LimitedEditText;

public class ModifyNicknameActivity extends ActionBarActivity {

    @Bind(R.id.a62)
    LimitedEditText mEditText;


    /**
     * Created in collectListeners, before any tap on the save button can reach it.
     */
    ModifyUserInfoController nicknameRequest;

    /**
     * This activity is both the owner whose finish() runs on success and the Finishable given to
     * the base callback.
     */
    ActivityRequestCallback<TBodySetUserNameRsp> saveCallback = new NicknameSaveCallback(this, this);

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ki);

        // Runs after setContentView, because ButterKnife looks up mEditText in that layout.
        collectListeners();
    }

    private void collectListeners() {
        ButterKnife.bind(this);
        setTitle(R.string.sw);
        getTitleBar().addLeftTextButton("保存", new NicknameSaveClickListener(this));

        // Limits the nickname to 32 characters.
        mEditText.setLimiteTextCount(32);
        nicknameRequest = new ModifyUserInfoController();

        // Focuses the field and toggles the soft keyboard so it is shown as the screen opens.
        mEditText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
