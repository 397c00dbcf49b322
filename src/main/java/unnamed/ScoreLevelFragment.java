/*
 * Header view for a user's score level in one channel. Setup builds the repository, starts a cache
 * read and schedules LoadScoreTask to fetch from the server; both answers flow through
 * ScoreLevelCallback into bindScore and the optional medal listener. Taps open the current user's
 * personal page or the level rules web page.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.webview.WebViewActivity;

public class ScoreLevelFragment extends BaseViewFragment implements
		android.view.View.OnClickListener {

	private AvatarImageView avatarView;
	private ProgressBar levelProgress;
	private ImageView levelBadge;
	private TextView levelText;
	private TextView titleText;
	private TextView scoreText;
	private ImageView ruleIcon;
	ScoreLevelRepository model;
	/**
	 * Passes this fragment both as owner, so the callback can reach model, the ids and bindScore,
	 * and as the Finishable given to ActivityRequestCallback.
	 */
	ActivityRequestCallback<TGetUserPindaoScoreLevelInfoRsp> callback = new ScoreLevelCallback(
			this, this);
	long channelId;
	long userUin;

	/**
	 * May be null; ScoreLevelCallback checks it before each use.
	 */
	com.tencent.gamebible.channel.infopage.medal.ScoreLevelCallback medalListener;

	public ScoreLevelFragment(long channelId, long uin,
			com.tencent.gamebible.channel.infopage.medal.ScoreLevelCallback medalListener) {
		this.channelId = channelId;
		this.userUin = uin;
		this.medalListener = medalListener;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		initView();
	}

	private void initView() {
		inflateView(R.layout.cp);

		avatarView = (AvatarImageView) findView(R.id.dv);
		levelProgress = (ProgressBar) findView(R.id.p8);
		levelBadge = (ImageView) findView(R.id.p4);
		levelText = (TextView) findView(R.id.p6);
		titleText = (TextView) findView(R.id.j2);
		ruleIcon = (ImageView) findView(R.id.p7);
		scoreText = (TextView) findView(R.id.p9);
		avatarView.setOnClickListener(this);
		ruleIcon.setOnClickListener(this);

		// Assigned before the tasks are started because LoadScoreTask reads owner.model when it
		// runs.
		model = new ScoreLevelRepository();
		// show the cached level first, then ask the server shortly after
		model.loadLocalScoreLevel(channelId, userUin, callback);
		ThreadPool.execute(new LoadScoreTask(this), 500L);
	}

	void bindScore(TGetUserPindaoScoreLevelInfoRsp obj) {
		if (obj != null) {
			// The avatar reloads only when the reply carries a non-empty face, so a missing one
			// keeps the previous image.
			if (obj.userInfo != null) {
				if (!TextUtils.isEmpty(obj.userInfo.face)) {
					avatarView.loadImage(obj.userInfo.face);
				}
			}
			// Integer percentage toward the next level, e.g. score 45 of 200 gives 4500 / 200 =
			// 22; a zero next-level score shows 0 instead of dividing by zero.
			levelProgress.setProgress(obj.iNextLevelScore != 0 ? obj.iScore * 100
					/ obj.iNextLevelScore : 0);
			levelText.setText("LV" + obj.iLevel);
			levelBadge.setImageDrawable(ChannelRankIcons.getRankIcon(
					getActivity(), obj.iLevel));
			scoreText.setText(String.format("%1$d/%2$d", obj.iScore,
					obj.iNextLevelScore));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dv) {
			// Opens the page of the logged-in user from LoginManager, not of userUin, so the
			// header of another user still leads to the current account.
			PersonalCenterActivity.start(getActivity(), LoginManager
					.getInstance().getCurrentUserId());
		} else if (v.getId() == R.id.p7) {
			WebViewActivity.launch(getActivity(),
					"http://scores.example/channel/integral.html", "积分等级说明");
		}
	}

}
