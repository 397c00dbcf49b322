/*
 * Handles the add-image button: with fewer than four images in the editor it opens the local
 * picture picker, otherwise it shows a toast about the four-image limit.
 */
package com.tencent.gamebible.widget.richtext;

import android.app.Activity;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.picture.LocalPicPickerActivity;

class AddImageClickListener implements View.OnClickListener {
    final QARichTextEditorLayout layout;

    AddImageClickListener(QARichTextEditorLayout qARichTextEditorLayout) {
        this.layout = qARichTextEditorLayout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.editorView.getAllImage().size() < 4) {
            // The layout's context must be an Activity, or this cast throws.
            LocalPicPickerActivity.startPicker((Activity) this.layout.getContext(), 1);
        } else {
            DisplayUtils.showToast("最多只能添加4张图片");
        }
    }
}
