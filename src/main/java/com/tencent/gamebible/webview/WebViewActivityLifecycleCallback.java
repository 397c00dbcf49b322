/*
 * Parcelable hooks that WebViewActivity calls at the end of onCreate and in onDestroy.
 */
package com.tencent.gamebible.webview;

import android.os.Parcelable;

public abstract class WebViewActivityLifecycleCallback implements Parcelable
{
    public abstract void onOpen();

    public abstract void onClose();
}
