/*
 * Hosts the system message list. It binds the pull-to-refresh list, sets the title and an
 * empty-state text view, and registers a SystemMsgController as the list's data source, which then
 * loads and refreshes the messages.
 */
package com.tencent.gamebible.message.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class SystemMsgListActivity extends RefreshableListUIActivity {

    public static final String className = SystemMsgListActivity.class.getSimpleName();

    @Bind(R.id.tx)
    PullToRefreshListView mListView;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutMode(0);
        setContentView(R.layout.kn);
        // Must come after setContentView so the list view exists, and before initViews, which uses
        // mListView.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setActionBarTitle(getResources().getString(R.string.n2));

        TextView emptyText = (TextView) LayoutInflater.from(this).inflate(R.layout.eo, null)
                .findViewById(R.id.tq);
        emptyText.setText(getResources().getString(R.string.n1));

        mListView.setEmptyView(emptyText);
        mListView.setEmptyViewEnable(true);
        // Runs before the controller is created, which takes getListView() in its constructor.
        setupListView(mListView);
        addDataSource(new SystemMsgController(getListView()));
    }

    public String getExposureKey() {
        return "sys_msg_item_exposure";
    }
}
