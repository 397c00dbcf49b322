/*
 * Scroll listener that switches the activity's action bar between two looks, based on how far the
 * list has scrolled. While the first row is at the top and has moved up by no more than 30 pixels,
 * the bar uses one background color and icon, with the title and bottom line hidden. Once the row
 * passes that point, or a later row is first, the bar uses the other color and icon and shows the
 * title and line. Each scroll event also writes a debug log line.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.widget.AbsListView;

import com.tencent.gamebible.R;

import unnamed.ConditionalLog;

class TitleBarScrollListener implements AbsListView.OnScrollListener {
    final PersonalCenterActivity activity;

    TitleBarScrollListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes are ignored; only positions drive the bar.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断listview滑动到了哪个位置
        if (absListView.getChildAt(0) == null) {
            // With no child view there is no row top to measure, so the bar is left as it was.
            return;
        }
        ConditionalLog.debug(PersonalCenterActivity.TAG, "top:" + activity.getListView().getInnerListView().getScrollY() +
                        " firstVisibleItem=" + firstVisibleItem + "  0.top=" + absListView.getChildAt(0).getTop()
        );
        if (firstVisibleItem == 0) {
            //向上滚动时第一行的top为负值, 可以通过该值来设置标题栏何时显示和隐藏
            if (absListView.getChildAt(0).getTop() < -30) {
                // Reached when the first row's top is below -30, for example -31. A top of -30 or
                // 0 goes to the else branch instead.
                activity.actionBar.setBackgroundColor(activity.getResources().getColor(R.color.fi));
                activity.actionBar.getBottomLine().setVisibility(View.VISIBLE);
                activity.actionBar.getLeftImageButton().setImageResource(R.drawable.ou);
                activity.actionBar.getTitleView().setVisibility(View.VISIBLE);
            } else {
                activity.actionBar.setBackgroundColor(activity.getResources().getColor(R.color.f9));
                activity.actionBar.getTitleView().setVisibility(View.GONE);
                activity.actionBar.getBottomLine().setVisibility(View.GONE);
                activity.actionBar.getLeftImageButton().setImageResource(R.drawable.ov);
            }
        } else {
            // When any later row is first, the first row has scrolled past entirely, so the bar
            // always takes the shown look.
            activity.actionBar.setBackgroundColor(activity.getResources().getColor(R.color.fi));
            activity.actionBar.getBottomLine().setVisibility(View.VISIBLE);
            activity.actionBar.getLeftImageButton().setImageResource(R.drawable.ou);
            activity.actionBar.getTitleView().setVisibility(View.VISIBLE);
        }
    }
}
