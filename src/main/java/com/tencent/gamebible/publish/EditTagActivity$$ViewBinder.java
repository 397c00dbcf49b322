/*
 * Looks up each view the tag editor uses in the given source by its resource id and stores it in
 * the matching field of the target activity. Every lookup goes through findRequiredView, so
 * binding fails if the layout lacks any of these ids instead of leaving a field null.
 */
package com.tencent.gamebible.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.flowlayout.TagFlowLayout;
import com.tencent.gamebible.widget.EditableTagView;

public class EditTagActivity$$ViewBinder<T extends EditTagActivity> implements ViewBinder<T> {
  /**
   * Binds eight fields; the order of lookups does not matter because each pair of lines only
   * touches its own field.
   */
  @Override
  public void bind(Finder finder, T target, Object source) {
    // One local is reused for every lookup; it holds the found view only until the next line
    // stores it.
    View view;
    view = finder.findRequiredView(source, R.id.hc, "field 'topBackgroud'");
    // castView narrows the found view to the field's declared type and passes the field label
    // along so a type mismatch can be reported by field name.
    target.topBackgroud = finder.castView(view, R.id.hc, "field 'topBackgroud'");
    view = finder.findRequiredView(source, R.id.a23, "field 'vImageTextContainer'");
    target.vImageTextContainer = finder.castView(view, R.id.a23, "field 'vImageTextContainer'");
    view = finder.findRequiredView(source, R.id.a26, "field 'vGameTag'");
    target.vGameTag = finder.castView(view, R.id.a26, "field 'vGameTag'");
    view = finder.findRequiredView(source, R.id.a28, "field 'vUserTagLayout'");
    target.vUserTagLayout = finder.castView(view, R.id.a28, "field 'vUserTagLayout'");
    view = finder.findRequiredView(source, R.id.a27, "field 'vUserTagIcon'");
    // vUserTagIcon and allTagsLayout are declared as plain View, so the found view is assigned
    // without a cast.
    target.vUserTagIcon = view;
    view = finder.findRequiredView(source, R.id.a24, "field 'vUserTagLayoutScrllView'");
    target.vUserTagLayoutScrllView = finder.castView(view, R.id.a24, "field 'vUserTagLayoutScrllView'");
    view = finder.findRequiredView(source, R.id.tm, "field 'allTagsLayout'");
    target.allTagsLayout = view;
    view = finder.findRequiredView(source, R.id.a29, "field 'vRecommandTagListView'");
    target.vRecommandTagListView = finder.castView(view, R.id.a29, "field 'vRecommandTagListView'");
  }
}
