/*
 * Has the same shape as FansItemBean: a version-1 table keyed by uid that holds a list of
 * FollowItem, with UER_UID holding the key field's name.
 */
package com.tencent.gamebible.personalcenter.fans.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(version = 1)
public class FollowItemBean {

	@Key(order = 1)
	public long uid;

	@Column
	public List<FollowItem> list;

	public static final String UER_UID = "uid";
}
