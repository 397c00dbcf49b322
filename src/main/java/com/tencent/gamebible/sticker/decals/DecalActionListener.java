/*
 * Callback contract that panels, grid cells and the library dialog use to report the user's picks.
 * DecalBoard implements it and turns the picks into a redeem screen, a dialog, new sticker views
 * or a text colour change.
 */
package com.tencent.gamebible.sticker.decals;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;
import com.tencent.gamebible.sticker.decals.data.ValueHolder;

public interface DecalActionListener {
	/**打开兑换界面*/
	public void openRedeem();
	
	/**点击贴图包*/
	public void onPackageClick(DecalPackageInfo packageInfo);
	
	/**选择一个贴图包*/
	public void onPackageSelect(DecalPackageInfo packageInfo,boolean isAdd);
	
	/**选择一个贴图*/
	public void onDecalSelect(DecalSimpleInfo decalInfo);
	
	/**选择字体颜色*/
	public void onFontColorSelect(ValueHolder colorValue);
	/**选择气泡*/
	public void onPackageCoverClick(DecalPackageInfo packageInfo);
}
