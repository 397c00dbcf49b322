/*
 * Item click callback that opens the soft keyboard on the cursor's text view when the clicked row
 * is the one holding the editor's cursor.
 */
package com.tencent.gamebible.widget.richtext;

import com.tencent.component.utils.InputMethodUtils;

class EditorFocusListener implements RichTextEditorView.OnRichTextItemClickListener {
    final QARichTextEditorLayout layout;

    EditorFocusListener(QARichTextEditorLayout qARichTextEditorLayout) {
        this.layout = qARichTextEditorLayout;
    }

    @Override
    public boolean onItemClick(int position, RichTextEditorView.AbsRichText data, RichTextEditorView view) {
        if (position == this.layout.editorView.getHeaderViewsCount() + this.layout.editorView.getCursorPostion()) {
            InputMethodUtils.showSoftInput(this.layout.getContext(), this.layout.editorView.getCursorTextView());
        }
        // Returning false leaves the click unconsumed, so the adapter's own handling still runs.
        return false;
    }
}
