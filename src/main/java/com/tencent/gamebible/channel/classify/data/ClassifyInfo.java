/*
 * Classification id and name copied from a TPindaoClassifyInfo; it is Serializable so that
 * ChannelClassifyActivity can pass a list of them through the intent extra it reads with
 * getSerializableExtra.
 */
package com.tencent.gamebible.channel.classify.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoClassifyInfo;

import java.io.Serializable;

import unnamed.OrderedRecord;

@Table(version = 1)
public class ClassifyInfo extends OrderedRecord implements Serializable {

	@Key(order=1)
	public int classifyId;
	
	@Column
	public String classifyName;

	public ClassifyInfo() {
		
	}
	public ClassifyInfo(TPindaoClassifyInfo simpleInfo) {
		this.classifyId = simpleInfo.classifyId;
		this.classifyName = simpleInfo.classifyName;
	}
}
