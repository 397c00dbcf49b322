/*
 * PagerAdapter that reuses page views. Pages removed in destroyItem go into a ViewRecycler scrap
 * pile keyed by position and view type, and instantiateItem offers a scrap view to getView as
 * convertView. Subclasses supply getView and may override getItemViewType; returning -1 opts a
 * page out of recycling.
 */
package com.tencent.component.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter{

	private ViewRecycler recycler = new ViewRecycler();

	@Override
	public void notifyDataSetChanged() {
		// Scraps the views held as active before the base class notifies observers.
		recycler.scrapActiveViews();
		super.notifyDataSetChanged();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		final int viewType = getItemViewType(position);
		final View scrapView = (viewType != -1) ? recycler.getScrapView(
				position, viewType) : null;

		View view = getView(position, scrapView, container);
		container.addView(view);

		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		View view = (View) object;
		container.removeView(view);

		final int viewType = getItemViewType(position);

		if (viewType != -1) {
			recycler.addScrapView(view, position, viewType);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public int getItemViewType(int position) {
		return 0;
	}

	public abstract View getView(int position, View convertView,
			ViewGroup container);
}
