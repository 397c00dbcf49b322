/*
 * Shows either the users a given uid follows or that uid's fans. start() puts the list type's
 * ordinal and the uid into an Intent. onCreate reads them back, binds the list view and calls
 * setupController, which picks a FollowController or a FansController, sets the title, reports a
 * page event and registers the controller as the list's data source. Whether the uid equals the
 * logged-in user decides both the reported source and what getPageName returns.
 */
package com.tencent.gamebible.personalcenter.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.fans.viewcontroller.BaseFollowController;
import com.tencent.gamebible.personalcenter.fans.viewcontroller.FansController;
import com.tencent.gamebible.personalcenter.fans.viewcontroller.FollowController;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

/**
 * 描述: 我关注的/关注我的列表页面
 */
public class FollowListActivity extends RefreshableListUIActivity {

    public static final String TAG = FollowListActivity.class.getSimpleName();

    /**
     * 关注列表的类型
     */
    public enum FollowType {
        /**
         * Ordinal 0, with FANS at 1. start() sends ordinals, so the order of these constants is
         * exactly what onCreate decodes.
         */
        FOLLOW, //关注
        FANS    //粉丝
    }

    /**
     * 当前列表的类型
     */

    private FollowType followType;

    /**
     * 用户id
     */
    private long followUid;

    /**
     * listview
     */
    @Bind(R.id.tx)
    PullToRefreshListView mListView;

    public static void start(Context context, FollowType type, long uid) {
        Intent _intent = new Intent(context, FollowListActivity.class);
        _intent.putExtra("follow_type", type.ordinal());
        _intent.putExtra("follow_uid", uid);
        context.startActivity(_intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayoutMode(0);
        setContentView(R.layout.ev);
        // Must run before setupController, which reads mListView.
        ButterKnife.bind(this);

        followUid = getIntent().getLongExtra("follow_uid", 0);
        // The index goes straight into values(), so this activity must be launched through
        // start(). For example, FANS arrives as 1 and maps back to FANS.
        int type = getIntent().getIntExtra("follow_type", -1);
        followType = FollowType.values()[type];
        setupController(followType);
    }

    private void setupController(FollowType type) {
        BaseFollowController controller = null;
        setupListView(mListView);
        getListView().setMode(3);
        String fromInfo = "other";
        // When viewing one's own list, where uid equals the current user id, source_list is
        // reported as sub_list_item_click. Anyone else's list reports other.
        if (followUid == LoginManager.getInstance().getCurrentUserId()) {
            fromInfo = "sub_list_item_click";
        }
        switch (type) {
            case FOLLOW:
                setActionBarTitle(getResources().getString(R.string.ss));
                controller = new FollowController(followUid, getListView());
                Properties properties = AccessReportManager.PropertiesBuilder.create().addString("source_list", fromInfo).build();
                AccessReportManager.getBeaconReporter().reportPageEventProps(this, "self_sub_list", properties);
                break;
            case FANS:
                setActionBarTitle(getResources().getString(R.string.sp));
                controller = new FansController(followUid, getListView());
                Properties proper = AccessReportManager.PropertiesBuilder.create().addString("source_list", fromInfo).build();
                AccessReportManager.getBeaconReporter().reportPageEventProps(this, "self_subed_list", proper);
                break;
            default:
                ConditionalLog.debug(TAG, "invaild follow type!");
                break;
        }
        addDataSource(controller);
    }

    @Override
    public String getPageName() {
        String fromInfo = "other";
        if (followUid == LoginManager.getInstance().getCurrentUserId()) {
            fromInfo = "self";
        }
        return fromInfo;
    }
}
