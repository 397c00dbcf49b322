/*
 * Switches the title bar as the list header scrolls in and out of view. A hidden header shows the
 * question's own title in the question color, and a visible header restores the generic title and
 * the default color.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tencent.gamebible.R;
import com.tencent.gamebible.quora.HeaderVisibilityListener;

class TitleVisibilityListener extends HeaderVisibilityListener {
  final QuestionDetailActivity activity;

  TitleVisibilityListener(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTopVisibilityChanged(boolean hidden) {
    if (hidden) {
      // When no title has loaded, the bar keeps whatever it showed before.
      if (activity.answerInfo != null
          && !TextUtils.isEmpty(activity.answerInfo.title)) {
        activity.setActionBarTitle(activity.answerInfo.title);
        activity.getTitleBar().getTitleView().setTextColor(activity.getResources().getColor(R.color.question_title_color));
      }
    } else {
      activity.setActionBarTitle("问题详情");
      activity.getTitleBar().getTitleView().setTextColor(activity.getResources().getColor(R.color.default_title_color));
    }
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // These scroll callbacks add nothing and only pass through to the base listener.
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
