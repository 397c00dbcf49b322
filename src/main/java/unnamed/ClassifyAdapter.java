/*
 * Fills the shared channel row layout with one classify entry per row and sends an exposure event
 * each time a row is bound.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.channel.classify.data.SingleClassifyDetailInfo;
import com.tencent.gamebible.login.LoginManager;

class ClassifyAdapter
  extends ItemListAdapter<SingleClassifyDetailInfo>
{
  final ClassifyFragment fragment;

  ClassifyAdapter(ClassifyFragment fragment, Context ctx)
  {
    super(ctx);
    this.fragment = fragment;
  }
  
  @Override
  public void bindView(ItemListAdapter.ViewHolder holder, int position)
  {
    // A null item leaves the row's text and icon as the recycled view last showed them.
    SingleClassifyDetailInfo classify = getItem(position);
    if (classify != null)
    {
      holder.iconView.setAsyncImageUrl(classify.pindaoIcon);
      holder.iconView.setChannelType(classify.contentType);
      holder.nameView.setText(classify.pindaoName);
      
      // Counts are joined to fixed suffix text with no number formatting, so 1234 shows as "1234
      // 人加入".
      holder.memberCountView.setText(classify.memberNum + " 人加入");
      
      holder.topicCountView.setText(classify.topicNum + " 动态");
      // This fires on every bind, so a row that scrolls back into view is reported again. The
      // adapter position is sent as the rank, and the game id comes from the owning fragment.
      AccessReportManager.getBeaconReporter().reportCustomEventProps("game_detail", "channel_exposure", AccessReportManager.PropertiesBuilder.create().addString("account_id", "" + LoginManager.getInstance().getCurrentUserId()).addString("channel_type", String.valueOf(classify.contentType)).addString("channel_id", "" + classify.pindaoId).addString("game_id", "" + fragment.gameId).addString("program_id", "-1").addString("feeds_rank_id", "" + position).build());
    }
  }
}
