/*
 * Fades an action bar's background and bottom line in or out as a list scrolls and swaps the left
 * and toggle button icons to match. onListScrolled picks the state, and the titleBarVisible flag
 * lets each switch run only on a real change, so repeated scroll callbacks do not restart the
 * animation. The stored title appears only while the bar is shown.
 */
package com.tencent.gamebible.channel.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;

class TitleBarHelper {
    private ActionBar actionBar;
    private ImageButton toggleButton;
    /**
     * Starts true, so the first hide runs, and a show does nothing until a hide has happened.
     */
    private boolean titleBarVisible = true;
    private String title;

    public TitleBarHelper(ActionBar actionBar, ImageButton toggleButton) {
        this.actionBar = actionBar;
        this.toggleButton = toggleButton;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onListScrolled(int firstVisibleItem, ListView listView) {

        // While the first row is on screen, the bar appears once that row's top is above -30: a
        // top of -31 shows it, and a top of -30 or 0 hides it. Any later first row always shows
        // the bar.
        if( firstVisibleItem == 0 ) {
            View firstRow = listView.getChildAt(0);
            if( firstRow.getTop() < -30 ) {
                showTitleBar();
            } else {
                hideTitleBar(true);
            }
        } else {
            showTitleBar();
        }
    }

    public void hideTitleBar(boolean animate) {
        if( titleBarVisible ) {
            // Without animation both alphas drop to 0 at once; the icon swap and title clearing
            // below run either way.
            if( animate ) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(actionBar.getBackgroundView(), View.ALPHA, actionBar.getBackgroundView().getAlpha(), 0 ),
                        ObjectAnimator.ofFloat(actionBar.getBottomLine(), View.ALPHA, actionBar.getBottomLine().getAlpha(), 0 )
                );
                set.setDuration(200);
                set.start();
            } else {
                actionBar.getBackgroundView().setAlpha(0);
                actionBar.getBottomLine().setAlpha(0);
            }

            actionBar.getLeftImageButton().setImageResource(R.drawable.ov);
            toggleButton.setImageResource(R.drawable.oz);
            actionBar.setTitle(null);

            titleBarVisible = false;
        }
    }

    private void showTitleBar() {
        if( !titleBarVisible ) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(actionBar.getBackgroundView(), View.ALPHA, actionBar.getBackgroundView().getAlpha(), 1 ),
                    ObjectAnimator.ofFloat(actionBar.getBottomLine(), View.ALPHA, actionBar.getBottomLine().getAlpha(), 1 )
            );
            set.setDuration(200);
            set.start();

            actionBar.getLeftImageButton().setImageResource(R.drawable.ou);
            toggleButton.setImageResource(R.drawable.oy);
            // A null or empty title leaves the action bar without the title that hideTitleBar
            // cleared.
            if( !TextUtils.isEmpty(title) )
                actionBar.setTitle(title);

            titleBarVisible = true;
        }
    }
}
