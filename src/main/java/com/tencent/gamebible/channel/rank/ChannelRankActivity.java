/*
 * Hosts the channel ranking screen. start() puts the wanted tab index in the intent, and onCreate
 * inflates the page layout and shows a ChannelRankFragment built from that index, using 1 when the
 * extra is missing.
 */
package com.tencent.gamebible.channel.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

public class ChannelRankActivity extends ActionBarActivity {

  public static void start(Context context, int defaultRank) {
    Intent intent = new Intent(context, ChannelRankActivity.class);
    // onCreate reads this back under the same key and uses it as the pager position, so 0 to 2
    // pick the three tabs.
    intent.putExtra("default_index", defaultRank);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setActionBarTitle("频道排行");
    setContentView((FrameLayout) View.inflate(this, R.layout.a7, null));
    showPage(R.id.f5, new ChannelRankFragment(getIntent().getIntExtra("default_index", 1)));
  }

  @Override
  public String getPageName() {
    return "discover_rank";
  }
}
