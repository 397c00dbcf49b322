/*
 * Header above the leaderboard showing the current user's avatar, name, rank and score. onCreate2
 * inflates the layout, hides the avatar and makes the whole header open ScoreListActivity.
 * startRefresh asks the repository for the user's rank, and MyRankCallback then calls bindMyRank,
 * which fills the views and makes the avatar open the user's personal center.
 */
package com.tencent.gamebible.answer.rank;

import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.image.AvatarImageView;

/**
 * 显示我的排名列表头部
 */
public class MyRankHeaderView extends BaseViewFragment {
    // ========== 字段 ==========

    private RankRepository repository;

    private AvatarImageView avatar;

    private TextView nameText;

    private TextView rankText;

    private TextView scoreText;

    // ========== 生命周期 ==========

    @Override
    protected void onCreate2() {
        repository = new RankRepository();

        inflateView(R.layout.b_);
        avatar = (AvatarImageView) findView(R.id.j0);
        nameText = (TextView) findView(R.id.j2);
        rankText = (TextView) findView(R.id.jj);
        scoreText = (TextView) findView(R.id.j1);

        // Kept hidden until bindMyRank receives a user, so a failed or empty load shows no avatar.
        this.avatar.setVisibility(View.GONE);

        View itemLayout = this.getView();
        itemLayout.setOnClickListener(new MyRankHeaderClickListener(this));
    }

    // ========== 数据绑定 ==========

    void bindMyRank(UserRankItem item) {
        // A null item or user leaves every view unchanged.
        if (item != null && item.user != null) {
            this.avatar.setVisibility(View.VISIBLE);

            // 头像
            this.avatar.setVipIcon(item.user.authenType);
            this.avatar.loadAvatar(item.user.face);

            // 用户名
            this.nameText.setText(item.user.userName);

            // 排名
            if (item.score == -1) {
                // A score of -1 marks a user without a ranking, so both fields get placeholder
                // text instead of numbers.
                this.rankText.setText("暂无排名");
                this.scoreText.setText("暂无成绩");
            } else {
                // For example, ranking 5 is shown as 第5名, with the raw score beside it.
                this.rankText.setText(String.format("第%d名", item.ranking));
                this.scoreText.setText(String.valueOf(item.score));
            }

            // 点击头像进入个人中心
            this.avatar.setOnClickListener(new MyRankUserClickListener(this, item));
        }
    }

    @Override
    public void startRefresh() {
        repository.loadMyRank(new MyRankCallback(this, this));
    }
}
