/*
 * Countdown that draws itself. Every tick writes the remaining seconds into a TextView. For the
 * last seconds it switches the icon and colour and blinks the text. As a QuestionNavigator it
 * restarts the full count for each new question and stops it on release. reset cancels blinking,
 * so the next question starts with opaque text.
 */
package com.tencent.gamebible.answer;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;

public class CountDownPresenter extends CountDown implements QuestionNavigator {

        ObjectAnimator animator;
        TextView textView;

        public CountDownPresenter(int seconds, CountDownListener countDownListener, TextView textView) {
            super(seconds, countDownListener);
            this.textView = textView;
        }

        @Override
        public void showNext() {
            // Resetting before starting makes each question begin at the full time rather than
            // where the last one stopped.
            reset();
            start();
        }

        @Override
        public void release() {
            reset();
        }

        @Override
        public void reset() {
            super.reset();
            stopBlink();

        }

        @Override
        protected void onTick(int sec, int totalSecs) {
            super.onTick(sec, totalSecs);
            // Shows, for example, "7 s".
            textView.setText(String.format("%d s", sec));

            // The warning look covers 4 down to 0; from 5 upward the normal look is restored and
            // blinking stops.
            if (sec < 5) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sy, 0, 0, 0);
                textView.setTextColor(0xffffd45d);
                startBlink();
            } else {
                stopBlink();
                textView.setTextColor(0xff24c4ff);
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sx, 0, 0, 0);
            }
        }


        /**
         * The animator is built once and reused; cancel then start restarts the fade from opaque
         * on every warning tick.
         */
        void startBlink() {
            if (animator == null) {
                // Fades alpha from 1 to 0 in 200 ms and back again, repeating until cancelled.
                animator = ObjectAnimator
                        .ofFloat(textView, View.ALPHA, 1, 0)
                        .setDuration(200);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
            }

            animator.cancel();
            animator.start();
        }

        void stopBlink() {
            if (animator != null) {
                animator.cancel();
            }
            // Cancelling leaves alpha wherever the fade stopped, so it is set back to fully
            // opaque.
            textView.setAlpha(1);
        }
    }
