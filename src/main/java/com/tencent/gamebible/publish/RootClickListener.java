/*
 * Debounced click handler for the guide screen's root view that forwards each accepted click to
 * the activity's onClick; it also keeps the binder that created it.
 */
package com.tencent.gamebible.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener
  extends DebouncingOnClickListener
{
  final PublishGuideActivity$$ViewBinder binder;
  final PublishGuideActivity activity;
  
  RootClickListener(PublishGuideActivity$$ViewBinder binder, PublishGuideActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    activity.onClick(view);
  }
}
