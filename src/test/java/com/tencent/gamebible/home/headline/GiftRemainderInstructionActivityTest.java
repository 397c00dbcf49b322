/*
 * Checks the gift-remainder instruction screen in two separate ways, each building its activity
 * through Robolectric. The first opens the screen directly and reads its title bar and the count
 * text it builds from the intent. The second opens the game headline screen and clicks the row
 * that holds the count, then reads the screen it starts.
 */
package com.tencent.gamebible.home.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.game.headline.GameHeadLineActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen on the base activities: it opens from its layout under the app's title bar, with its
 * bound view filled from the intent.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftRemainderInstructionActivityTest {

    @Test
    public void opensWithItsTitleBarAndCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftRemainderInstructionActivity.class);
        // The value 3 reappears at the end of arGiftNum's text, after the label and two spaces, so
        // the expected text is "剩余棒棒糖  3".
        intent.putExtra("REMAINDER_NUM", 3);
        GiftRemainderInstructionActivity activity =
                Robolectric.buildActivity(GiftRemainderInstructionActivity.class, intent).setup().get();

        assertNotNull(activity.getTitleBar());
        assertEquals(View.VISIBLE, activity.getTitleBar().getVisibility());
        assertEquals("说明", activity.getTitleBar().getTitleView().getText().toString());
        assertEquals("剩余棒棒糖  3", activity.arGiftNum.getText().toString());
    }

    @Test
    public void theHeadlinesLollipopCountOpensIt() {
        GameHeadLineActivity headlines = Robolectric.buildActivity(GameHeadLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameHeadLineActivity.class).putExtra("GAME_ID", 9L)).setup().get();
        View page = headlines.getWindow().getDecorView();
        // Measuring and laying out the decor view gives every view in the page bounds inside a 480
        // by 800 area before any click is made.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);

        // the count's row takes the tap
        ((View) page.findViewById(R.id.xb).getParent()).performClick();
        // Advancing the main looper one second runs any task posted with a delay, so a start
        // posted after the click still happens before the check.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(headlines).getNextStartedActivity();
        assertEquals(GiftRemainderInstructionActivity.class.getName(), next.getComponent().getClassName());
    }
}
