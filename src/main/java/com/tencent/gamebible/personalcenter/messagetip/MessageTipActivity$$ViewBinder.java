/*
 * Wires MessageTipActivity's annotated fields to views in the inflated layout. For each of the
 * five ids, it looks up a required view, casts it to the field's type and stores it on the target.
 * The row under R.id.h5 also gets a BindClickListener, so its clicks reach the activity's onClick.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;

public class MessageTipActivity$$ViewBinder<T extends MessageTipActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string in its message when the id is absent, so
    // a layout missing any of these views stops binding.
    view = finder.findRequiredView(source, R.id.h_, "field 'switchButtonMessage'");
    target.switchButtonMessage = finder.castView(view, R.id.h_, "field 'switchButtonMessage'");
    view = finder.findRequiredView(source, R.id.h4, "field 'switchButtonUnexcuse'");
    target.switchButtonUnexcuse = finder.castView(view, R.id.h4, "field 'switchButtonUnexcuse'");
    view = finder.findRequiredView(source, R.id.h5, "field 'relativeLayoutTimeSetting' and method 'onClick'");
    target.relativeLayoutTimeSetting = finder.castView(view, R.id.h5, "field 'relativeLayoutTimeSetting'");
    view.setOnClickListener(new BindClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ha, "field 'messageTipListView'");
    target.messageTipListView = finder.castView(view, R.id.ha, "field 'messageTipListView'");
    view = finder.findRequiredView(source, R.id.h7, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.h7, "field 'timeTextView'");
  }
}
