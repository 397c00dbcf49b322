/*
 * Fragment that shows the redeem mall goods in pages. setup makes the adapter and asks for the
 * first page. RedeemMallListCallback fills items, keeps the page in pageItems and moves offset,
 * and RedeemMallReplaceCallback swaps that page for the answer of the bought-goods check.
 * startRefresh reloads from offset 0, and stopRefresh asks again from the current offset. Events
 * from "goods" and "decals" update matching decal packages.
 */
package com.tencent.gamebible.redeem.redeemmall;

import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.DecalPackageAdapter;
import unnamed.GoodsRepository;

/**
 * 兑换商店商品列表
 */
public class RedeemMallList extends BaseFragment implements View.OnClickListener, EventReceiver, Finishable {

    GoodsRepository loader;
    DecalPackageAdapter adapter;
    /**
     * All goods loaded since the last Refresh; the adapter shows this list, and both callbacks
     * change it in place.
     */
    ArrayList<RedeemItem> items;
    /**
     * The latest page exactly as received, the same list object the callback got;
     * RedeemMallReplaceCallback sets it to null once it has swapped the page.
     */
    ArrayList<RedeemItem> pageItems;
    /**
     * Where the next page starts; it is set from each answer, and -1 means no further page exists.
     */
    int offset = 0;
    private ActivityRequestCallback<ArrayList<RedeemItem>> listCallback = new RedeemMallListCallback(this, this);
    /**
     * Package-visible so that RedeemMallListCallback can pass it to the bought-goods check.
     */
    ActivityRequestCallback<ArrayList<RedeemItem>> replaceCallback = new RedeemMallReplaceCallback(this, this);

    @Override
    protected void onCreate2() {
        super.onCreate2();
        setup();
    }

    private void setup() {
        adapter = new DecalPackageAdapter(getActivity(), 0);
        items = new ArrayList<RedeemItem>();
        adapter.setItems(items);
        setAdapter(adapter);

        loader = new GoodsRepository();
        // items already exists and is the adapter's list before this first request, since the
        // callback adds to it.
        loader.loadGoodsPage(offset, listCallback);

        EventCenter.getInstance().register(this, "goods", 1, 2);
        EventCenter.getInstance().register(this, "decals", 1, 2);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        offset = 0;
        loader.loadGoodsPage(offset, listCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // offset is kept, so this asks for the page after the last one received.
        loader.loadGoodsPage(offset, listCallback);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onEvent(Event event) {
        if (isFinishing())
            return;
        if ("goods".equals(event.source.name)) {
            switch (event.what) {
            case 1:
                if (event.params != null && event.params.length >= 2 && event.params[0] instanceof Integer) {
                    // Ids arrive as an Integer and are compared as a String with dpId; only
                    // DecalPackageInfo items can match, and every match is updated, not just the
                    // first.
                    String dpId = String.valueOf((((Integer) event.params[0]).intValue()));
                    boolean update = false;
                    if (items != null) {
                        for (RedeemItem item : items) {
                            if (item != null && item instanceof DecalPackageInfo) {
                                if (((DecalPackageInfo) item).dpId.equals(dpId)) {
                                    ((DecalPackageInfo) item).boughtflag = true;
                                    update = true;
                                }
                            }
                        }
                    }
                    if (update && adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }  else if ("decals".equals(event.source.name)) {
            switch (event.what) {
            case 1:
                if (event.params != null && event.params.length >= 1 && event.params[0] instanceof String) {
                    // A "decals" event carries the id as a String; every matching package is
                    // changed, and the list is redrawn only if at least one matched.
                    String dpId = (String) event.params[0];
                    boolean update = false;
                    if (items != null) {
                        for (RedeemItem item : items) {
                            if (item != null && item instanceof DecalPackageInfo) {
                                if (((DecalPackageInfo) item).dpId.equals(dpId)) {
                                    ((DecalPackageInfo) item).status = 10;
                                    update = true;
                                }
                            }
                        }
                    }
                    if (update && adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

}
