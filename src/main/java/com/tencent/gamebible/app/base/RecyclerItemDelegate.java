/*
 * Recycler-adapter controller that cancels its RequestManager requests on destroy. It provides an
 * empty item-click hook, which RefreshableRecyclerViewActivity calls with a position local to the
 * clicked adapter.
 */
package com.tencent.gamebible.app.base;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestManager;

import unnamed.RecyclerAdapterController;

public class RecyclerItemDelegate extends RecyclerAdapterController implements Finishable {

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        RequestManager.cancelAll(this);
    }

    public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {

    }

}
