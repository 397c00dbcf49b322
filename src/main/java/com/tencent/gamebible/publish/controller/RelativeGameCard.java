/*
 * A flow card that shows one game's name, binding its text view after the view is created and
 * filling it from a Game item in bindData.
 */
package com.tencent.gamebible.publish.controller;

import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.flow.BaseFlowCard;
import com.tencent.gamebible.flow.FlowContext;
import com.tencent.gamebible.flow.IFlowData;
import com.tencent.gamebible.publish.business.Game;

import unnamed.ViewBinder2;

public class RelativeGameCard extends BaseFlowCard {

    @Bind(R.id.eu)
    TextView vGameName;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ViewBinder2.bind(this, getView());
    }

    @Override
    public void bindData(IFlowData data, FlowContext context) {
        super.bindData(data, context);
        Game game = (Game)data;
        // The data must be a Game. A gameId of Long.MIN_VALUE marks the add-game entry, which
        // shows an add-game label before the name; any other id shows just the name.
        vGameName.setText(Long.MIN_VALUE == game.gameId ? "+添加游戏 " + game.gameName : game.gameName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hu;
    }
}
