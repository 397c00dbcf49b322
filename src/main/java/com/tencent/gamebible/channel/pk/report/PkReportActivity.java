/*
 * Screen that shows a personal PK report for one date. start() passes the date as the "pk_date"
 * extra. onCreate reads the date back, sets the layout and binds the list view. It then adds an
 * RkReportListController over that list with the date; the controller loads and shows the report.
 * It also sends a page event carrying the current user id.
 */
package com.tencent.gamebible.channel.pk.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

public class PkReportActivity extends RefreshableListUIActivity{
    public static final String TAG = PkReportActivity.class.getSimpleName();

    /**
     * A null context makes this a no-op. A null or empty pkDate is still passed on; the
     * controller's header then shows an empty date.
     */
    public static void start(Context context, String pkDate) {
        if (context != null) {
            Intent intent = new Intent(context, PkReportActivity.class);
            intent.putExtra("pk_date", pkDate);
            context.startActivity(intent);
        }
    }

    @Bind(R.id.a6x)
    PullToRefreshListView mListView;

    private String pkDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(0);
        // Read before initViews, because the controller created there receives pkDate in its
        // constructor.
        pkDate = getIntent().getStringExtra("pk_date");
        ConditionalLog.debug(TAG, "pk date=" + pkDate);
        // The content view must be set before initViews, since ButterKnife.bind looks up mListView
        // inside it.
        setContentView(R.layout.lb);
        initViews();
        // The account property is the current user id turned into a string with String.valueOf.
        AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_pk_personal_report_click", AccessReportManager.PropertiesBuilder.create().addString("account", String.valueOf(LoginManager.getInstance().getCurrentUserId())).build());
    }

    private void initViews() {
        ButterKnife.bind(this);
        setupListView(mListView);
        setActionBarTitle(getResources().getString(R.string.o3));
        getListView().setMode(3);
        // The list view and date go to the controller, which issues the report request and owns
        // the rows from then on.
        addDataSource(new RkReportListController(getListView(), pkDate));
    }

    @Override
    public String getPageName() {
        return "channel_pk";
    }
}
