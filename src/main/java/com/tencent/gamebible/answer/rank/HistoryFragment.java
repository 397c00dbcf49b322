/*
 * Shows the current user's paged list of daily scores. startRefresh requests the page at index 0
 * with a HistoryRefreshCallback, which replaces the adapter items. stopRefresh requests the page
 * at page.nextIndex with a HistoryPageCallback, which appends to them. Both callbacks write back
 * into the package-private page and adapter fields, so onCreate2 must have run before either load
 * is started. Each row shows the day's score, the running total and the date, and tapping a row
 * opens that date's answer result.
 */
package com.tencent.gamebible.answer.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;

import unnamed.AsyncListAdapter;

/**
 * 历史成绩列表
 */
public class HistoryFragment extends BaseFragment {
    // ========== 字段 ==========

    private RankRepository repository;

    /**
     * Last page returned by either callback, kept only for its nextIndex. It stays null until the
     * first successful load, and until then stopRefresh requests nothing.
     */
    RankPage<DailyScore> page;

    /**
     * Shared with the callbacks, which call setItems on refresh and appendItems on load-more.
     */
    HistoryAdapter adapter;

    // ========== 生命周期 ==========

    @Override
    protected void onCreate2() {
        repository = new RankRepository();
        adapter = new HistoryAdapter();
        this.setAdapter(adapter);
    }

    // ========== 抽象方法实现 ==========

    @Override
    public void startRefresh() {
        repository.loadHistoryPage(0, new HistoryRefreshCallback(this, this));
    }

    @Override
    public void stopRefresh() {
        // 加载下一页
        if (page != null) {
            // Continues from the index the server returned with the previous page. For example, if
            // that response carried nextIndex 20, this asks for 20 items starting at 20.
            repository.loadHistoryPage(page.nextIndex, new HistoryPageCallback(this, this));
        }
    }

    /**
     * 我的答题成绩列表适配器
     */
    public static class HistoryAdapter extends AsyncListAdapter<DailyScore> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder holder;
            if (convertView == null) {
                // Inflation happens only for a new row. The holder is stored as the tag so that
                // recycled rows skip the findViewById lookups and the click listener can read the
                // bound item.
                convertView = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.b6, null);
                holder = new HistoryViewHolder();
                holder.dateText = (TextView) convertView.findViewById(R.id.j7);
                holder.oneDayText = (TextView) convertView.findViewById(R.id.j3);
                holder.totalText = (TextView) convertView.findViewById(R.id.j6);
                convertView.setTag(holder);

                // Attached once per inflated row. The listener reads holder.item at click time, so
                // after the row is recycled it opens the newly bound date.
                convertView.setOnClickListener(new HistoryItemClickListener(this));
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            // 数据
            DailyScore item = this.getItem(position);

            // 当日分数
            holder.oneDayText.setText(String.valueOf(item.oneDayScore));

            // 总分
            holder.totalText.setText(String.format("累计总分：%d", item.totalScore));

            // 日期
            holder.dateText.setText(item.date);

            // 成绩对象
            holder.item = item;

            // The reused view now holds this position's texts, and its holder item points to this
            // position's DailyScore.
            return convertView;
        }

        // ========== 私有类 ==========

        static class HistoryViewHolder {
            public TextView dateText;
            public TextView oneDayText;
            public TextView totalText;

            public DailyScore item;

            private HistoryViewHolder() {}
        }
    }
}
