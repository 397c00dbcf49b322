/*
 * Handles taps on cells of a CellTextView. A URL cell opens WebViewActivity and a user-name cell
 * opens PersonalCenterActivity, both started from the Context given at construction.
 * RichTextHelper.bindRichText installs a new instance on each view it binds.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.view.View;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.webview.WebViewActivity;
import com.lanvevan.celltextview.CellTextView;
import com.lanvevan.celltextview.TextCell;
import com.lanvevan.celltextview.UrlCell;
import com.lanvevan.celltextview.UserNameCell;

final class CellClickListener implements CellTextView.OnCellClickListener {
	/**
	 * Context used to start either activity, so it must be one that can launch activities.
	 */
	final Context context;

	CellClickListener(Context context) {
		this.context = context;
    }

	@Override
    public void onCellClick(TextCell cell, View view) {
	    // Clicks are dropped while InputMethodUtils.isFastDoubleClick() returns true.
	    if (InputMethodUtils.isFastDoubleClick()) {
	    	return;
	    }
	    
	    if (cell instanceof UrlCell) {
	    	String url = ((UrlCell) cell).getUrl();
	    	if (!url.startsWith("http")) {
	    		url = "http://" + url;
	    	}
	    	WebViewActivity.launch(context, url);
		} else if (cell instanceof UserNameCell) {
			Long uid = ((UserNameCell) cell).getUid();
			// The Long is unboxed for the comparison; a uid of 0 opens no profile and the tap is
			// ignored.
			if (uid != 0) {
				PersonalCenterActivity.start(context, uid);
			}
		}
    }

	@Override
    public boolean onCellLongClick(View view, CellTextView.CopyListener l) {
	    return false;
    }
}
