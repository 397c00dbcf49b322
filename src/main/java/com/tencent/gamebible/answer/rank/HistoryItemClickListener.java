/*
 * Opens the answer result screen for the date of a tapped history row, reading that row's
 * DailyScore from the view holder stored as its tag.
 */
package com.tencent.gamebible.answer.rank;

import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.personalcenter.question.AnswerResultActivity;

/**
 * 历史成绩项点击事件
 */
class HistoryItemClickListener implements View.OnClickListener{

    final HistoryFragment.HistoryAdapter adapter;

    HistoryItemClickListener(HistoryFragment.HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Relies on HistoryAdapter.getView having tagged the row with a HistoryViewHolder and set
        // its item.
        HistoryFragment.HistoryAdapter.HistoryViewHolder holder = (HistoryFragment.HistoryAdapter.HistoryViewHolder) v.getTag();
        AnswerResultActivity.start(ComponentContext.getContext(), holder.item.date);
    }
}
