package com.tencent.gamebible.publish.business;

import static org.junit.Assert.assertEquals;

import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Selector;

/**
 * The publish draft: every change of the post's params is saved, pictures included, as the one
 * draft in the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDraftTest {

    @Test
    public void picturesAndTextAreKeptInTheOneDraft() throws Exception {
        PublishParams params = new PublishParams();
        params.setText("first");
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        pictures.add(new Picture("/sdcard/DCIM/a.jpg"));
        params.setImages(pictures);
        params.setText("second");

        PublishParams draft = null;
        int drafts = 0;
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            // each change saves (clear, then save) on a pool thread: read between two saves
            synchronized (SaveDraftTask.class) {
                draft = PublishManager.getDraftStore().find(Selector.create());
                drafts = PublishManager.getDraftStore().findAll().size();
            }
            if (draft != null && "second".equals(draft.getText()) && drafts == 1) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals("second", draft.getText());
        assertEquals("/sdcard/DCIM/a.jpg", draft.getImages().get(0).path);
        assertEquals(1, drafts);
    }
}
