/*
 * Maps clicks on the two tab views of RankTabFragment to tab indexes: the first view gives 0, the
 * second gives 1, and any other view is ignored.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;

import com.tencent.gamebible.R;

class TabClickListener implements View.OnClickListener {
    final RankTabFragment fragment;

    TabClickListener(RankTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ai8:
                fragment.onTabClicked(0);
                break;
            case R.id.ai9:
                fragment.onTabClicked(1);
                break;
        }
    }

}
