/*
 * Butter Knife binder for the guide screen: it looks up seven views in source by resource id,
 * casts each to its field's type and stores it on the target. Only the root view also gets a click
 * handler, a RootClickListener that forwards to the target's onClick. findRequiredView fails with
 * an error naming the given field description if a view is absent, so the layout must contain
 * every id.
 */
package com.tencent.gamebible.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PublishGuideActivity$$ViewBinder<T extends PublishGuideActivity>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    // The root view is kept uncast in view so that the same instance can take the listener below.
    View view = (View)finder.findRequiredView(source, R.id.om, "field 'vRoot' and method 'onClick'");
    target.vRoot = ((ViewGroup)finder.castView(view, R.id.om, "field 'vRoot'"));
    view.setOnClickListener(new RootClickListener(this, target));
    target.vGroup = ((ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.a_6, "field 'vGroup'"), R.id.a_6, "field 'vGroup'"));
    target.vGameTagIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.a_7, "field 'vGameTagIcon'"), R.id.a_7, "field 'vGameTagIcon'"));
    target.vGameTagText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.a_8, "field 'vGameTagText'"), R.id.a_8, "field 'vGameTagText'"));
    target.vUserTagIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.a__, "field 'vUserTagIcon'"), R.id.a__, "field 'vUserTagIcon'"));
    target.vUserTagText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.a_9, "field 'vUserTagText'"), R.id.a_9, "field 'vUserTagText'"));
    target.vArrowDown = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.a_a, "field 'vArrowDown'"), R.id.a_a, "field 'vArrowDown'"));
  }
}
