/*
 * Requests channel suggestions for each keyword after the base class has reset the highlight
 * keyword and items; ChannelSuggestCallback fills the list.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

public class ChannelAssociaController extends AssociaBaseController {
    /**
     * Gets this controller twice: as the target it fills and as its Finishable.
     */
    private ActivityRequestCallback suggestCallback = new ChannelSuggestCallback(this, this);

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The inflated view is added as a footer below the results; fixed views are hidden again
        // after setAdapter.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mw, null);
        listAdapter.addFooter(headerView);
        setAdapter(listAdapter);
        listAdapter.setFixedViewsVisible(false);
    }

    @Override
    protected void setHeadTitle() {
        mHeadViewtilte.setText("频道");
    }

    @Override
    public void onAssociateKeyword(String keyword) {
        super.onAssociateKeyword(keyword);
        statistics.requestPindao(keyword, 0, 5, suggestCallback);
    }
}
