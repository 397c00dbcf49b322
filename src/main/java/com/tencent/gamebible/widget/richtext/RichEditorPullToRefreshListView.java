/*
 * A pull-to-refresh container whose refreshable content is a RichTextEditorView. The base class
 * obtains the view through createRefreshableView. createEditorView builds the editor and stores
 * it, so getRefreshableView returns the same instance.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;

public class RichEditorPullToRefreshListView extends BasePullToRefresh {

    /**
     * Stays null until createEditorView has run.
     */
    RichTextEditorView editorView;

    public RichEditorPullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public RichEditorPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditorPullToRefreshListView(Context context) {
        super(context);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createEditorView(context, attrs);
    }

    /**
     * Assigns the field and returns it in one step. An override must still set editorView for
     * getRefreshableView to return its view.
     */
    protected RichTextEditorView createEditorView(Context context, AttributeSet attrs) {
        return editorView = new RichTextEditorView(context, attrs);
    }

    @Override
    public RichTextEditorView getRefreshableView() {
        return editorView;
    }
}
