/*
 * Opens the Q&A rich-text editor screen and fills it with repeated sample text paragraphs and
 * images in a fixed order. When an image picker returns, the first picked entry is written into
 * the editor layout through insertText.
 */
package com.tencent.gamebible.quora;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.widget.richtext.QARichTextEditorLayout;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

public class QAEditActivity extends ActionBarActivity {
    /**
     * Kept as a field so that onActivityResult inserts into the same layout that onCreate set up.
     */
    QARichTextEditorLayout editorLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.az);
        editorLayout = (QARichTextEditorLayout) findViewById(R.id.ic);
        // All of the appends go to the inner editor view, while picked results go through the
        // layout.
        RichTextEditorView editorView = editorLayout.getEditorView();
        TextView view = new TextView(this);
        view.setText("我是head");
        editorView.removeRichView(view);
        // The calls below fix the order of text and image blocks shown on open; each image is
        // given as an address string.
        editorView.appendText("我是一个好孩子");
        editorView.appendText("我是一个好孩子");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");
        editorView.appendText("我是一个好孩子");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/2.jpg");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");
        editorView.appendImage("http://img.example/pics/2.jpg");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/2.jpg");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/2.jpg");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");
        editorView.appendText("我是一个好孩子");
        editorView.appendImage("http://img.example/pics/1.png");

    }

    /**
     * 图片选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Null data or an empty picture_array throws here and is dropped by the catch, which
            // leaves the editor unchanged.
            String url = data.getStringArrayListExtra("picture_array").get(0);
            editorLayout.insertText(url);
        } catch (Exception e) {
            // ignore
        }
    }
}
