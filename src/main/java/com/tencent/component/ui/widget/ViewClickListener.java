package com.tencent.component.ui.widget;

import android.view.View;

/**
 * A click listener for views, for subclasses to fill in.
 */
public abstract class ViewClickListener implements View.OnClickListener {
}
