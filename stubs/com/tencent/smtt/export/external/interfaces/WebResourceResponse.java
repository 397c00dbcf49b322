// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: a resource answered by
// the app, handed on to android.webkit as it is.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse extends android.webkit.WebResourceResponse {

	public WebResourceResponse(String mimeType, String encoding, InputStream data) {
		super(mimeType, encoding, data);
	}
}
