package com.tencent.gamebible.feeds;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.global.bean.pictext.OuterLink;
import com.tencent.gamebible.webview.WebViewActivity;

/**
 * Opens the post's outer link (its jump URL, else its source URL) in the web view, which reports
 * how long it stayed open.
 */
class ExternalLinkClickListener implements View.OnClickListener {
    final PictextExternalLinkView view;

    ExternalLinkClickListener(PictextExternalLinkView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.data == null || view.data.outerLink == null) {
            return;
        }
        OuterLink link = view.data.outerLink;
        String url = TextUtils.isEmpty(link.jumpUrl) ? link.srcUrl : link.jumpUrl;
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.launch(view.getContext(), url,
                    new PictextExternalLinkView.ReportWebViewActivityCallback(view.data, url));
        }
    }
}
