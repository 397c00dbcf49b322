/*
 * Screen that lists decal packages of one type: start passes the type as the "decals_type" extra,
 * and onCreate reads it back and adds a DecalsRedeemList built with it as the screen's data
 * source.
 */
package com.tencent.gamebible.redeem.decalredeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

public class DecalsRedeemActivity extends RefreshableListUIActivity {
    
    private DecalsRedeemList list;
    private int decalsType = -1;
    
    public static void start(Context context, int decalsType) {
        Intent intent = new Intent(context, DecalsRedeemActivity.class);
        intent.putExtra("decals_type", decalsType);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }
    
    private void setupView() {
        setActionBarTitle("贴图下载");
        // Without the extra, decalsType is -1, and that value goes to the list unchanged.
        decalsType = getIntent().getIntExtra("decals_type", -1);
        list = new DecalsRedeemList(decalsType);
        addDataSource(list);
        getListView().setDefaultEmptyMessage(R.string.il);
    }
    
}
