/*
 * Adapter for the score list rows built by ScoreLevelController, each showing up to two daily
 * score entries. For every entry it draws a progress circle, an icon and a label chosen by action
 * type, and a status line derived from the remaining score. Rows are recycled through a view
 * holder, so bindItem has to reset any view state that differs between rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.infopage.medal.weight.CircleProgressView;

public class ScoreListAdapter extends AsyncListAdapter<ScoreLevelController.ScorePair> {
	/**
	 * Only mode 1 makes bindItem set circle progress; with the default 0 the circles are left as
	 * they are.
	 */
	private int mode = 0;
	private Context context;

	public ScoreListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Caches the looked-up child views on the row's tag, so recycled rows skip findViewById.
	 */
	private static class ScoreRowHolder {
		TextView rankLabel;
		TextView rankBadge;
		LinearLayout firstContainer;
		CircleProgressView firstProgress;
		ImageView firstIcon;
		TextView firstAction;
		TextView firstStatus;
		LinearLayout secondContainer;
		CircleProgressView secondProgress;
		ImageView secondIcon;
		TextView secondAction;
		TextView secondStatus;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreRowHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.cq, null);
			holder = new ScoreRowHolder();
			holder.rankLabel = (TextView) convertView.findViewById(R.id.gd);
			holder.rankBadge = (TextView) convertView.findViewById(R.id.p_);
			holder.firstContainer = (LinearLayout) convertView
					.findViewById(R.id.pa);
			holder.firstProgress = (CircleProgressView) convertView
					.findViewById(R.id.pb);
			holder.firstIcon = (ImageView) convertView.findViewById(R.id.pc);
			holder.firstAction = (TextView) convertView.findViewById(R.id.pd);
			holder.firstStatus = (TextView) convertView.findViewById(R.id.pe);
			holder.secondContainer = (LinearLayout) convertView
					.findViewById(R.id.pf);
			holder.secondProgress = (CircleProgressView) convertView
					.findViewById(R.id.pg);
			holder.secondIcon = (ImageView) convertView.findViewById(R.id.ph);
			holder.secondAction = (TextView) convertView.findViewById(R.id.pi);
			holder.secondStatus = (TextView) convertView.findViewById(R.id.pj);
			convertView.setTag(holder);
		} else {
			holder = (ScoreRowHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	private void bindItem(int position, ScoreRowHolder holder) {
		// Only the first row shows the rank badge and label; every other row hides them with GONE,
		// so they take no space.
		if (position == 0) {
			holder.rankBadge.setVisibility(View.VISIBLE);
			holder.rankLabel.setVisibility(View.VISIBLE);
		} else {
			holder.rankBadge.setVisibility(View.GONE);
			holder.rankLabel.setVisibility(View.GONE);
		}

		ScoreLevelController.ScorePair items = getItem(position);

		// Hidden first because a recycled row may still show an earlier second entry; it is made
		// visible again only when this pair has one.
		holder.secondContainer.setVisibility(View.INVISIBLE);
		// Fraction of today's limit already earned, e.g. 30 of 60 gives 0.5, which is scaled by
		// 180 below to 90.
		float prg = (float) items.first.iDayGetScore
				/ (float) items.first.iDayLimitScore;

		// received-score actions with any score show at least a tenth of the circle
		if (prg < 0.1 && items.first.iDayGetScore != 0
				&& ((items.first.iActionType == 12)
						|| items.first.iActionType == 13)) {
			// Example: 3 of 50 gives 0.06, which is raised to 0.1, so the value passed becomes
			// (int) (0.1 * 180) = 18.
			prg = 0.1f;
		}

		// Odd rows pass 1 as the first circle's first argument and even rows pass 2; the second
		// entry below uses the opposite pairing, so neighbouring circles alternate.
		if (position % 2 == 1) {
			if (mode == 1) {
				// A type-16 entry with nothing left gets the full 180 whatever it has earned;
				// every other entry uses prg * 180 truncated to an int.
				if (items.first.iActionType == 16
						&& items.first.iDayLeftScore == 0) {
					holder.firstProgress.setProgress(1, 180f);
				} else {
					holder.firstProgress.setProgress(
							1,
							(int) (prg * 180f));
				}
			}
		} else {
			if (mode == 1) {
				if (items.first.iActionType == 16
						&& items.first.iDayLeftScore == 0) {
					holder.firstProgress.setProgress(2, 180f);
				} else {
					holder.firstProgress.setProgress(
							2,
							(int) (prg * 180f));
				}
			}
		}

		// With nothing left, the done text is chosen by whether the type is 16; otherwise type 16
		// shows its pending text and other types show the remaining points, e.g. 5 left puts 5
		// into the format.
		if (items.first.iDayLeftScore == 0) {
			if (items.first.iActionType == 16) {
				holder.firstStatus.setText("已签到");
			} else {
				holder.firstStatus.setText("已获满");
			}
		} else {
			if (items.first.iActionType == 16) {
				holder.firstStatus.setText("未签到");
			} else {
				holder.firstStatus.setText(String.format("还可获得%d分",
						items.first.iDayLeftScore));
			}
		}

		// Maps the action type to icon and label; a type not listed leaves both unchanged from the
		// recycled row.
		switch (items.first.iActionType) {
		case 1: {
			holder.firstIcon.setImageResource(R.drawable.md);
			holder.firstAction.setText("点赞");
			break;
		}
		case 2: {
			holder.firstIcon.setImageResource(R.drawable.mf);
			holder.firstAction.setText("回复");
			break;
		}
		case 3: {
			holder.firstIcon.setImageResource(R.drawable.kx);
			holder.firstAction.setText("抢沙发");
			break;
		}
		case 4: {
			holder.firstIcon.setImageResource(R.drawable.ml);
			holder.firstAction.setText("发帖");
			break;
		}
		case 5: {
			holder.firstIcon.setImageResource(R.drawable.kd);
			holder.firstAction.setText("帖子被置顶");
			break;
		}
		case 12: {
			holder.firstIcon.setImageResource(R.drawable.kb);
			holder.firstAction.setText("帖子被点赞");
			break;
		}
		case 13: {
			holder.firstIcon.setImageResource(R.drawable.kc);
			holder.firstAction.setText("帖子被回复");
			break;
		}
		case 16: {
			holder.firstIcon.setImageResource(R.drawable.mh);
			holder.firstAction.setText("签到");
			break;
		}
		default:
			break;
		}

		// The second entry follows the same clamping, sweep and status rules as the first, with
		// the circle's first argument swapped by row parity.
		if (items.second != null) {
			holder.secondContainer.setVisibility(View.VISIBLE);
			float prg2 = (float) items.second.iDayGetScore
					/ (float) items.second.iDayLimitScore;

			if (prg2 < 0.1 && items.second.iDayGetScore != 0
					&& ((items.second.iActionType == 12)
							|| items.second.iActionType == 13)) {
				prg2 = 0.1f;
			}

			// Even rows pass 1 here while the first circle got 2, e.g. row 0 draws the first
			// circle with 2 and the second with 1.
			if (position % 2 == 0) {
				if (mode == 1) {
					if (items.second.iDayLeftScore == 0
							&& items.second.iActionType == 16) {
						holder.secondProgress.setProgress(1, 180f);
					} else {

						holder.secondProgress.setProgress(
								1,
								(int) (prg2 * 180f));
					}
				}
			} else {
				if (mode == 1) {
					if (items.second.iDayLeftScore == 0
							&& items.second.iActionType == 16) {
						holder.secondProgress.setProgress(2, 180f);
					} else {
						holder.secondProgress.setProgress(
								2,
								(int) (prg2 * 180f));
					}
				}
			}

			if (items.second.iDayLeftScore == 0) {
				if (items.second.iActionType == 16) {
					holder.secondStatus.setText("已签到");
				} else {
					holder.secondStatus.setText("已获满");
				}
			} else {
				if (items.second.iActionType == 16) {
					holder.secondStatus.setText("未签到");
				} else {
					holder.secondStatus.setText(String.format(
							"还可获得%d分", items.second.iDayLeftScore));
				}
			}

			// Same type-to-icon and label mapping as for the first entry.
			switch (items.second.iActionType) {
			case 1: {
				holder.secondIcon.setImageResource(R.drawable.md);
				holder.secondAction.setText("点赞");
				break;
			}
			case 2: {
				holder.secondIcon.setImageResource(R.drawable.mf);
				holder.secondAction.setText("回复");
				break;
			}
			case 3: {
				holder.secondIcon.setImageResource(R.drawable.kx);
				holder.secondAction.setText("抢沙发");
				break;
			}
			case 4: {
				holder.secondIcon.setImageResource(R.drawable.ml);
				holder.secondAction.setText("发帖");
				break;
			}
			case 5: {
				holder.secondIcon.setImageResource(R.drawable.kd);
				holder.secondAction.setText("帖子被置顶");
				break;
			}
			case 12: {
				holder.secondIcon.setImageResource(R.drawable.kb);
				holder.secondAction.setText("帖子被点赞");
				break;
			}
			case 13: {
				holder.secondIcon.setImageResource(R.drawable.kc);
				holder.secondAction.setText("帖子被回复");
				break;
			}
			case 16: {
				holder.secondIcon.setImageResource(R.drawable.mh);
				holder.secondAction.setText("签到");
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Setting it triggers no redraw by itself; ScoreLevelController calls it before setItems, so
	 * the new rows use it.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

}
