/*
 * Shows the overall leaderboard as a paged list. startRefresh requests index 0 with a
 * TopRankCallback, which replaces the rows. stopRefresh requests page.nextIndex with a
 * RankPageCallback, which appends to them. Both callbacks write into the package-private page and
 * adapter fields, so onCreate2 must have run first. Each row shows a rank derived from its list
 * position (a medal for the first three), plus the avatar, name and score, and tapping the avatar
 * opens that user's personal center.
 */
package com.tencent.gamebible.answer.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.image.AvatarImageView;

import unnamed.AsyncListAdapter;

/**
 * 排行榜列表
 */
public class TopRankFragment extends BaseFragment {
    // ========== 私有字段 ==========

    private RankRepository repository;

    /**
     * Shared with the callbacks, which call setItems on refresh and appendItems on load-more.
     */
    TopRankAdapter adapter;

    /**
     * Last page returned by either callback; while it is null, stopRefresh requests nothing.
     */
    RankPage<UserRankItem> page;

    // ========== 生命周期 ==========

    @Override
    protected void onCreate2() {
        repository = new RankRepository();
        adapter = new TopRankAdapter();
        this.setAdapter(adapter);
    }

    // ========== 抽象方法实现 ==========

    @Override
    public void startRefresh() {
        repository.loadRankPage(0, new TopRankCallback(this, this));
    }

    @Override
    public void stopRefresh() {
        // 加载下一页
        if (page != null) {
            // Continues from the server-given index. For example, nextIndex 20 asks for 20 items
            // starting at 20.
            repository.loadRankPage(page.nextIndex, new RankPageCallback(this, this));
        }
    }

    /**
     * 排行榜列表适配器
     */
    public static class TopRankAdapter extends AsyncListAdapter<UserRankItem> {

        // ========== 常量 ==========

        private static int[] medalIcons = {
                R.drawable.rd,
                R.drawable.re,
                R.drawable.rf
        };

        /**
         * Binds a row from its list position. The displayed rank comes from position, not
         * item.ranking, so it depends on the adapter order matching the server order.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TopRankViewHolder holder;
            if (convertView == null) {
                // Inflation happens only for a new row; the holder is cached in the tag so that
                // recycled rows skip the lookups.
                convertView = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.b5, null);
                holder = new TopRankViewHolder();
                holder.avatar = (AvatarImageView) convertView.findViewById(R.id.j0);
                holder.rankText = (TextView) convertView.findViewById(R.id.iy);
                holder.rankIcon = (ImageView) convertView.findViewById(R.id.iz);
                holder.nameText = (TextView) convertView.findViewById(R.id.j2);
                holder.scoreText = (TextView) convertView.findViewById(R.id.j1);
                convertView.setTag(holder);
            } else {
                holder = (TopRankViewHolder) convertView.getTag();
            }

            // 数据
            UserRankItem item = this.getItem(position);

            // 头像
            holder.avatar.setVipIcon(item.user.authenType);
            holder.avatar.loadAvatar(item.user.face);
            // A new listener is set on every bind so that the recycled avatar opens this row's
            // user.
            holder.avatar.setOnClickListener(new RankUserClickListener(this, item));

            // 排名，前三名显示奖牌
            if (position < 3) {
                // Positions 0 to 2 index medalIcons directly; for example, position 1 shows the
                // second icon and hides the number.
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankIcon.setImageResource(medalIcons[position]);
            } else {
                holder.rankIcon.setVisibility(View.GONE);
                holder.rankText.setVisibility(View.VISIBLE);
                // A 1-based rank from the position; for example, position 3 shows 4.
                holder.rankText.setText(String.valueOf(position + 1));
            }

            // 用户信息
            holder.nameText.setText(item.user.userName);

            // 成绩
            holder.scoreText.setText(String.valueOf(item.score));

            // Returned with visibility set for both the icon and the text, so a recycled medal row
            // never keeps its medal.
            return convertView;
        }

        // ========== 私有类 ==========

        private static class TopRankViewHolder {
            public AvatarImageView avatar;
            public TextView rankText;
            public ImageView rankIcon;
            public TextView nameText;
            public TextView scoreText;
        }
    }
}
