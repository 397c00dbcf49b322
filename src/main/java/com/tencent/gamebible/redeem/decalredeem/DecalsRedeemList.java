/*
 * Fragment that shows decal packages of one type in pages of 10. setup creates the loader and
 * adapter and asks for the first page. DecalPackageCallback fills packages and pageItems and moves
 * offset, and DecalsListCallback later swaps in the checked copy of the last page. startRefresh
 * reloads from offset 0, and stopRefresh asks again from the current offset. Events from "goods"
 * and "decals" update matching packages and redraw only when an item changed.
 */
package com.tencent.gamebible.redeem.decalredeem;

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
import java.util.List;

import unnamed.DecalPackageAdapter;
import unnamed.GoodsRepository;

public class DecalsRedeemList extends BaseFragment implements View.OnClickListener, EventReceiver, Finishable {
    
    private int decalsType = -1;
    GoodsRepository loader;
    DecalPackageAdapter adapter;
    /**
     * Every package loaded since the last Refresh, in load order; the adapter shows this list, and
     * both callbacks change it in place.
     */
    List<RedeemItem> packages;
    /**
     * Items of the most recently received page only; DecalPackageCallback refills it and
     * DecalsListCallback compares the check answer against it.
     */
    ArrayList<RedeemItem> pageItems;
    ActivityRequestCallback<ArrayList<RedeemItem>> listCallback = new DecalsListCallback(this, this);
    private ActivityRequestCallback<List<DecalPackageInfo>> decalCallback = new DecalPackageCallback(this, this);
    
    /**
     * Start of the next page to ask for; a callback sets it from each answer, and -1 marks that no
     * further page exists.
     */
    int offset = 0;
    
    public DecalsRedeemList(int decalsType) {
        this.decalsType = decalsType;
    }
    
    @Override
    protected void onCreate2() {
        super.onCreate2();
        setup();
    }
    
    private void setup() {
        loader = new GoodsRepository();
        adapter = new DecalPackageAdapter(getActivity(), 1);
        packages = new ArrayList<RedeemItem>();
        // packages must exist before setItems and before the first request, since the callback
        // adds to it.
        adapter.setItems(packages);
        pageItems = new ArrayList<RedeemItem>();
        
        setAdapter(adapter);
        
        loader.loadDecalPackages(this.decalsType, this.offset, 10, this.decalCallback);
        
        // Both sources are registered with codes 1 and 2; onEvent acts only on code 1.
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
        loader.loadDecalPackages(this.decalsType, this.offset, 10, this.decalCallback);
    }
    
    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // offset is not reset here, so the request continues from where the last answer left it.
        loader.loadDecalPackages(this.decalsType, this.offset, 10, this.decalCallback);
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
                    // The package id arrives as an Integer but dpId is a String, so it is
                    // converted; params must hold at least two values although only the first is
                    // read, and every matching package is updated, not just the first.
                    String dpId = String.valueOf((((Integer) event.params[0]).intValue()));
                    boolean update = false;
                    if (packages != null) {
                        for (RedeemItem item : packages) {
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
                    String dpId = (String) event.params[0];
                    boolean update = false;
                    if (packages != null) {
                        for (RedeemItem item : packages) {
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
