/*
 * Carries the client's last upgrade-prompt state as a JCE struct of three optional fields under
 * tags 0 to 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyUpgradeReq extends JceStruct {

	public int lastPromptUpgradeTime = 0;
	// 最后一次弹出升级提示时那个版本的名字
	public String lastPromptUpgradeVer = "";
	public int interactiveType = 0;

	public TBodyUpgradeReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		// Zero ints are left out. readFrom falls back to the current field value, which is 0 on a
		// new object, so an omitted int round-trips as 0.
		if (lastPromptUpgradeTime != 0) {
			outputStream.write(lastPromptUpgradeTime, 0);
		}
		if (lastPromptUpgradeVer != null) {
			outputStream.write(lastPromptUpgradeVer, 1);
		}
		if (interactiveType != 0) {
			outputStream.write(interactiveType, 2);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		lastPromptUpgradeTime = inputStream.read(lastPromptUpgradeTime, 0, false);
		// readString takes no fallback argument, so the "" initializer is not passed in when tag 1
		// is absent.
		lastPromptUpgradeVer = inputStream.readString(1, false);
		interactiveType = inputStream.read(interactiveType, 2, false);
	}
}
