/*
 * Shows the user part of keyword suggestions. Each new keyword goes to the base controller and is
 * then sent as a user search, whose reply UserSearchCallback turns into list rows. At creation the
 * list gets one footer view, and its fixed views are set not visible.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

public class UserAssociationController extends AssociaBaseController {
    private ActivityRequestCallback searchCallback;

    public UserAssociationController() {
        // The controller is both the owner that receives the rows and the Finishable passed to the
        // callback's superclass.
        this.searchCallback = new UserSearchCallback(this, this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mw, null);
        listAdapter.addFooter(view);
        setAdapter(listAdapter);
        listAdapter.setFixedViewsVisible(false);
    }

    @Override
    protected void setHeadTitle() {
        this.mHeadViewtilte.setText("用户");
    }

    @Override
    public void onAssociateKeyword(String str) {
        super.onAssociateKeyword(str);
        // ask for at most 5 matching users, starting at 0
        this.statistics.requestUser(str, 0, 5, this.searchCallback);
    }
}
