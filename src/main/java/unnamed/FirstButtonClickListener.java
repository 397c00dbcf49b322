package unnamed;

import android.view.View;

import com.tencent.gamebible.channel.recommond.CombineChannelListActivity;

/**
 * First entry of the Discover page's entry row: every channel, by classification.
 */
class FirstButtonClickListener implements View.OnClickListener {
    final SingleItemFragment.SingleItemAdapter adapter;

    FirstButtonClickListener(SingleItemFragment.SingleItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CombineChannelListActivity.start(adapter.context);
    }
}
