/*
 * Shows the filter list inside a DrawerLayout whose drawer opens 50 ms after onCreate and whose
 * closing ends the activity. The caller passes a game id and the current ChannelGameTagInfo
 * through start(). onCreate reads them and seeds a FilterPresenter, which becomes the list's data
 * source. Reset clears the presenter's choices. Confirm stores the presenter's collected tag info
 * as the result, then closes the drawer, and DrawerCloseListener finishes the activity.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class ChannelContainDialogFilterActivity extends RefreshableListUIActivity {

    @Bind(R.id.ka) PullToRefreshListView fPullListview;

    @Bind(R.id.kf) Button fConfirm;
    @Bind(R.id.kc) FrameLayout fContentContainer;
    @Bind(R.id.kd) LinearLayout fOperateLayout;
    @Bind(R.id.ke) Button fResert;

    @Bind(R.id.kb) View cfDialogLeftView;
    @Bind(R.id.k_) DrawerLayout rootView;

    private FilterPresenter listPresenter;
    private Handler handler2 = new Handler();
    private ChannelGameTagInfo filterInfo;
    private long channelGameId;
    private DrawerLayout.DrawerListener listener = new DrawerCloseListener(this);

    /**
     * A null context is ignored. An Activity context uses startActivityForResult, so requestCode
     * comes back with the result. Any other context needs FLAG_ACTIVITY_NEW_TASK, because Android
     * requires it when starting from outside an Activity, and no result is returned in that case.
     */
    public static void start(Context context, long gameId, ChannelGameTagInfo filterInfo, int requestCode) {
        if (context != null) {
            Intent i = new Intent(context, ChannelContainDialogFilterActivity.class);
            i.putExtra("PARAM_CHANNEL_GAME_ID", gameId);
            i.putExtra("FILTER_VALUES", filterInfo);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(i, requestCode);
            } else {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        if (null != it) {
            // A missing game id reads as 0, and filterInfo stays null if the extra is absent. Both
            // values go unchecked into the presenter in initList().
            channelGameId = it.getLongExtra("PARAM_CHANNEL_GAME_ID", 0);
            filterInfo = it.getParcelableExtra("FILTER_VALUES");
        }

        setLayoutMode(1);
        setSwipeBackEnable(false);
        setContentView(R.layout.bl);
        // ButterKnife.bind must follow setContentView, because it looks up the @Bind ids in the
        // inflated layout. initViews() then dereferences those fields.
        ButterKnife.bind(this);

        initViews();
        initList();

        // The open is posted to handler2 instead of being called directly, so it runs after
        // onCreate and the rest of the current message have finished.
        openDrawerDelayed();
    }

    private void openDrawerDelayed() {
        handler2.postDelayed(new OpenDrawerTask(this), 50);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // The back key is consumed here. The activity ends only when the drawer-closed callback
        // fires, not from the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDrawer();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    // once the drawer has closed, DrawerCloseListener finishes the activity
    private void closeDrawer() {
        rootView.closeDrawers();
    }

    private void initViews() {
        fPullListview.setMode(0);
        setupListView(fPullListview);
        // Without this listener, closing the drawer (back key or confirm) would leave an empty
        // activity on screen, because DrawerCloseListener is what calls finish().
        rootView.setDrawerListener(listener);
    }

    private void initList() {
        // Unlike the full-screen filter, this presenter also receives the incoming tag info, so
        // the list starts from the caller's previous selection.
        listPresenter = new FilterPresenter(channelGameId, true);
        listPresenter.setTagInfo(filterInfo);
        addDataSource(listPresenter);
    }

    /**
     * listPresenter is null only before initList() has run.
     */
    @OnClick(R.id.ke) void reset() {
        if (null != listPresenter) {
            listPresenter.reset();
        }
    }

    @OnClick(R.id.kf) void confirm() {
        if (null != listPresenter) {
            ArrayList<FilterOptionInfo> valueDefaultRemoved = new ArrayList<>(0);
            valueDefaultRemoved.addAll(listPresenter.getFilterOptions());
            FilterOptionInfo info = new FilterOptionInfo();
            info.optionTitle = "输入类型";
            valueDefaultRemoved.add(info);
            Intent it = new Intent();
            // setResult runs before closeDrawer, so the result is already in place when
            // DrawerCloseListener finishes the activity.
            it.putExtra("CHANNEL_SELECTE_GAME_TAG", listPresenter.collectTagInfo());
            setResult(Activity.RESULT_OK, it);
            closeDrawer();
        }
    }
}
