/*
 * Builds a feed adapter over a single post with two comments, posts a comment-deleted event
 * through EventCenter, and checks that the post loses that comment and its count drops.
 */
package com.tencent.gamebible.feeds;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.global.bean.pictext.Comment;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A comment deleted on the detail screen leaves the post feed: the event carries the comment id
 * first and the post id second, as the comment list's delete callback posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PictextCommentListenerTest {

    @Test
    public void aDeletedCommentLeavesItsPostInTheFeed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PictextBean post = new PictextBean();
        post.id = 7;
        post.comments = new ArrayList<Comment>();
        for (long id = 1; id <= 2; id++) {
            Comment comment = new Comment();
            comment.commentId = id;
            post.comments.add(comment);
        }
        post.commentNum = 2;
        ArrayList<PictextBean> posts = new ArrayList<PictextBean>();
        posts.add(post);
        // The adapter is not kept. Constructing it is all the test needs for it to react to the
        // event, and the results are read from post itself.
        new PictextFeedAdapter(activity, posts, new FrameLayout(activity), new PullToRefreshListView(activity));

        // Post 7 holds comments 1 and 2, and the event names comment 2 of post 7. Afterwards only
        // comment 1 should remain and commentNum should go from 2 to 1. The 2 before the ids is
        // passed as given.
        EventCenter.getInstance().post("pictext_comment_pub", 2, Long.valueOf(2L), Long.valueOf(7L));

        assertEquals(1, post.comments.size());
        assertEquals(1L, post.comments.get(0).commentId);
        assertEquals(1, post.commentNum);
    }
}
