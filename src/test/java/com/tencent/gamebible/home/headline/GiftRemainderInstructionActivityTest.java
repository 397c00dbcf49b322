package com.tencent.gamebible.home.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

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
        intent.putExtra("REMAINDER_NUM", 3);
        GiftRemainderInstructionActivity activity =
                Robolectric.buildActivity(GiftRemainderInstructionActivity.class, intent).setup().get();

        assertNotNull(activity.getTitleBar());
        assertEquals(View.VISIBLE, activity.getTitleBar().getVisibility());
        assertEquals("说明", activity.getTitleBar().getTitleView().getText().toString());
        assertEquals("剩余棒棒糖  3", activity.arGiftNum.getText().toString());
    }
}
