/*
 * Draws the action bar under a topic: a comment counter, and a praise button with its count and
 * icon. setData fills both counts and the icon from the topic. Comment taps go to a listener
 * supplied from outside. Praise taps run through onClick, which drops fast repeats, sends
 * logged-out users to login, lets an ActionListener take over the action, and otherwise calls
 * doPraise. doPraise changes the stored topic in place before sending the praise. incrementCount
 * and decrementCount adjust the comment label by parsing its current text rather than by reading
 * the topic.
 */
package com.tencent.gamebible.channel.detail.widget;

import com.tencent.component.utils.InputMethodUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.PraiseAnimator;
import unnamed.PraiseManager;

public class TopicDetailActionView extends LinearLayout implements View.OnClickListener {

    private TextView countView;
    private TextView praiseNumView;
    private LinearLayout commentLayout;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    /**
     * Topic from the last setData; doPraise changes its praise flag and count directly.
     */
    private Topic topic;
    /**
     * Created on the first praise tap and reused after that.
     */
    private PraiseAnimator praiseAnimator;
    private ActionListener actionListener;

    public TopicDetailActionView(Context context) {
        super(context);
        initView();
    }

    public TopicDetailActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicDetailActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.nw, this);
        commentLayout = (LinearLayout) this.findViewById(R.id.aeo);
        likeLayout = (LinearLayout) this.findViewById(R.id.aeq);
        likeIcon = (ImageView) this.findViewById(R.id.aer);
        countView = (TextView) this.findViewById(R.id.aep);
        praiseNumView = (TextView) this.findViewById(R.id.aaz);
        // Only the like area is handled here; the comment area gets its listener from
        // setCommentOnClickListener.
        likeLayout.setOnClickListener(this);

    }

    public void setCommentOnClickListener (OnClickListener listener) {
        commentLayout.setOnClickListener(listener);
    }

    /**
     * Zero shows the R.string.o_ text instead of a number; any other value, negative ones
     * included, is shown as digits.
     */
    public void setPraiseNum(int num) {
        if (num == 0) {
            praiseNumView.setText(R.string.o_);
        } else {
            praiseNumView.setText(String.valueOf(num));
        }
    }

    public void setOnActionClickListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps caught by InputMethodUtils.isFastClick(50) are dropped, so a double tap does not
        // praise twice.
        if (InputMethodUtils.isFastClick(50)) {
            return;
        }
        if (LoginManager.getInstance().isLoggedIn()) {
            // Type 3 marks a praise. A listener that returns true takes over the tap; false, or no
            // listener at all, lets doPraise run.
            if (actionListener == null ||
                    !actionListener.onAction(3, v, topic)) {
                doPraise(likeIcon, topic);
            }
        } else {
            // Logged-out users are sent to login, and the praise is not kept for later.
            LoginRouter.getInstance().ensureLoggedIn(getContext(), null);
        }
    }

    /**
     * Requires topic, topicExtra and topicBase to be non-null, since they are dereferenced
     * unchecked. A zero comment count shows a label instead of a number: "弹幕" for type 2, "评论"
     * otherwise.
     */
    public void setData(Topic topic) {
        this.topic = topic;
        if (topic.topicExtra.reviewNum == 0) {
            if (topic.topicBase.type == 2) {
                countView.setText("弹幕");
            } else {
                countView.setText("评论");
            }
        } else {
            countView.setText(String.valueOf(topic.topicExtra.reviewNum));
        }

        if (topic.topicExtra.praiseNum == 0) {
            praiseNumView.setText(getResources().getText(R.string.o_));
        } else {
            praiseNumView.setText(String.valueOf(topic.topicExtra.praiseNum));
        }

        if (topic.topicExtra.praiseFlag) {
            likeIcon.setImageResource(R.drawable.pt);
        } else {
            likeIcon.setImageResource(R.drawable.p_);
        }
    }

    /**
     * The label holds either a count or a placeholder. Placeholder text (the R.string.hm text or
     * 弹幕) becomes 1, and digits go up by one, e.g. 12 becomes 13. Any other text that cannot be
     * parsed is reset to the placeholder for the topic's type.
     */
    public void incrementCount()  {
        if (this.countView.getText().toString().equals(getResources().getText(R.string.hm)) ||
                this.countView.getText().toString().equals("弹幕")) {
            this.countView.setText("1");
            return;
        }

        try {
            int count = Integer.parseInt(this.countView.getText().toString());
            this.countView.setText(String.valueOf(count + 1));
        } catch (NumberFormatException e) {
            if (topic != null && topic.topicBase != null) {
                if (topic.topicBase.type != 2) {
                    this.countView.setText(getResources().getText(R.string.hm));
                } else {
                    this.countView.setText("弹幕");
                }
            }
        }
    }

    /**
     * Counts above one drop by one, e.g. 5 becomes 4. A count of 1, 0 or less, and any text that
     * is not a number, turn into the placeholder for the topic's type; without a topic and
     * topicBase the label is left unchanged in those cases.
     */
    public void decrementCount() {
        try {
            int count = Integer.parseInt(this.countView.getText().toString());
            if (count > 1) {
                this.countView.setText(String.valueOf(count - 1));
            } else if (topic != null && topic.topicBase != null) {
                if (topic.topicBase.type != 2) {
                    this.countView.setText(getResources().getText(R.string.hm));
                } else {
                    this.countView.setText("弹幕");
                }
            }
        } catch (NumberFormatException e) {
            if (topic != null && topic.topicBase != null) {
                if (topic.topicBase.type != 2) {
                    this.countView.setText(getResources().getText(R.string.hm));
                } else {
                    this.countView.setText("弹幕");
                }
            }
        }
    }

    private void doPraise(ImageView likeIcon, Topic topic) {
        if (praiseAnimator == null) {
            praiseAnimator = new PraiseAnimator();
        }

        // The checks run after the animator is created but before any change, so an incomplete
        // topic leaves the icon and the counts untouched.
        if (topic == null || topic.topicBase == null
                || topic.topicExtra == null) {
            return;
        }

        praiseAnimator.animate(likeIcon, true);

        // The filled icon and the flag are set only on the first praise, but praiseNum grows by
        // one on every call, e.g. 7 becomes 8. The label is then redrawn through setPraiseNum.
        if (!topic.topicExtra.praiseFlag) {
            likeIcon.setImageResource(R.drawable.pt);
        }

        if (!topic.topicExtra.praiseFlag) {
            topic.topicExtra.praiseFlag = true;
        }
        ++topic.topicExtra.praiseNum;

        // The request carries only the topic id and no callback, and nothing here reverts the
        // local change.
        PraiseManager.getInstance().praise(topic.topicBase.topicId, null);
        this.setPraiseNum(topic.topicExtra.praiseNum);

        // The channel_feed_share event is sent only for a CommonControlActivity host and a topic
        // with a pindao, and it carries the channel, topic and current user ids.
        if (getContext() instanceof CommonControlActivity
                && topic != null && topic.topicBase != null
                && topic.topicExtra != null) {
            if (topic.topicExtra.pindao != null) {
                AccessReportManager.getBeaconReporter().reportPageEventProps(((CommonControlActivity) getContext()),
                        "channel_feed_share",
                        new AccessReportManager.PropertiesBuilder()
                                .addLong("channel_id", topic.topicExtra.pindao.pindaoId)
                                .addLong("feed_id", topic.topicBase.topicId)
                                .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                                .build());
            }
        }
    }

    /**
     * Returns true when it has handled the action, which stops the default handling; onClick
     * passes type 3 for a praise tap.
     */
    public interface ActionListener {
        boolean onAction(int type, View view, Topic topic);
    }
}
