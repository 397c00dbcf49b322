/*
 * Screen for typing a sticker's text. It opens with the text passed under "__key_text", and the
 * done button sends the edited text to a sensitive-word check with sendCallback. finishWithResult
 * completes the flow: on error it shows a toast and stays open, otherwise it returns the text
 * under the same key with RESULT_OK. Toasts are pinned near the top of the screen with a
 * device-dependent offset.
 */
package com.tencent.gamebible.sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

import unnamed.ViewBinder2;

public class InputTextActivity extends ActionBarActivity implements View.OnClickListener {

    static final String TAG = InputTextActivity.class.getSimpleName();

    /**
     * 输入框
     */
    @Bind(R.id.aec)
    EditText editor;

    /**
     * 用户输入的文字
     */
    public String text;

    private TextView doneButton;
    private StickerDirtyWordRequest sender = null;
    private TextWatcher textWatcher = new EditorTextWatcher(this);

    private com.tencent.gamebible.core.base.ActivityRequestCallback sendCallback =
            new InputTextCallback(this, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nj);
        ViewBinder2.bind(this);
        sender = new StickerDirtyWordRequest();
        // Null or empty text leaves the editor untouched.
        text = getIntent().getStringExtra("__key_text");

        if (!TextUtils.isEmpty(text)) {
            // The fixed placeholder string is shown as a hint rather than as real text, so the
            // user starts with an empty field.
            if (text.equals("~~\u5355\u51fb\u8f93\u5165\u6587\u5b57~~")) { // 用户提供语
                editor.setHint(text);
            } else {
                editor.setText(text);
                // Moves the caret to the end of the prefilled text.
                editor.setSelection(text.length());
            }
        }
        // The watcher is added after the initial text is set, so prefilling does not trigger it.
        editor.addTextChangedListener(textWatcher);
        setupActionBar();
    }

    private void setupActionBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.ev));
        getTitleBar().getBottomLine().setVisibility(View.GONE);
        doneButton = addLeftTextButton("完成", this);
        doneButton.setTextColor(getResources().getColor(R.color.a));
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setLeftButtonIconRes(R.drawable.ou);
    }

    /**
     * Does nothing for a null activity; the result comes back to that activity's onActivityResult
     * with the given request code.
     */
    public static void start(Activity context, String text, int requestCode) {
        if (context != null) {
            Intent intent = new Intent(context, InputTextActivity.class);
            intent.putExtra("__key_text", text);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(doneButton)) {
            // text is overwritten here, so finishWithResult returns exactly the text that was
            // checked.
            text = editor.getText().toString();
            // An empty entry only shows a toast; non-empty text goes to the word check, whose
            // callback decides the outcome.
            if (TextUtils.isEmpty(text)) {
                showToast2(getResources().getText(R.string.ub));
            } else {
                // 敏感词检测
                sender.checkDirtyWord(text, sendCallback);
            }
        }
    }

    /**
     * 检测完毕后返回
     * @param isError 检测是否出错
     */
    void finishWithResult(boolean isError) {
        // On error the activity stays open so the user can edit the text and retry.
        if (isError) {
            showToast2(getResources().getString(R.string.he));
        } else {
            Intent intent = new Intent();
            intent.putExtra("__key_text", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    private int getToastYOffset() {
        // The base offset is 50dp. For example, on an M351, or on an M045 at API 17 or lower, the
        // status bar height is added on top.
        int yOffset = DisplayUtils.dpToPx(50, this);

        ////////////////////
        //  特殊处理M045   //
        ////////////////////
        if(("M045".equals(Build.MODEL) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) || 
                ("M351".equals(Build.MODEL))) {
            yOffset += DisplayUtils.getStatusBarHeight(this);
        }
        return yOffset;
    }

    private void showToast2(CharSequence text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, getToastYOffset());
        toast.show();
    }
}
