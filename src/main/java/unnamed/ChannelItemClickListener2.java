/*
 * Click handler for a joined-channel list item. It hides a marker view inside the clicked item,
 * opens the channel home for the item's pindao id, and reports a click event carrying that id.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalCenterChannelActivity;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;

class ChannelItemClickListener2 implements View.OnClickListener {
    final PindaoBaseInfo pindaoInfo;
    final JoinedChannelAdapter owner;

    ChannelItemClickListener2(JoinedChannelAdapter jca, PindaoBaseInfo pbi) {
        this.owner = jca;
        pindaoInfo = pbi;
    }

    @Override
    public void onClick(View v) {
        View newPindao = v.findViewById(R.id.qp);
        // The view is hidden even when the item has no channel info, because the null check comes
        // after this step.
        newPindao.setVisibility(View.INVISIBLE);
        if (pindaoInfo != null && pindaoInfo.gettPindaoBaseInfo() != null) {
            ChannelHomeActivity.startChannel(
                    owner.context, pindaoInfo.gettPindaoBaseInfo().lPindaoId);
            // The page name comes from casting owner.context, so the adapter's context must be a
            // PersonalCenterChannelActivity or this throws ClassCastException.
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    ((PersonalCenterChannelActivity) (owner.context)).getPageName(),
                    "my_channel_list_item_click",
                    AccessReportManager.PropertiesBuilder.create().addString("display", "list")
                            .addString("channel_id", String.valueOf(pindaoInfo.gettPindaoBaseInfo().lPindaoId))
                            .build());
        }
    }
}
