/*
 * Binds SettingActivity's seven views by id and attaches a debounced click listener to six of
 * them. Every listener forwards to the same SettingActivity.onClick, which dispatches on the view
 * id, so the listener class does not decide which action runs. findRequiredView throws when an id
 * is missing, so the layout used for ButterKnife.bind must contain all seven.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The listener goes on the found view itself; castView only narrows its type for the field.
    view = (View) finder.findRequiredView(source, R.id.ij, "field 'relativeAbout' and method 'onClick'");
    target.relativeAbout = (RelativeLayout) finder.castView(view, R.id.ij, "field 'relativeAbout'");
    // Each row is paired with the listener class named after it; the matching onClick case does
    // the work.
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ig, "field 'relativeClearCache' and method 'onClick'");
    target.relativeClearCache = (RelativeLayout) finder.castView(view, R.id.ig, "field 'relativeClearCache'");
    view.setOnClickListener(new SettingClearCacheClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.il, "field 'debugListView' and method 'onClick'");
    target.debugListView = (RelativeLayout) finder.castView(view, R.id.il, "field 'debugListView'");
    view.setOnClickListener(new SettingDebugClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.im, "field 'loginOutButton' and method 'onClick'");
    target.loginOutButton = (Button) finder.castView(view, R.id.im, "field 'loginOutButton'");
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ie, "field 'userInfoLayout' and method 'onClick'");
    target.userInfoLayout = (RelativeLayout) finder.castView(view, R.id.ie, "field 'userInfoLayout'");
    view.setOnClickListener(new SettingUserInfoClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.h8, "field 'settingMessageLayout' and method 'onClick'");
    target.settingMessageLayout = (RelativeLayout) finder.castView(view, R.id.h8, "field 'settingMessageLayout'");
    view.setOnClickListener(new SettingMessageClickListener(this, target));
    // cacheSizeTextView only shows text and gets no listener.
    view = (View) finder.findRequiredView(source, R.id.ii, "field 'cacheSizeTextView'");
    target.cacheSizeTextView = (TextView) finder.castView(view, R.id.ii, "field 'cacheSizeTextView'");
  }
}
