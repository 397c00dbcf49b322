// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: the fullscreen-view callback.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

	interface CustomViewCallback {
		void onCustomViewHidden();
	}
}
