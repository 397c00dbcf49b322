/*
 * List adapter for ranked popular channels. getView reuses rows through a ViewHolder and draws a
 * rank badge from the position. It fills the name, icon, type, member count and topic count from
 * getChannelInfo, reports a channel_exposure event, and attaches a ChannelClickListener for that
 * position. getItem and getChannelInfo both read the item list given through setItems. context
 * stays package-visible so ChannelClickListener can start the channel activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.popularlist.data.PopularChannelInfo;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.login.LoginManager;

public class PopularChannelAdapter extends AsyncListAdapter {

    Context context;

    @Override
    public Object getItem(int position) {
        return getChannelInfo(position);
    }

    public PopularChannelAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Returns null only when the item list is null or empty. Otherwise it casts the item at
     * position, so every item must be a PopularChannelInfo.
     */
    public PopularChannelInfo getChannelInfo(int position) {
        if (getItems() != null && getItems().size() > 0) {
            return (PopularChannelInfo) getItems().get(position);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated once and its child views are kept in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.co, null);
            viewHolder.iconView = (ChannelIconImageView) convertView.findViewById(R.id.oy);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.oz);
            viewHolder.rankView = (TextView) convertView.findViewById(R.id.ox);
            viewHolder.memberNumView = (TextView) convertView.findViewById(R.id.p0);
            viewHolder.topicNumView = (TextView) convertView.findViewById(R.id.p1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (null != getChannelInfo(position)) {
            // The first three rows get image badges with empty text. From the fourth row on, the
            // badge is a plain colour showing the 1-based rank, so position 3 shows "4". Every
            // branch sets both background and text, so a recycled row never keeps another row's
            // badge.
            if (position == 0) {
                viewHolder.rankView.setBackgroundResource(R.drawable.rd);
                viewHolder.rankView.setText("");
            } else if (position == 1) {
                viewHolder.rankView.setBackgroundResource(R.drawable.re);
                viewHolder.rankView.setText("");
            } else if (position == 2) {
                viewHolder.rankView.setBackgroundResource(R.drawable.rf);
                viewHolder.rankView.setText("");
            } else {
                viewHolder.rankView.setBackgroundColor(context.getResources().getColor(R.color.f9));
                viewHolder.rankView.setText("" + (position + 1));
            }

            if (null != getChannelInfo(position)) {
                viewHolder.nameView.setText(getChannelInfo(position).pindaoName);
                viewHolder.iconView.setAsyncImageUrl(getChannelInfo(position).pindaoIcon);
                viewHolder.iconView.setChannelType(getChannelInfo(position).contentType);
                viewHolder.memberNumView.setText(getChannelInfo(position).memberNum + " 人加入");
                viewHolder.topicNumView.setText(getChannelInfo(position).topicNum + " 动态");
            }

            // 流水日志Channel_exposure
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "game_detail",
                    "channel_exposure",
                    AccessReportManager.PropertiesBuilder
                            .create()
                            .addString("account_id",
                                    LoginManager.getInstance().getCurrentUserId() + "")
                            .addString("channel_type",
                                    getChannelInfo(position).contentType + "")
                            .addString("channel_id", getChannelInfo(position).pindaoId + "")
                            .addString("game_id",
                                    getChannelInfo(position).gameId + "")
                            .addString("program_id", "-1")
                            .addString("feeds_rank_id", position + "").build());
        }
        // The listener is attached even when no channel exists, in which case its click does
        // nothing. A new listener per bind keeps the position correct for recycled rows.
        convertView.setOnClickListener(new ChannelClickListener(this,position));

        return convertView;
    }

    /**
     * Child views of one row, stored as the row's tag.
     */
    private static class ViewHolder {
        TextView rankView;
        ChannelIconImageView iconView;
        TextView nameView;
        TextView memberNumView;
        TextView topicNumView;
    }
}
