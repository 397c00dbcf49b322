/*
 * Shows the filter list full screen, with a title chosen by filter mode and a left title button
 * that leads to publishing. NextStepClickListener validates the presenter's collected tags and
 * opens the publish screen with request code 301. When that screen returns RESULT_OK for code 301,
 * this activity finishes too.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelContainFilterActivity extends RefreshableListUIActivity {

    @Bind(R.id.ka) PullToRefreshListView fPullListview;
    @Bind(R.id.k_) LinearLayout cfDialogRootview;
    FilterPresenter listPresenter;

    private long channelGameId;
    int filterMode = 1;

    /**
     * Uses plain startActivity with no task flag, so no result is sent back to the caller.
     */
    public static void start(Context context, long gameId, int filterMode) {
        if (context != null) {
            Intent i = new Intent(context, ChannelContainFilterActivity.class);
            i.putExtra("CHANNEL_GAME_ID", gameId);
            i.putExtra("CHANNEL_FILETER_MODE", filterMode);
            context.startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        if (null != it) {
            channelGameId = it.getLongExtra("CHANNEL_GAME_ID", 0);
            // A missing mode reads as 1, the same as the field's initial value.
            filterMode = it.getIntExtra("CHANNEL_FILETER_MODE", 1);
        }
        setContentView(R.layout.bk);
        ButterKnife.bind(this);

        initTitle();
        initListView();
        initList();
    }

    private void initTitle() {
        // Mode 2 selects string px, and every other mode value selects py.
        if (2 == filterMode) {
            setActionBarTitle(getString(R.string.px));
        } else {
            setActionBarTitle(getString(R.string.py));
        }

        // The listener reads listPresenter and filterMode on click, so both must be set by then;
        // initList() runs right after this in onCreate.
        TextView btn = getTitleBar().addLeftTextButton("下一步", new NextStepClickListener(this));
        btn.setTextColor(getResources().getColor(R.color.l));
    }

    private void initListView() {
        fPullListview.setMode(0);
        setupListView(fPullListview);

    }

    private void initList() {
        // No tag info is passed in, so the list starts without a prior selection.
        listPresenter = new FilterPresenter(channelGameId);
        addDataSource(listPresenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 is the request code NextStepClickListener passes to the publish screen. A successful
        // publish closes this screen as well, and a cancelled one leaves it open.
        if (301 == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        }
    }
}
