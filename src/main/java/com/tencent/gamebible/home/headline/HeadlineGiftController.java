/*
 * Gift-count header of the headline page. onCreate2 inflates its view and wires the action button
 * to the instruction screen. It then schedules GiftLoadTask after 50 ms to create giftManager and
 * start an exchange, and subscribes GiftEventListener to "ChannelGift" codes 1 and 2.
 * GiftRequestCallback and GiftEventListener write giftCount, countText and tipView directly.
 * onDestroy2 unsubscribes the listener before the base teardown.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.live.gift.LiveGiftCountManager;

import unnamed.RefreshableViewController;

public class HeadlineGiftController extends RefreshableViewController implements Finishable {
    /**
     * Package-visible so that the listeners and the callback in this package can write to these
     * fields.
     */
    TextView countText;
    int giftCount;
    private ImageView iconView;
    private View actionButton;
    View tipView;
    LiveGiftCountManager giftManager;

    private EventReceiver eventListener = new GiftEventListener(this);

    @Override
    protected void onCreate2() {
        super.onCreate2();

        inflateView(R.layout.ft);
        iconView = (ImageView) findView(R.id.xa);
        countText = (TextView) findView(R.id.xb);
        actionButton = findView(R.id.w1);
        tipView = findView(R.id.xc);

        actionButton.setOnClickListener(new GiftInfoClickListener(this));

        // The exchange runs from the thread pool after 50 ms, so giftManager is not available
        // during onCreate2 itself.
        ThreadPool.execute(new GiftLoadTask(this), 50L);

        EventCenter.getInstance().addObserver(eventListener, "ChannelGift", 1, 2);
    }

    @Override
    protected void onDestroy2() {
        EventCenter.getInstance().removeObserver(eventListener);
        super.onDestroy2();
    }

    /**
     * Shared by GiftLoadTask's exchange request and startRefresh's gain request.
     */
    ActivityRequestCallback<Integer> requestCallback = new GiftRequestCallback(this, null);

    @Override
    public void startRefresh() {
        super.startRefresh();
        // giftManager stays null until GiftLoadTask has run, so a refresh before then runs only
        // the base refresh.
        if (giftManager != null) {
            giftManager.gainFreeItem(2, requestCallback);
        }
    }

}
