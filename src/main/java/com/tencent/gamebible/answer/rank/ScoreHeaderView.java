/*
 * Header of the score list screen showing the current user's avatar, name, rank and total score.
 * startRefresh loads the user's rank, and ScoreHeaderCallback then calls bindScore. Unlike
 * MyRankHeaderView, the avatar stays visible throughout and no click handlers are set.
 */
package com.tencent.gamebible.answer.rank;

import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.image.AvatarImageView;

/**
 * 显示我的积分列表头部
 */
public class ScoreHeaderView extends BaseViewFragment {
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

        inflateView(R.layout.ba);
        avatar = (AvatarImageView) findView(R.id.j0);
        nameText = (TextView) findView(R.id.j2);
        rankText = (TextView) findView(R.id.jj);
        scoreText = (TextView) findView(R.id.j1);
    }

    // ========== 数据绑定 ==========

    void bindScore(UserRankItem item) {
        // A null item or user leaves every view unchanged.
        if (item != null && item.user != null) {
            // 头像
            this.avatar.setVipIcon(item.user.authenType);
            this.avatar.loadAvatar(item.user.face);

            // 用户名
            this.nameText.setText(item.user.userName);

            // 排名
            if (item.score == -1) {
                // A score of -1 marks a user without a ranking, so both fields get placeholder
                // text.
                this.rankText.setText("暂无排名");
                this.scoreText.setText("暂无成绩");
            } else {
                this.rankText.setText(String.format("第%d名", item.ranking));
                // For example, a score of 1200 is shown as 累计总分：1200.
                this.scoreText.setText(String.format("累计总分：%d", item.score));
            }
        }
    }

    @Override
    public void startRefresh() {
        repository.loadMyRank(new ScoreHeaderCallback(this, this));
    }
}
