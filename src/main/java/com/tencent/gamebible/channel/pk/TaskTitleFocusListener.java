/*
 * Shows the topic text bare while the field is being edited and wrapped in 【】 otherwise, switching
 * the text limit between 24 and 32.
 */
package com.tencent.gamebible.channel.pk;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.R;

class TaskTitleFocusListener implements View.OnFocusChangeListener {
    final PkSetTaskActivity activity;

    TaskTitleFocusListener(final PkSetTaskActivity activity) {
        this.activity = activity;
    }

    // Removes the brackets while editing and wraps the text in them again when focus leaves
    @Override
    public void onFocusChange(final View view, final boolean b) {
        if (b) {
            if (!TextUtils.isEmpty((CharSequence) this.activity.topicEdit.getText().toString())) {
                this.activity.topicEdit.setLimiteTextCount(24);
                // Every bracket is removed, including any the user typed inside the text; an empty
                // field instead gets the q3 hint.
                this.activity.topicEdit.setText(this.activity.topicEdit.getText().toString().replace("\u3010", "").replace("\u3011", ""));
            } else {
                this.activity.topicEdit.setHint((CharSequence) this.activity.getString(R.string.q3));
            }
        } else if (!TextUtils.isEmpty((CharSequence) this.activity.topicEdit.getText().toString())) {
            // The limit is raised before the two brackets are added. For example, "PK" becomes
            // "【PK】" on blur and turns back into "PK" on the next focus.
            this.activity.topicEdit.setLimiteTextCount(32);
            this.activity.topicEdit.setText("\u3010" + this.activity.topicEdit.getText().toString() + "\u3011");
        }
    }
}
