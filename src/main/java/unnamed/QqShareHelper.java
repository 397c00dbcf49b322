/*
 * Shares images and links through the Tencent SDK object created in the constructor, and reports
 * each outcome as an event through QqShareListener. Every public share method builds a Bundle of
 * SDK keys and hands it to a task on ThreadPool: QqShareTask for QQ, QzoneShareTask for Qzone. The
 * host activity passes its results into onActivityResult, which lets the SDK route them to the
 * same listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qt.media.R;

import java.util.ArrayList;

public class QqShareHelper extends com.tencent.component.event.EventSource {
	com.tencent.tauth.Tencent tencent = null;
	private int requestCode = -1;
	com.tencent.tauth.IUiListener listener = new QqShareListener(this);

	public QqShareHelper() {
		super("wxlogin");
		tencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", ComponentContext
				.getContext());
	}

	public void shareImage(String url, Activity context) {
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", url);
		params.putString("appName",
				context.getString(R.string.app_name));
		params.putInt("req_type", 5);
		params.putInt("cflag", 1);
		postShare(params, context);
	}

	public void shareImageFromUri(String url, Activity context) {
		Bundle params = new Bundle();
		if (url != null && url.contains("file://")) {
			url = url.substring("file://".length(), url.length());
		}
		params.putString("imageLocalUrl", url);
		params.putString("appName",
				context.getString(R.string.app_name));
		params.putInt("req_type", 5);
		params.putInt("cflag", 2);
		postShare(params, context);
	}

	/**
	 * 分享一个新闻到qq
	 */
	public void shareNews(String url, String tittle, String con,
			String imgUrl, Activity context) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", tittle);
		params.putString("summary", con);
		params.putString("targetUrl", url);
		if (imgUrl != null && imgUrl.contains("file://")) {
			String tmp = imgUrl
					.substring("file://".length(), imgUrl.length());
			params.putString("imageLocalUrl", tmp);
		} else {
			params.putString("imageUrl", imgUrl);
		}
		params.putString("appName",
				context.getString(R.string.app_name));
		params.putInt("cflag", 2);
		postShare(params, context);
	}

	public void shareNewsWithImageList(String url, String titleStr,
			String contentStr, String imgUrl, Activity context) {
		Bundle params = new Bundle();
		ArrayList<String> imageUrls = new ArrayList<String>();
		// The prefix is stripped before the URL joins the list, so the list holds the plain path.
		if (imgUrl != null && imgUrl.contains("file://")) {
			imgUrl = imgUrl
					.substring("file://".length(), imgUrl.length());
		}
		imageUrls.add(imgUrl);
		params.putInt("req_type", 1);
		params.putString("title", titleStr);
		params.putString("summary", contentStr);
		params.putString("targetUrl", url);
		if (imgUrl != null && imgUrl.contains("file://")) {
			String tmp = imgUrl
					.substring("file://".length(), imgUrl.length());
			params.putString("imageLocalUrl", tmp);
		} else {
			params.putStringArrayList("imageUrl", imageUrls);
		}
		postShareToQzone(params, context);
	}

	private void postShare(final Bundle params, final Activity context) {
		// A null activity drops the share without any event being sent.
		if (context != null) {
			ThreadPool.execute(new QqShareTask(this, context, params));
		}
	}

	private void postShareToQzone(final Bundle params, final Activity context) {
		ThreadPool.execute(new QzoneShareTask(this, context, params));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Static SDK call that feeds the activity result into the shared listener, so completion,
		// error and cancel events come out of the helper.
		com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, listener);
	}

}
