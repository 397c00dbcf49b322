/*
 * Handles clicks on one row of PopularChannelAdapter. If the adapter has a channel at the stored
 * position, it opens ChannelHomeActivity for that channel's pindaoId. It then reports a
 * channel_click event with the account, channel type, channel id, game id and row position. The
 * position is fixed when the listener is built, and getView builds a new listener on every bind.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.login.LoginManager;

class ChannelClickListener implements View.OnClickListener {
    final PopularChannelAdapter adapter;
    final int position;

    ChannelClickListener(PopularChannelAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // getChannelInfo returns null only when the adapter has no items, so this check skips the
        // click in exactly that case.
        if (null != adapter.getChannelInfo(position)) {
            ChannelHomeActivity.startChannel(adapter.context,
                    adapter.getChannelInfo(position).pindaoId);
            // 流水日志Channel_click
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "game_detail",
                    "channel_click",
                    AccessReportManager.PropertiesBuilder
                            .create()
                            .addString("account_id",
                                    LoginManager.getInstance().getCurrentUserId() + "")
                            .addString("channel_type",
                                    adapter.getChannelInfo(position).contentType + "")
                            .addString("channel_id", adapter.getChannelInfo(position).pindaoId + "")
                            .addString("game_id",
                                    adapter.getChannelInfo(position).gameId + "")
                            .addString("program_id", "-1")
                            .addString("feeds_rank_id", position + "").build());
        }
    }
}
