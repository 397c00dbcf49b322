/*
 * Generated view binding for AnswerActivity: it looks up the view with id R.id.aay in the source
 * and assigns it, cast, to the activity's vRichTextEditor field.
 */
package com.tencent.gamebible.quora.publish;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.richtext.QARichTextEditorLayout;

public class AnswerActivity$$ViewBinder<T extends AnswerActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the library's failure message if the view
    // cannot be found or cast.
    view = finder.findRequiredView(source, R.id.aay, "field 'vRichTextEditor'");
    target.vRichTextEditor = finder.castView(view, R.id.aay, "field 'vRichTextEditor'");
  }
}
