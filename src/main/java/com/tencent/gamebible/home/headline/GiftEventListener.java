/*
 * Handles "ChannelGift" events for HeadlineGiftController, which subscribes it for codes 1 and 2;
 * only code 1 is acted on. That event's first param, when it is an Integer, becomes the
 * controller's giftCount, which is then shown in the count label while the tip view is made
 * visible.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

class GiftEventListener implements EventReceiver {
    final HeadlineGiftController fragment;

    GiftEventListener(HeadlineGiftController fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive after the controller has begun finishing are dropped, so views being
        // torn down are not touched.
        if (fragment.isFinishing()) {
            return;
        }
        if ("ChannelGift".equals(event.source.name)) {
            switch (event.what) {
                case 1: {
                    Object[] paramArray = event.params;
                    if (paramArray != null
                            && paramArray.length > 0
                            && paramArray[0] instanceof Integer) {
                        fragment.giftCount = (Integer) paramArray[0];
                        // countText is null until onCreate2 has found the views; in that case the
                        // count is stored but nothing is displayed.
                        if (fragment.countText != null) {
                            fragment.countText.setText("剩余棒棒糖 " + String.valueOf(fragment.giftCount));
                            fragment.tipView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
