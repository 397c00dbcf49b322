/*
 * Opens the channel home screen for the row at a fixed adapter position and sends a click event
 * with display "list" and the channel id.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;

class ChannelItemClickListener implements View.OnClickListener {
	final MyChannelAdapter2 adapter;
	final int position;

	ChannelItemClickListener(MyChannelAdapter2 myChannelAdapter2, int position) {
		adapter = myChannelAdapter2;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The channel is looked up again on each click, so it reflects the list at click time;
		// without a channel or its base info the click does nothing.
		if (adapter.getChannelAt(position) != null && adapter.getChannelAt(position).gettPindaoBaseInfo() != null) {
		    ChannelHomeActivity.startChannel(adapter.context,
		    		adapter.getChannelAt(position).gettPindaoBaseInfo().lPindaoId);
		    // The page name comes from casting the adapter's context, so that context must be a
		    // PersonalCenterChannelActivity.
		    AccessReportManager.getBeaconReporter().reportCustomEventProps(((PersonalCenterChannelActivity) adapter.context).getPageName(), "my_channel_list_item_click", 
		    AccessReportManager.PropertiesBuilder.create().addString("display", "list")
		    .addString("channel_id", String.valueOf(adapter.getChannelAt(position).gettPindaoBaseInfo().lPindaoId)).build());
		}
	}
}
