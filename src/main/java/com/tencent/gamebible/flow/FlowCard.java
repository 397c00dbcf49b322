package com.tencent.gamebible.flow;

import android.content.Context;
import android.view.View;

/**
 * A card of a card flow: built in its context from its layout, with the root view it made.
 */
public abstract class FlowCard {
    protected Context context;
    protected View rootView;

    protected FlowCard(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    protected abstract void createView();
}
