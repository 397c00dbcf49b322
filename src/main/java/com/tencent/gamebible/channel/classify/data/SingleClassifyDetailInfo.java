/*
 * One channel within a classification, built from a TPindaoSimpleInfo plus the classifyId of the
 * request it answered; classifyId is the table's key field.
 */
package com.tencent.gamebible.channel.classify.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;

@Table(version = 2)
public class SingleClassifyDetailInfo {

	@Key(order=1)
	public int classifyId;
	
	@Column
	public long pindaoId;
	
	@Column
	public String pindaoName;
	
	@Column
	public String pindaoIcon;
	
	@Column
	public String desc;
	
	@Column
	public int memberNum;
	
	@Column
	public int topicNum;
	
	@Column
	public int contentType;

	public SingleClassifyDetailInfo() {
		
	}
	public SingleClassifyDetailInfo(int classifyId, TPindaoSimpleInfo detailInfo) {
		this.classifyId = classifyId;
		
		// With a null detailInfo only classifyId is set, and the other fields keep their defaults
		// of 0 or null.
		if (detailInfo != null) {
			this.pindaoId = detailInfo.pindaoId;
			this.pindaoName = detailInfo.pindaoName;
			this.pindaoIcon = detailInfo.pindaoIcon;
			this.desc = detailInfo.desc;
			this.memberNum = detailInfo.memberNum;
			this.topicNum = detailInfo.topicNum;
			this.contentType = detailInfo.contentType;
		}
	}
}
