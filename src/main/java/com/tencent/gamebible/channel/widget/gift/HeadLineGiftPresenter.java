/*
 * Drives the headline gift widget. A tap plays a short bounce on the gift image and, for a
 * positive topic id, asks the manager to send a gift, showing a toast when none are left. A
 * successful send comes back through GiftSendCallback, which bumps the ticker by one unless the
 * presenter has been marked exhausted.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.widget.tickerview.TickerCharacters;
import com.tencent.gamebible.widget.tickerview.TickerView;

public class HeadLineGiftPresenter {

    private GiftShowImageView giftImg;
    private TickerView countView;

    /**
     * Set only by markExhausted and never cleared here.
     */
    boolean exhausted = false;

    public HeadLineGiftPresenter(GiftShowImageView giftImg, TickerView countView) {
        this.giftImg = giftImg;
        this.countView = countView;

        this.countView.setCharacterList(TickerCharacters.digits());
    }

    public void sendGift(long topicId) {
        playBounceAnimation();

        // A topic id of 0 or below skips both the send and the toast, so only the bounce plays.
        if (topicId > 0 && !HeadLineGiftManager.getInstance().sendGift(topicId, new GiftSendCallback(this, null))) {
            DisplayUtils.showToast("今天的棒棒糖用完啦，明天再来打赏吧~");
        }
    }

    public void playBounceAnimation() {
        if (giftImg == null) return;

        AnimatorSet animatorSet = new AnimatorSet();

        // Both axes scale from 1 to 1.2 and back to 1 over 200 ms, so the image grows by a fifth
        // and settles back.
        animatorSet.play(ObjectAnimator.ofFloat(giftImg, View.SCALE_X, 1, 1.2f, 1)).
                with(ObjectAnimator.ofFloat(giftImg, View.SCALE_Y, 1, 1.2f, 1));
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    public void bumpCount() {
        if (countView != null) {
            // The current count is read from the ticker's content description, not its text. If
            // that is null nothing changes; otherwise, for example, "7" becomes "8".
            CharSequence cs = countView.getContentDescription();
            if (cs != null) {
                int count = InputMethodUtils.NumberParser.parseInt(cs.toString());
                countView.setText(String.valueOf(count + 1));
            }
        }
    }

    public void markExhausted() {
        this.exhausted = true;
    }
}
