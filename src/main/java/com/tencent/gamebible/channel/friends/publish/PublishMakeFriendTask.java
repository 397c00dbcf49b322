/*
 * One step in a protocol chain that runs after a batch photo upload: the previous step's result is
 * cast to BatchUploadPhotoResult and used with the bean to build PublishMakeFriendRequest. The
 * bean is written after the base payload so the task can cross processes.
 */
package com.tencent.gamebible.channel.friends.publish;

import android.os.Parcel;

import com.tencent.gamebible.core.network.request.ChainProtocolTask;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

public class PublishMakeFriendTask extends ChainProtocolTask {

	public PublishBean publishBean;

	@Override
	protected Request buildRequest(Object lastResult) {
		// A previous result of another type throws ClassCastException here; null passes through.
		return buildRequest((BatchPhotoUploadTask.BatchUploadPhotoResult)lastResult);
	}
	
	public PublishMakeFriendTask(PublishBean publishBean){
		this.publishBean = publishBean;
	}

	protected Request buildRequest(BatchPhotoUploadTask.BatchUploadPhotoResult picUrls) {
		return new PublishMakeFriendRequest(publishBean,picUrls);
	}
	
	// 支持跨进程
	@Override
	public void readPayload(Parcel _source) {
		super.readPayload(_source);
				
		// Must read in the same order as writePayload: base payload first, then the bean.
		publishBean = (PublishBean) _source.readParcelable(PublishBean.class.getClassLoader());
	}

	// 支持跨进程
	@Override
	public void writePayload(Parcel _dest) {
		super.writePayload(_dest);
		
		_dest.writeParcelable(publishBean,0);
	}

}
