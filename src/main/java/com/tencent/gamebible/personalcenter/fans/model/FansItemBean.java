/*
 * A version-1 table row keyed by a user's uid that stores a list of FollowItem entries as one
 * column. UER_UID holds the same text as the key field's name.
 */
package com.tencent.gamebible.personalcenter.fans.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(version = 1)
public class FansItemBean {

	@Key(order = 1)
	public long uid;			//我的uid

	@Column
	public List<FollowItem> list;

	public static final String UER_UID = "uid";	//我的uid

}
