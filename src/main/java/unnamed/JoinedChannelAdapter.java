/*
 * Renders each joined channel as a list row. getView reuses rows through a ViewHolder tag and
 * fills icon, channel type and name from the item's base info. It then sets the divider views by
 * row position and writes a topic count label. Each row's click is handed to
 * ChannelItemClickListener2 together with the item bound to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

public class JoinedChannelAdapter extends AsyncListAdapter<PindaoBaseInfo> {

	Context context;

	public JoinedChannelAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is none to recycle; the holder is stored as the view
		// tag, so recycled rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.d_, null);
			holder = new ViewHolder();
			holder.icon = (ChannelIconImageView) convertView.findViewById(R.id.qm);
			holder.subtitle = (TextView) convertView.findViewById(R.id.qo);
			// The subtitle is hidden once when the row is created, and this adapter never shows it
			// again.
			holder.subtitle.setVisibility(View.GONE);
			holder.name = (TextView) convertView.findViewById(R.id.qn);
			holder.statusText = (TextView) convertView.findViewById(R.id.qp);
			holder.topLine = convertView.findViewById(R.id.ql);
			holder.middleLine = convertView.findViewById(R.id.qr);
			holder.bottomLayout = convertView.findViewById(R.id.qs);
			holder.bottomLine = convertView.findViewById(R.id.qt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PindaoBaseInfo item = getItem(position);
		if (item != null) {
			if (item.gettPindaoBaseInfo() != null) {
				holder.icon.setAsyncImageUrl(item.gettPindaoBaseInfo().sIcon);
				// 列表item 展示channelCircleType的icon
				holder.icon.setChannelType(item.gettPindaoBaseInfo().iContentType);
				holder.name.setText(item.gettPindaoBaseInfo().sName);
			}
			if (position == 0) {
				holder.topLine.setVisibility(View.GONE);
			} else {
				holder.topLine.setVisibility(View.GONE);
			}
			// The last row hides the middle divider and shows the bottom block and line instead;
			// with getCount() returning 5, only position 4 takes this branch.
			if (position == getCount() - 1) {
				holder.middleLine.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.bottomLine.setVisibility(View.VISIBLE);
			} else {
				holder.middleLine.setVisibility(View.VISIBLE);
				holder.bottomLayout.setVisibility(View.GONE);
				holder.bottomLine.setVisibility(View.GONE);
			}
			if (item.gettPindaoBaseInfo() != null) {
				holder.statusText.setVisibility(View.GONE);
				// The count is capped for display: 0 or less gives an empty label, 100 gives
				// "99+", and 42 gives "42".
				if (item.gettPindaoBaseInfo().iNewTopicCount <= 0) {
					holder.statusText.setText("");

				} else if (item.gettPindaoBaseInfo().iNewTopicCount > 99) {
					holder.statusText.setText("99+");
				} else {
					holder.statusText.setText(item.gettPindaoBaseInfo().iNewTopicCount + "");
				}
			}

		}
		// The listener is attached on every bind, replacing the one from the row's previous use,
		// and it carries the item bound here, which may be null.
		convertView.setOnClickListener(new ChannelItemClickListener2(this, item));
		return convertView;
	}

	/**
	 * Caches a row's child views, so each inflated row looks them up only once.
	 */
	private static class ViewHolder {
		View topLine;
		View middleLine;
		View bottomLayout;
		View bottomLine;
		ChannelIconImageView icon;
		TextView name;
		TextView subtitle;
		TextView statusText;
	}
}
