/*
 * Checks that a SearchBarView built from the application context inflates its layout: its getters
 * return those inflated views, getInputedText reads the field, and setSearchTxtBtnVisibility sets
 * the visibility of view ad5.
 */
package com.tencent.gamebible.search.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.tencent.gamebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchBarViewTest {

    @Test
    public void inflatesItsLayoutAndBindsTheViews() {
        SearchBarView bar = new SearchBarView(RuntimeEnvironment.getApplication());

        // assertSame checks identity, so each getter must return the very view that was inflated.
        assertSame(bar.findViewById(R.id.o3), bar.getEdittextView());
        assertSame(bar.findViewById(R.id.ad4), bar.getBackLayout());
        bar.getEdittextView().setText("zelda");
        assertEquals("zelda", bar.getInputedText());
        bar.setSearchTxtBtnVisibility(View.GONE);
        assertEquals(View.GONE, bar.findViewById(R.id.ad5).getVisibility());
    }
}
