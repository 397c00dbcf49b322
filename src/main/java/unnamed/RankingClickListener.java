/*
 * Opens the channel PK ranking list from the activity hosting the held PKRankingFragment when the
 * clicked view fires.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.pk.ranking.ChannelPKRankingListActivity;

class RankingClickListener implements View.OnClickListener {
   final PKRankingFragment fragment;

   RankingClickListener(PKRankingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      ChannelPKRankingListActivity.launch(this.fragment.getActivity());
   }
}
