/*
 * Generated view binding for QuestionActivity. It assigns five views, found by id and cast, to the
 * activity's fields. It also attaches a TitleTextWatcher to the title view, so every finished text
 * change, including programmatic setText calls, reaches onTitleChanged. onTitleChanged depends on
 * that for its suppressTextChange handling.
 */
package com.tencent.gamebible.quora.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.LimitedEditText;
import com.tencent.gamebible.widget.richtext.QARichTextEditorLayout;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The same view found here is reused for both the field assignment and the text watcher. The
    // watcher is given this binder and the target.
    view = finder.findRequiredView(source, R.id.ab1, "field 'vQuestionTitle' and method 'onTitleChanged'");
    target.vQuestionTitle = finder.castView(view, R.id.ab1, "field 'vQuestionTitle'");
    ((TextView) view).addTextChangedListener(new TitleTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.ab2, "field 'vSuggestLayout'");
    target.vSuggestLayout = finder.castView(view, R.id.ab2, "field 'vSuggestLayout'");
    view = finder.findRequiredView(source, R.id.ab3, "field 'vQuestionSuggest'");
    target.vQuestionSuggest = finder.castView(view, R.id.ab3, "field 'vQuestionSuggest'");
    view = finder.findRequiredView(source, R.id.ab4, "field 'vQuestionDesLayout'");
    target.vQuestionDesLayout = finder.castView(view, R.id.ab4, "field 'vQuestionDesLayout'");
    view = finder.findRequiredView(source, R.id.ab5, "field 'vRichTextEditor'");
    target.vRichTextEditor = finder.castView(view, R.id.ab5, "field 'vRichTextEditor'");
  }
}
