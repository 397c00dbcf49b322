// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: a view holding an
// android.webkit.WebView that it hands every call on to; the X5 clients are told of its events.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import java.util.Map;

public class WebView extends FrameLayout {

	private final Engine engine;

	public WebView(Context context) {
		this(context, null);
	}

	public WebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		engine = new Engine(context);
		addView(engine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The X5 core is not loaded, so it has no crash record. */
	public static String getCrashExtraMessage(Context context) {
		return "";
	}

	public WebSettings getSettings() {
		return new WebSettings(engine.getSettings());
	}

	public void setWebViewClient(final WebViewClient client) {
		// Only these six page callbacks reach the X5 client; others, such as onReceivedSslError or
		// onReceivedHttpAuthRequest, are never called here, unlike in X5, whose core reports them
		// too.
		engine.setWebViewClient(client == null ? null : new android.webkit.WebViewClient() {
			@Override
			public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
				return client.shouldInterceptRequest(WebView.this, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				return client.shouldOverrideUrlLoading(WebView.this, url);
			}

			@Override
			public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
				client.onPageStarted(WebView.this, url, favicon);
			}

			@Override
			public void onPageFinished(android.webkit.WebView view, String url) {
				client.onPageFinished(WebView.this, url);
			}

			@Override
			public void onLoadResource(android.webkit.WebView view, String url) {
				client.onLoadResource(WebView.this, url);
			}

			@Override
			public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
				client.onReceivedError(WebView.this, errorCode, description, failingUrl);
			}
		});
	}

	public void setWebChromeClient(final WebChromeClient client) {
		// Only these five chrome callbacks reach the X5 client; the rest, such as JavaScript alert
		// and confirm dialogs or geolocation prompts, are never called here, unlike in X5, whose
		// core routes them through this client.
		engine.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
			@Override
			public void onProgressChanged(android.webkit.WebView view, int newProgress) {
				client.onProgressChanged(WebView.this, newProgress);
			}

			@Override
			public void onReceivedTitle(android.webkit.WebView view, String title) {
				client.onReceivedTitle(WebView.this, title);
			}

			@Override
			public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
					final android.webkit.WebChromeClient.FileChooserParams params) {
				return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
					public void onReceiveValue(Uri[] value) {
						callback.onReceiveValue(value);
					}
				}, new WebChromeClient.FileChooserParams() {
					public Intent createIntent() {
						return params.createIntent();
					}
				});
			}

			@Override
			public void onShowCustomView(View view, final android.webkit.WebChromeClient.CustomViewCallback callback) {
				client.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
					public void onCustomViewHidden() {
						callback.onCustomViewHidden();
					}
				});
			}

			@Override
			public void onHideCustomView() {
				client.onHideCustomView();
			}
		});
	}

	public void setDownloadListener(DownloadListener listener) {
		engine.setDownloadListener(listener);
	}

	public void removeJavascriptInterface(String name) {
		engine.removeJavascriptInterface(name);
	}

	public void loadUrl(String url) {
		engine.loadUrl(url);
	}

	public void loadUrl(String url, Map<String, String> headers) {
		engine.loadUrl(url, headers);
	}

	public String getTitle() {
		return engine.getTitle();
	}

	public String getUrl() {
		return engine.getUrl();
	}

	public int getWebScrollY() {
		return engine.getScrollY();
	}

	@Override
	public void setScrollY(int y) {
		engine.setScrollY(y);
	}

	public void reload() {
		engine.reload();
	}

	public void stopLoading() {
		engine.stopLoading();
	}

	public boolean canGoBack() {
		return engine.canGoBack();
	}

	public boolean canGoForward() {
		return engine.canGoForward();
	}

	public void goBack() {
		engine.goBack();
	}

	public void onResume() {
		engine.onResume();
	}

	public void onPause() {
		engine.onPause();
	}

	public void destroy() {
		removeView(engine);
		engine.destroy();
	}

	/** The page scrolls inside the engine; its scroll changes are passed on as this view's. */
	private class Engine extends android.webkit.WebView {

		Engine(Context context) {
			super(context);
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			WebView.this.onScrollChanged(l, t, oldl, oldt);
		}
	}
}
