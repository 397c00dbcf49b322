/*
 * Holds one upgrade-check answer, copied from the server's upgrade response. It is stored as a
 * database row through its @Table/@Column annotations. Its upgradeType decides whether an upgrade
 * is needed and which kind, and the download fields feed the download started by the presenters.
 */
package com.tencent.gamebible.update;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeRsp;

/**
 * 更新检测结果
 */
@Table(version = 1)
public class CheckUpdateResult {

	@Key(order = 3, name = "_id")
	public int id;

	/**
	 * One of the UPGRADETYPE_* values below; 0 means no upgrade.
	 */
	@Column
	public int upgradeType;

	@Column
	public String upgradeVer;

	@Column
	public String upgradeMsg;

	@Column
	public String downUrl;

	/**
	 * Package size in bytes. UpdatePresenter.checkPreconditions asks for twice this much free
	 * storage, and only when it is positive.
	 */
	@Column
	public int pkgSize;

	@Column
	public String pkgHash;

	public static final int UPGRADETYPE_NONE = 0;

	public static final int UPGRADETYPE_PROMPT = 1;

	public static final int UPGRADETYPE_FORCE = 2;

	public static final int UPGRADETYPE_WEAK = 3;

	/**
	 * No-arg constructor, kept for building instances when rows are loaded from the database.
	 */
	public CheckUpdateResult() {
	}

	/**
	 * A null response, or a response with no download info, leaves the matching fields at 0 or
	 * null. upgradeType stays 0 (none), and downUrl stays null.
	 */
	public CheckUpdateResult(TBodyUpgradeRsp rsp) {
		if (rsp != null) {
			upgradeType = rsp.upgradeType;
			upgradeVer = rsp.upgradeVer;
			upgradeMsg = rsp.upgradeMsg;
			if (rsp.downInfo != null) {
				downUrl = rsp.downInfo.downUrl;
				pkgSize = rsp.downInfo.pkgSize;
				pkgHash = rsp.downInfo.pkgHash;
			}
		}
	}

	public boolean isNeedUpgrade() {
		// True for any positive type, including WEAK (3) and any unknown value above 0.
		return upgradeType > UPGRADETYPE_NONE;
	}

	public boolean isForceUpgrade() {
		return upgradeType == UPGRADETYPE_FORCE;
	}

	public boolean isWeakUpgrade() {
		return upgradeType == UPGRADETYPE_WEAK;
	}
}
