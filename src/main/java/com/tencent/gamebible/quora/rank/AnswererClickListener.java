/*
 * Opens the personal center of the ranked user whose avatar was tapped, using the application-wide
 * context and the uid of the bound item.
 */
package com.tencent.gamebible.quora.rank;

import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class AnswererClickListener implements View.OnClickListener {
  final AnswererRankAdapter adapter;
  /**
   * Captured at bind time, so each row's listener opens that row's user.
   */
  final AnswererRankItem item;

  AnswererClickListener(AnswererRankAdapter adapter, AnswererRankItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    PersonalCenterActivity.start(ComponentContext.getContext(), item.user.uid);
  }
}
