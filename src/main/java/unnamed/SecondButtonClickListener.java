package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.popularlist.PopularChannelListActivity;

/**
 * Second entry of the Discover page's entry row: the hot channels of all games (game id 0).
 */
class SecondButtonClickListener implements View.OnClickListener {
    final SingleItemFragment.SingleItemAdapter adapter;

    SecondButtonClickListener(SingleItemFragment.SingleItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PopularChannelListActivity.start(adapter.context, 0L);
    }
}
