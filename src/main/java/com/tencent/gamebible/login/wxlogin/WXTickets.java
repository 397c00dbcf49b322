/*
 * Ticket record of account type ACCOUNT_TYPE_WEIXIN. It is declared for storage through the table,
 * key and column annotations, and adds a refresh token, a union id and a scope to Ticket.
 */
package com.tencent.gamebible.login.wxlogin;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.login.Ticket;

@Table(version = 2)
public class WXTickets extends Ticket {
	
	/**
	 * Field initializers run before this body, so id's initial value is replaced here by ID and
	 * every instance starts with the same fixed id.
	 */
	public WXTickets(){
		id = ID;
		accountType = ACCOUNT_TYPE_WEIXIN;
	}
	public static final String ID = "_wx_ticket_id_";
	
	@Key(order = 1)
	public String id = "";
	
	@Column
	public String refreshToken = "";
	
	@Column
	public String unionid = "";

	/**
	 * Unlike the other columns, scope has no initializer, so it stays null until it is assigned.
	 */
	@Column
	public String scope;
	
}
