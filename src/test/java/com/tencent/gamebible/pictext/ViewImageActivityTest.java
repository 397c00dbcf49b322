/*
 * Checks that both picture viewer activities finish during setup when the post they are handed has
 * a null or an empty picture list, building each viewer once per case.
 */
package com.tencent.gamebible.pictext;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicBase;
import com.tencent.gamebible.global.bean.topic.TopicPictext;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picture viewers, opened for a post with no pictures: they close. */
@RunWith(RobolectricTestRunner.class)
public class ViewImageActivityTest {

    @Test
    public void theViewerClosesForAPostWithoutPictures() {
        // Runs once for a null list and once for an empty one.
        for (ArrayList<Picture> pictures : noPictures()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity2.class)
                    .putExtra("topic", post(pictures)).putExtra("thumbRect", new Rect(0, 0, 10, 10));
            // isFinishing() is true here only if the activity called finish() during create, start
            // or resume.
            assertTrue(Robolectric.buildActivity(ViewImageActivity2.class, intent).setup().get().isFinishing());
        }
    }

    @Test
    public void theOlderViewerClosesForAPostWithoutPictures() {
        for (ArrayList<Picture> pictures : noPictures()) {
            // This viewer takes the post under the "pictext" extra instead of "topic" and is given
            // no thumbRect.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImageActivity.class).putExtra("pictext", post(pictures));
            assertTrue(Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get().isFinishing());
        }
    }

    private static ArrayList<Picture>[] noPictures() {
        // Returns a raw-typed array, as Java cannot create an array of a generic type; element 0
        // is null, element 1 an empty list.
        return new ArrayList[] {null, new ArrayList<Picture>()};
    }

    private static Topic post(ArrayList<Picture> pictures) {
        // Only topicBase.pictext.picList is filled; the rest of the topic keeps its defaults.
        Topic topic = new Topic();
        topic.topicBase = new TopicBase();
        topic.topicBase.pictext = new TopicPictext();
        topic.topicBase.pictext.picList = pictures;
        return topic;
    }
}
