package com.tencent.component.ui.widget;

import android.view.View;

/**
 * A menu that drops down below the view that opens it.
 */
public class DropDownMenu extends TipPopup {

    public DropDownMenu(View anchor) {
        super(anchor);
    }

    public void setContentLayout(int layoutResId) {
        setContentView(layoutResId);
    }
}
