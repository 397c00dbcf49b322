/*
 * Forwards clicks to PersonalCenterActivity.onClick through Butter Knife's debouncing base class,
 * which calls doClick only for clicks it does not suppress as quick repeats. It stores the binder
 * next to the activity.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterDebouncingClickListener extends DebouncingOnClickListener {
  final PersonalCenterActivity$$ViewBinder binder;
  final PersonalCenterActivity activity;

  PersonalCenterDebouncingClickListener(PersonalCenterActivity$$ViewBinder personalCenterActivity$$ViewBinder, PersonalCenterActivity personalCenterActivity) {
    binder = personalCenterActivity$$ViewBinder;
    activity = personalCenterActivity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
