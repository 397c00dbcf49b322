/*
 * Passes flipper page changes to the compound view's dot indicator, which selects the dot whose
 * index equals the new page.
 */
package com.lanvevan.qqface;

class FlipperDotListener implements QQFaceFlipperViewGroup.OnPageChangeListener
{
	/*
	 *  此处定义一个listener专用于控制flipper页点切换
	 */
	final QQFaceCompoundView compoundView;

	FlipperDotListener(QQFaceCompoundView compoundView) {
		this.compoundView = compoundView;
	}

	@Override
	public void onPageChanged(int currentPage) {
		compoundView.dotIndicator.setSelectDot(currentPage);
	}

}
