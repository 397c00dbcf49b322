/*
 * Lists the channels a user created, one row per channel, with content that depends on the
 * channel's review status. getCount and getChannelAt read the item list held by the
 * AsyncListAdapter base, and getView reuses rows through a ViewHolder tag. Only rows with status 0
 * get a ChannelItemClickListener that opens the channel. Statuses -2, -3 and all other values show
 * a fixed status text and clear the listener.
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

/**
 * 我的频道列表adapter
 */
public class MyChannelAdapter2 extends AsyncListAdapter {

	@Override
	public Object getItem(int position) {
		// Routes the base getItem through getChannelAt, so both return the same typed element, or
		// null when no items are held.
		return getChannelAt(position);
	}

	Context context;
	public MyChannelAdapter2(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		
		// With no item list, the count is 0 instead of an exception.
		return getItems()!=null?getItems().size():0;
	}
	public PindaoBaseInfo getChannelAt(int position) {
		// Returns null when the list is null or empty; otherwise it indexes the list directly, so
		// position must be below its size.
		return (getItems() != null && getItems().size() > 0) ? ((PindaoBaseInfo) getItems().get(position)) : null;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.d_, null);
			holder = new ViewHolder();
			holder.icon = (ChannelIconImageView) convertView.findViewById(R.id.qm);
			holder.name = (TextView) convertView.findViewById(R.id.qn);
			holder.subtitle = (TextView) convertView.findViewById(R.id.qo);
			holder.statusText = (TextView) convertView.findViewById(R.id.qp);
			holder.topLine = convertView.findViewById(R.id.ql);
			holder.middleLine = convertView.findViewById(R.id.qr);
			holder.bottomLayout = convertView.findViewById(R.id.qs);
			holder.bottomLine = convertView.findViewById(R.id.qt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PindaoBaseInfo item = getChannelAt(position);
		if (item != null) {
			if (item.gettPindaoBaseInfo() != null) {
				holder.icon.setAsyncImageUrl(item.gettPindaoBaseInfo().sIcon);
				// 列表item 展示channelCircleType的icon
				holder.icon.setChannelType(item.gettPindaoBaseInfo().iContentType);
				holder.name.setText(item.gettPindaoBaseInfo().sName);
				holder.subtitle.setText(item.gettPindaoBaseInfo().sSubtract);
				holder.subtitle.setVisibility(View.GONE);
			}
			if (position == 0) {
				holder.topLine.setVisibility(View.GONE);
			} else {
				holder.topLine.setVisibility(View.GONE);
			}
			// The last row swaps the middle divider for the bottom block and line; with 3 items,
			// only position 2 takes this branch.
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
				// Status decides both the label and whether the row can be clicked. Non-zero
				// statuses set the listener to null, so a recycled row cannot keep the listener
				// from its previous channel.
				if (item.gettPindaoBaseInfo().iStatus == 0) {
					// A count of 0 or less clears any label left from the row's previous use.
					if (item.gettPindaoBaseInfo().iNewTopicCount <= 0) {
						holder.statusText.setText("");
					} else {
						holder.statusText.setVisibility(View.GONE);
						holder.statusText.setText(item.gettPindaoBaseInfo().iNewTopicCount + "");
					}
					convertView.setVisibility(View.VISIBLE);
					// The listener captures the position, not the item, and resolves the channel
					// only when clicked.
					convertView.setOnClickListener(new ChannelItemClickListener(this,position));
				} else if (item.gettPindaoBaseInfo().iStatus == -2) {
					holder.statusText.setText("审核中...");
					holder.statusText.setVisibility(View.VISIBLE);
					convertView.setVisibility(View.VISIBLE);
					convertView.setOnClickListener(null);
				} else if (item.gettPindaoBaseInfo().iStatus == -3) {
					holder.statusText.setText("审核未通过...");
					holder.statusText.setVisibility(View.VISIBLE);
					convertView.setOnClickListener(null);
				} else {
					holder.statusText.setText("非法申请...");
					holder.statusText.setVisibility(View.VISIBLE);
					convertView.setOnClickListener(null);
				}
			}
		}
		return convertView;
	}

	/**
	 * Holds the child views, which are found once per inflated row.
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
