package com.tencent.component.webview.ui;

import android.content.Context;
import android.content.Intent;

public interface WebViewHost {
    PlaceholderView getPlaceholderView();

    void startActivity(Intent data);

    void startActivityForResult(Intent intent,
            int requestCoode);

    void reportDownload(long startTime, long cost, long size, long code,
            int type, String url);

    void finish();

    void showMessage(Context context, String message);

    void reportStat(long type, int position, int wher, boolean isSort,
            String modId);
}
