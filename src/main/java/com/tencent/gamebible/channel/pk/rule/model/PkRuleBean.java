/*
 * Database row that stores one uid's rule strings, keyed by uid, with the whole list kept in one
 * column.
 */
package com.tencent.gamebible.channel.pk.rule.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(version = 2)
public class PkRuleBean {

	public static final String UER_UID = "uid";
	@Key(order = 1)
	public long uid;
	@Column
	public List<String> ruleList;
}
