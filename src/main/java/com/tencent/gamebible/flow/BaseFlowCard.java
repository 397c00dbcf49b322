package com.tencent.gamebible.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A card that a list makes by its class, with no arguments (one card class a data class): the list
 * creates it in its context, then binds each item to it.
 */
public abstract class BaseFlowCard extends FlowCard {

    protected BaseFlowCard() {
        super(null);
    }

    public void create(Context context) {
        this.context = context;
        createView();
    }

    @Override
    protected void createView() {
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        onViewCreated();
    }

    protected void onViewCreated() {
    }

    public View getView() {
        return rootView;
    }

    public void bindData(IFlowData data, FlowContext flowContext) {
    }
}
