/*
 * Resettable view that exposes its ImageView; WebViewHost.getTitleBar returns one.
 */
package com.tencent.component.webview.ui;

import android.widget.ImageView;

public interface PlaceholderView {
    public void reset();

    public ImageView getImageView();
}
