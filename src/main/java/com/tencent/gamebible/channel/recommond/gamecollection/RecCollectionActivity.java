/*
 * Lists game collections in a refreshable recycler view driven by RecCollectionController, and
 * shows a loading state until the first state report arrives.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;

/**
 * 游戏集列表页面
 */
public class RecCollectionActivity extends RefreshableRecyclerViewActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecCollectionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addDataSource(new RecCollectionController());
        // The empty view stays off until setStateFlags or setState runs, so the list is not shown
        // as empty while the first load is still pending.
        getRecyclerView().setEmptyViewEnable(false);
        // With no item animator, replacing the list does not animate the rows.
        getRecyclerView().getInnerRecyclerView().setItemAnimator(null);

        initTitle();

        showLoading();
        scheduleRefresh();
    }

    private void initTitle() {
        setTitle(R.string.hj);
    }

    @Override
    public void setStateFlags(boolean success, boolean hasMore, String errMsg) {
        super.setStateFlags(success, hasMore, errMsg);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }

    @Override
    public void setState(boolean sucess, String msg) {
        super.setState(sucess, msg);
        getRecyclerView().setEmptyViewEnable(true);
        dismissLoading();
    }


}
