/*
 * Redeem mall screen: onCreate adds only the header, and the goods list is added the first time
 * the header calls refresh, which happens after the header shows an account answer.
 */
package com.tencent.gamebible.redeem.redeemmall;

import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

import unnamed.Refreshable;

public class RedeemMallActivity extends RefreshableListUIActivity implements Refreshable {

    private RedeemMallList mallList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle();
        setupHeader();
    }

    private void setupTitle() {
        setTitle(R.string.rt);
    }

    private void setupHeader() {
        addDataSource(new RedeemMallHeader(this));
    }

    @Override
    public void refresh() {
        // The null check keeps later header answers from adding a second list.
        if (mallList == null) {
            mallList = new RedeemMallList();
            addDataSource(mallList);
        }
    }
}
