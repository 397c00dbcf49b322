package com.tencent.gamebible.global.bean.topic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's menu flags handed on in an Intent (as to the post detail page) come back as they went. */
@RunWith(RobolectricTestRunner.class)
public class TopicOperationTest {

    @Test
    public void theFlagsSurviveAnIntent() {
        TopicOperation operation = new TopicOperation();
        operation.restricted = true;
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("op", operation).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TopicOperation read = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("op");
        assertTrue(read.restricted);
        assertFalse(read.canModerate);
    }
}
