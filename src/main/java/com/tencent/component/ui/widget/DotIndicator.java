/*
 * Row of dot ImageViews that marks the current page of several by giving its dot the selected
 * state. When the count is unchanged, setDots reuses the existing dots and only toggles their
 * selected flags. Otherwise it builds a fresh horizontal container with one dot per page. The
 * container is hidden for zero or one page.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tencent.component.R;

public class DotIndicator extends LinearLayout{
	
	private LinearLayout dotContainer;
	private Context context;
	
	private int currentIndex;
	private int dotCount;
	private int dotResId;
	private int defaultDotResId;
	
	public DotIndicator(Context context) {
		super(context);
		defaultDotResId = R.drawable.selector_default_dotview;
		dotResId = defaultDotResId;
		dotContainer = new LinearLayout(context);
		this.context = dotContainer.getContext();
	}
	
	/**
	 * 设置圆点样式.
	 * 
	 * @param resId
	 *            可选择的circle点样式
	 */
	public void setDotImageDrawable(int resId) {
		// Only dots created after this call use the resource; existing dots keep theirs until
		// setDots rebuilds them because the count changed.
		dotResId = resId;
	}
	
	
	public void setDots(int pos, int count) {
		// Example: going from 5 pages at pos 0 to 5 pages at pos 2 only flips selected flags,
		// while going to 6 pages discards the old container.
		if (dotCount == count && dotContainer != null) {
			// 复用dot view
			for (int i = 0; i < count; i++) {
				if (i == pos) {
					setDotSelected(i);
				} else {
					setDotUnSelect(i);
				}
			}
		} else {
			// Clearing all children first means only one dot row is attached at a time.
			removeAllViews();
			dotContainer = new LinearLayout(context);
			dotContainer.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams dotContainerParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			dotContainerParams.gravity = Gravity.RIGHT;
			dotContainer.setLayoutParams(dotContainerParams);
			// 创建dot view
			for (int i = 0; i < count; i++) {
				if (i == pos) {
					addDotView(true);
				} else {
					addDotView(false);
				}
			}
			dotCount = count;
			addView(dotContainer);
		}
		if (count <= 1) {
			dotContainer.setVisibility(View.INVISIBLE);
		} else {
			dotContainer.setVisibility(View.VISIBLE);
		}

		// Recorded even when pos lies outside 0..count-1, in which case no dot is selected.
		currentIndex = pos;
	}
	
	public int getCurrentSelectIndex(){
		return currentIndex;
	}

	private void addDotView(boolean isSelected) {
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.setMargins(8, 0, 8, 0);
		imageView.setLayoutParams(lp);
		// 可能出现异常，此时使用默认样式
		try {
			imageView.setImageDrawable(context.getResources().getDrawable(dotResId));
		} catch (Exception e) {
			imageView.setImageResource(defaultDotResId);
		}

		if (isSelected) {
			imageView.setSelected(true);
		}
		dotContainer.addView(imageView);
	}

	private void setDotUnSelect(int index) {
		if (dotContainer == null) {
			return;
		}

		View view = dotContainer.getChildAt(index);
		if (view == null) {
			return;
		}
		view.setSelected(false);
	}

	private void setDotSelected(int index) {
		if (dotContainer == null) {
			return;
		}

		View view = dotContainer.getChildAt(index);
		if (view == null) {
			return;
		}
		view.setSelected(true);
	}
}
