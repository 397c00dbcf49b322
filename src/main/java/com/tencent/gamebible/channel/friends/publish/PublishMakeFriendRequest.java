/*
 * Builds the JCE body that sends a user's game tags for a channel, using the PublishBean's
 * makeFriend info and the batch photo upload result. getBody sends selected tag ids per group,
 * social account, sign, location and channel id. It swaps local auth picture paths for the
 * uploaded URLs. The reply is read as TEditGameTagRsp.
 */
package com.tencent.gamebible.channel.friends.publish;

import android.webkit.URLUtil;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TAuthInfo;
import com.tencent.gamebible.jce.GameBible.TEditGameTagReq;
import com.tencent.gamebible.jce.GameBible.TEditGameTagRsp;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TGameTagSelect;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.Logger2;

public class PublishMakeFriendRequest extends JceRequest {

	PublishBean publishBean;
	BatchPhotoUploadTask.BatchUploadPhotoResult photoResult;

	public PublishMakeFriendRequest(PublishBean publishBean,BatchPhotoUploadTask.BatchUploadPhotoResult picUrls) {
		super(5357);
		this.publishBean = publishBean;
		this.photoResult = picUrls;
	}

	@Override
	protected JceStruct getBody() {
		TEditGameTagReq req = new TEditGameTagReq();
		req.type = publishBean.makeFriend.tagMode;
		req.game_id = publishBean.makeFriend.gameid;
		req.vt_tag_select = new ArrayList<TGameTagSelect>();

		ArrayList<TGameTagConfig> vt_tag = publishBean.makeFriend.config.vt_tag;
		// A null tag list sends an empty selection list.
		for (int i = 0; vt_tag != null && i < vt_tag.size(); i++) {
			TGameTagSelect select = new TGameTagSelect();
			TGameTagConfig info = vt_tag.get(i);
			select.group_id = info.group_id;
			select.input = info.input;
			select.vt_tag_id = new ArrayList<Integer>();
			// Unselected items are removed from the bean's own config list, so getBody changes
			// publishBean; afterwards only selected items remain.
			for (Iterator<TTagItem> iter = info.vt_value.iterator(); iter.hasNext();) {
				TTagItem item = iter.next();
				if (item.is_select) {
					select.vt_tag_id.add(item.tag_id);
				}else{
					iter.remove();
				}
			}
			req.vt_tag_select.add(select);
		}
		req.social_account = publishBean.makeFriend.config.social_account;
		req.sign = publishBean.makeFriend.config.sign;
		if (publishBean.makeFriend.config.auth_info != null) {
			Map<Integer, TAuthInfo> map = new HashMap<Integer, TAuthInfo>();
			for (Map.Entry<Integer, TAuthInfo> item : publishBean.makeFriend.config.auth_info.entrySet()) {
				TAuthInfo value = item.getValue();
				// Auth entries with no pictures are left out of the map sent.
				if(!value.vt_auth_pic.isEmpty()){
					for (int i = 0; i < value.vt_auth_pic.size(); i++) {
						String url = value.vt_auth_pic.get(i);
						if (!URLUtil.isNetworkUrl(url)) {
							// picUrls maps each local path to its uploaded URL, so photoResult
							// must be non-null whenever a local path is present.
							String remoteUrl = photoResult.picUrls.get(url);
							value.vt_auth_pic.set(i,remoteUrl);
							// An entry with a newly uploaded picture is marked not passed.
							value.is_pass = false;
						}
					}
					// The new map is keyed by auth_type, not by the original map key.
					map.put(value.auth_type, value);
				}
			}
			req.auth_info = map;
		}
		req.pindao_id = publishBean.channelId;
		req.location = publishBean.makeFriend.location;
		
		Logger2.log(new Object[]{"Req:", req});
		return req;
	}

	@Override
	protected Class<? extends JceStruct> getBodyClass() {
		return TEditGameTagRsp.class;
	}

}
