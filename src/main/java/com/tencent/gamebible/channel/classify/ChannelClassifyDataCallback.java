/*
 * Delivers the classification-list result back to ChannelClassifyActivity: on command 1213 with
 * non-null data it replaces the activity's list and rebuilds its pager, and any other type is
 * ignored.
 */
package com.tencent.gamebible.channel.classify;

import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class ChannelClassifyDataCallback extends ActivityRequestCallback {
	
	final ChannelClassifyActivity activity;
	
	ChannelClassifyDataCallback(ChannelClassifyActivity activity, Finishable finish) {
		super(finish);
		this.activity = activity;
	}

	@Override
	protected void handleResult(int type, RequestType requestType, Object data,
	        Object... extra) {
		
		switch (type) {
		case 1213:
			if (data != null) {
				List<ClassifyInfo> classifyList = (List<ClassifyInfo>) data;
				// Clearing first means the server list replaces the intent-supplied entries
				// instead of being appended to them.
				activity.classifyList.clear();
				activity.classifyList.addAll(classifyList);
				activity.collectListeners();
			}
			
			break;

		default:
			break;
		}
	}

}
