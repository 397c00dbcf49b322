/*
 * Database record of a channel shown on a splash, keyed by channel id. It is built from the server
 * response with lasttime scaled by 1000. isValidated treats a channel id of zero as no channel,
 * and the no-argument constructor leaves it at zero.
 */
package com.tencent.gamebible.channel.pk.splash;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoPKSplashScreenRsp;

@Table(version = 1)
public class SplashPKChannelInfo {
	@Key(order = 1)
	public long channelId;
	@Column
	public String channelName;
	@Column
	public String channelIcon;
	@Column
	public String subtract;
	@Column
	public int lasttime;

	@Column
	public long saveTime;

	public boolean isValidated() {
		return channelId != 0;
	}

	public SplashPKChannelInfo() {

	}

	public SplashPKChannelInfo(TPindaoPKSplashScreenRsp rsp) {
		channelId = rsp.pindaoId;
		channelName = rsp.pindaoName;
		channelIcon = rsp.pindaoIcon;
		subtract = rsp.subtract;
		// The time is multiplied by 1000, so a value of 5 becomes 5000.
		lasttime = rsp.lastTime * 1000;
	}

}
