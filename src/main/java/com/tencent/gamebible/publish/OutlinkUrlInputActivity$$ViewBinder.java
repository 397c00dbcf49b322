/*
 * Looks up the four views of the URL input screen by resource id and stores them in the target
 * activity's fields, casting where the field type is narrower than View. Each lookup is required,
 * so a missing id makes binding fail.
 */
package com.tencent.gamebible.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class OutlinkUrlInputActivity$$ViewBinder<T extends OutlinkUrlInputActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gr, "field 'vFloat'");
    // vFloat is declared as plain View, so no cast is needed.
    target.vFloat = view;
    view = finder.findRequiredView(source, R.id.gv, "field 'vUrlLayout'");
    target.vUrlLayout = finder.castView(view, R.id.gv, "field 'vUrlLayout'");
    view = finder.findRequiredView(source, R.id.gw, "field 'vURL'");
    target.vURL = finder.castView(view, R.id.gw, "field 'vURL'");
    view = finder.findRequiredView(source, R.id.gx, "field 'vHelp'");
    target.vHelp = finder.castView(view, R.id.gx, "field 'vHelp'");
  }
}
