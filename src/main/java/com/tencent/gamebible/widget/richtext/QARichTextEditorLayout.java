/*
 * A vertical layout that inflates R.layout.mq, keeps its RichTextEditorView (R.id.ic), and wires
 * its item clicks and the R.id.ac8 view to listeners that receive this layout. insertText places
 * an image at the editor's cursor.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;

public class QARichTextEditorLayout extends LinearLayout {

    RichTextEditorView editorView;

    public QARichTextEditorLayout(Context context) {
        this(context, null);
    }

    public QARichTextEditorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QARichTextEditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent; the match-parent params are supplied on addView instead.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.mq, null);
        editorView = (RichTextEditorView) root.findViewById(R.id.ic);
        editorView.setOnRichTextItemClickListener(new EditorFocusListener(this));
        addView(root, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Runs after addView, so findViewById can reach R.id.ac8 inside the inflated layout.
        findViewById(R.id.ac8).setOnClickListener(new AddImageClickListener(this));
    }

    public void insertText(String imageUrl) {
        // The cursor position is read again before the second insert, so the empty text goes
        // wherever the editor reports the cursor after the image was added.
        editorView.insertImage(imageUrl, editorView.getCursorPostion());
        editorView.insertText("", editorView.getCursorPostion());
    }

    public RichTextEditorView getEditorView() {
        return editorView;
    }
}
