/*
 * Protocol request built with id 251 that asks about a picture by md5 and byte size and adds the
 * current user's id and access token. Its reply decodes as TUploadPictureRsp.
 */
package com.tencent.gamebible.upload.photo;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TFastUploadPictureReq;
import com.tencent.gamebible.jce.GameBible.TUploadPictureRsp;
import com.tencent.gamebible.login.LoginManager;

public class FastUploadRequest  extends JceRequest {
	public String picMd5;//文件md5值
	public int picSize;//文件字节长度
	
	public FastUploadRequest(){
		super(251);	
	}
	

	@Override
	protected JceStruct getBody() {
		TFastUploadPictureReq req = new TFastUploadPictureReq();
		req.user_id = LoginManager.getInstance().getCurrentUserId();
		req.access_token = LoginManager.getInstance().getAccessTokenData();
		req.pic_md5 = this.picMd5;
		req.pic_size = this.picSize;
		// appid is fixed at 1 for every request.
		req.appid = 1;
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TUploadPictureRsp.class;
	}

}
