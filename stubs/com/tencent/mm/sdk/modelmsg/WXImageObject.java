// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served: a shared image, as a bitmap, a file or a URL.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {

	public Bitmap bitmap;
	public String imagePath;
	public String imageUrl;

	public WXImageObject() {
	}

	public WXImageObject(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
