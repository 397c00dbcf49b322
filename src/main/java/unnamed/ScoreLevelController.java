/*
 * List screen that turns a score-level reply's daily score entries into rows of two for
 * ScoreListAdapter.
 */
package unnamed;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.jce.GameBible.TGetUserPindaoScoreLevelInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUserTodayScore;

import java.util.ArrayList;
import java.util.List;

public class ScoreLevelController extends BaseFragment {

	private ScoreListAdapter scoreAdapter;
	private ArrayList<TUserTodayScore> cachedScores;
	private TGetUserPindaoScoreLevelInfoRsp scoreRsp;

	@Override
	protected void onCreate2() {
		super.onCreate2();
		scoreAdapter = new ScoreListAdapter(getActivity());
		cachedScores = new ArrayList<TUserTodayScore>();
		setAdapter(scoreAdapter);
	}

	/**
	 * A null reply or null list returns early and keeps the previous rows and mode; an empty list
	 * produces no rows.
	 */
	public void setScoreData(TGetUserPindaoScoreLevelInfoRsp obj, int mode) {
		if (obj == null) {
			return;
		}

		if (obj.vUserTodayScoreList == null) {
			return;
		}

		this.scoreRsp = obj;
		scoreAdapter.setMode(mode);

		// two score entries per list row
		List<ScorePair> items = new ArrayList<ScorePair>();
		// The index moves by two for each full pair; an odd count leaves a last row whose second
		// is null, e.g. five entries give rows (0,1), (2,3), (4,null).
		for (int i = 0; i < obj.vUserTodayScoreList.size();) {
			ScorePair it = new ScorePair();
			it.first = obj.vUserTodayScoreList.get(i);
			if (i + 1 < obj.vUserTodayScoreList.size()) {
				it.second = obj.vUserTodayScoreList.get(i + 1);
				i += 2;
			} else {
				it.second = null;
				i++;
			}
			items.add(it);
		}

		scoreAdapter.setItems(items);

		cachedScores.clear();
		cachedScores.addAll(obj.vUserTodayScoreList);
	}

	/**
	 * One list row; second is null only for the trailing entry of an odd-sized list.
	 */
	public static class ScorePair {
		public TUserTodayScore first;
		public TUserTodayScore second;
	}

}
