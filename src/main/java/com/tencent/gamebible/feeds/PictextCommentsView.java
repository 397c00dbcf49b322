/*
 * Shows a preview of an item's comments under a feed entry. setData hides all three comment slots
 * and then fills at most the last two comments of the sorted list, in the first slots. It shows a
 * "more comments" line when commentNum is above 2, and hides the whole view when there is no bean
 * or no comments. Every setData call with a non-null bean installs a LoginCheckClickListener on
 * the whole view. openDetail opens the video or pictext detail screen and reports two statistics
 * events.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.Comment;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.PictextDetailActivity;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.pictext.videodetail.VideoDetailActivity;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class PictextCommentsView extends LinearLayout {
    static final String logTag = PictextActionView.class.getSimpleName();

    /**
     * Exactly three slot views, a11, a12 and a13, filled in that order by index.
     */
    private List<View> commentViews;// comment container  list
    private TextView moreCommentsView;// more comments' view

    public PictextCommentsView(Context context) {
        super(context);
        initViews();
    }

    public PictextCommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PictextCommentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.hp, this);
        moreCommentsView = (TextView) findViewById(R.id.a10);
        commentViews = new ArrayList<View>();
        commentViews.add(findViewById(R.id.a11));
        commentViews.add(findViewById(R.id.a12));
        commentViews.add(findViewById(R.id.a13));
    }

    /**
     * A null bean hides the view and returns before a click listener is set, so a listener from an
     * earlier bean stays on the view.
     */
    public void setData(PictextBean data) {

        // data is null
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }

        ArrayList<Comment> comments = data.comments;

        // clear data and then bind new data
        for (int i=0; i < commentViews.size(); i++) {
            View commentItem = commentViews.get(i);
            if (commentItem.getVisibility() != View.GONE) {
                commentItem.setVisibility(View.GONE);
            }
        }

        // no data,not show
        if (comments == null || comments.size() == 0) {
            if (getVisibility() != View.GONE) {
                setVisibility(View.GONE);
            }
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }

            do {
                // The more-comments line uses commentNum, not the list size. For example,
                // commentNum 5 shows the w2 string formatted with 5, even if the list holds only
                // two comments.
                if (data.commentNum <= 2) {
                    do {
                        if (moreCommentsView.getVisibility() != View.GONE) {
                            moreCommentsView.setVisibility(View.GONE);
                        } else {
                            break;
                        }
                    } while(false);
                } else {
                    do {
                        if (moreCommentsView.getVisibility() != View.VISIBLE) {
                            moreCommentsView.setVisibility(View.VISIBLE);
                        }
                    } while(false);
                    moreCommentsView.setText(getResources().getString(R.string.w2, data.commentNum));
                }
            } while(false);

            // The bean's own comments list is sorted in place with CommentComparator, so
            // data.comments keeps the new order after this call.
            Collections.sort(comments, new CommentComparator(this));

            int loopCounter = comments.size();
            // Display starts at index max(size - 2, 0), so at most two comments are shown. For
            // example, size 5 gives j = 3, and comments 3 and 4 go into slots 0 and 1. Size 1
            // gives j = -1, clamped to 0, so comment 0 goes into slot 0.
            int j = loopCounter - 2;// set display index

            if (j < 0) {
                j = 0;
            }

            // show the comments from index j to the end
            for (int i = 0, k = j; k < loopCounter; k++, i++) {
                Comment comment = comments.get(k);
                View itemView = commentViews.get(i);
                RichCellTextView userNameTextView = (RichCellTextView) itemView.findViewById(R.id.zl);
                RichCellTextView contentTextView = (RichCellTextView) itemView.findViewById(R.id.a14);
                // The user name is shown with ": " appended, ahead of the content view.
                userNameTextView.setRichText(String.format("%s: ", comment.userName));
                contentTextView.setRichTextWithColor(comment.content, 0);


                if (itemView.getVisibility()!= View.VISIBLE) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    continue;
                }
            }
        }

        setOnClickListener(new LoginCheckClickListener(this, data));

    }

    /**
     * Video items open VideoDetailActivity. All other types open PictextDetailActivity with the
     * bean and its id. Both events are reported after the screen is launched.
     */
    void openDetail(PictextBean data, int position) {

        if (data.type == PictextBean.TYPE_VIDEO) {
            VideoDetailActivity.start(getContext(), data);

        } else {
            PictextDetailActivity.launch(getContext(), data, data.id, 0L, true);
        }

        trackEvent("comment_view", data);
        trackEvent("feed_comment_area_click", data);
    }

    private void trackEvent(String eventType, PictextBean pictext) {
        PictextStatistics.reportEventFromContext(getContext(), eventType, pictext);
    }

}
