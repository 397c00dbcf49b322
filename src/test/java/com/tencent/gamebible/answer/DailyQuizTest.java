package com.tencent.gamebible.answer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily quiz's question timer: one tick a second down to 0, then it stops; a pause keeps the
 * seconds left.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    @Test
    public void theCountdownTicksEachSecondDownToZeroAndPauseKeepsTheRest() {
        final List<Integer> ticks = new ArrayList<Integer>();
        CountDown countDown = new CountDown(3, new CountDown.CountDownListener() {
            @Override
            public void onCountDownTick(CountDown keeper, int sec, int totalSecs) {
                ticks.add(sec);
            }
        });
        countDown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        countDown.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[3]", ticks.toString());

        countDown.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("[3, 2, 1, 0]", ticks.toString());
    }
}
