/*
 * Shows one user's card in a topic feed: avatar, nickname, certification badges, level icon,
 * optional medal, post time, signature, background image, location and summarised game choices.
 * Construction inflates the layout, binds the annotated fields and attaches one shared click
 * listener to the avatar, name, medal and add button. setData then copies a Topic into those views
 * and stops early at missing sections, so those views keep what an earlier call put there. setMode
 * has to be called before setData to change how choices beyond the third are shown.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.global.bean.topic.GameChoice;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPUA;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.ArrayList;

import unnamed.LogDispatcher;
import unnamed.TimeFormatUtils;
import unnamed.ViewBinder2;

public class TopicPalView extends FrameLayout {
    static final String TAG = TopicPalView.class.getSimpleName();

    @Bind(R.id.zi)
    GameBibleAsyncImageView ivBg;
    @Bind(R.id.zk)
    AvatarImageView ivUserIcon;
    @Bind(R.id.ak2)
    ImageView tvAuth;
    @Bind(R.id.ak3)
    ImageView tvAuthHead;
    @Bind(R.id.zl)
    TextView tvName;
    @Bind(R.id.a7i)
    ImageView ivLevel;
    @Bind(R.id.zx)
    TextView tvTime;
    @Bind(R.id.ak4)
    GameBibleAsyncImageView ivMedal;
    @Bind(R.id.ak_)
    TextView tvLocation;
    @Bind(R.id.ak5)
    TextView tvSign;
    @Bind(R.id.ak6)
    TextView tvItem1;
    @Bind(R.id.ak7)
    TextView tvItem2;
    @Bind(R.id.ak8)
    TextView tvItem3;
    @Bind(R.id.ak9)
    ViewGroup vgInfoContainer;
    @Bind(R.id.aka)
    View btnAdd;

    CopyIdDialog helper;
    /**
     * Holds the last topic passed to setData. It is stored before the validity checks, so it can
     * be null or incomplete.
     */
    Topic topic;

    /**
     * Choice display mode. With 1, choices after the third become extra rows in vgInfoContainer;
     * any other value leaves them out.
     */
    private int mode = 0;

    /**
     * A single PalClickListener built with this view, shared by the four clickable children wired
     * in initView.
     */
    private View.OnClickListener clickListener = new PalClickListener(this);

    public TopicPalView(Context context) {
        super(context);
        initView();
    }

    public TopicPalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflation and binding must come first, because every following line dereferences a bound
     * field.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.q3, this);
        ViewBinder2.bind(this, this);
        tvLocation.setEllipsize(TextUtils.TruncateAt.END);
        // Transparent drawables for the foreground, loading and failure states keep the background
        // area empty until the image arrives, or when loading fails.
        ivBg.setForeground(new ColorDrawable(0));
        ivBg.setAsyncDefaultImage(new ColorDrawable(0));
        ivBg.setAsyncFailImage(new ColorDrawable(0));
        // Of the eight radius values, only the third and fourth are non-zero, each 4dp converted
        // to pixels.
        RoundingConfig rounding = RoundingConfig.fromRadii(new float[] {
                0, 0,
                DisplayUtils.dpToPx(getContext(), 4), DisplayUtils.dpToPx(getContext(), 4),
                0, 0,
                0, 0
        });

        ivBg.setRoundingConfig(rounding);
        ivUserIcon.setOnClickListener(clickListener);
        tvName.setOnClickListener(clickListener);
        ivMedal.setOnClickListener(clickListener);
        btnAdd.setOnClickListener(clickListener);
    }

    public void setUserLevelVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden level icon takes no layout space.
        ivLevel.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setData(Topic topic) {
        this.topic = topic;
        // If the topic, its base or its extra part is missing, no view is touched.
        if (topic == null || topic.topicBase == null || topic.topicExtra == null) {
            return;
        }

        // A null user leaves the avatar and nickname from a previous bind in place.
        if (topic.topicBase.user != null) {
            // 头像
            ivUserIcon.loadImage(topic.topicBase.user.getUserIcon());
            // 昵称
            tvName.setText(topic.topicBase.user.getNickName());
            LogDispatcher.debug(TAG, "name:" + topic.topicBase.user.getNickName());
        }

        // 用户等级
        ivLevel.setImageDrawable(ChannelRankIcons.getRankIcon(getContext(), topic.topicExtra.userPindaoLevel));

        // The medal shows only for a non-zero medalId. The visibility checks skip setVisibility
        // when the view is already in the required state.
        if (topic.topicExtra.userMedalBriefInfo != null && topic.topicExtra.userMedalBriefInfo.medalId != 0) {
            if (ivMedal.getVisibility() != VISIBLE) {
                ivMedal.setVisibility(VISIBLE);
            }
            LogDispatcher.debug(TAG, "iconurl:" + topic.topicExtra.userMedalBriefInfo.iconUrl);
            ivMedal.loadImage(topic.topicExtra.userMedalBriefInfo.iconUrl);
        } else {
            if (ivMedal.getVisibility() != GONE) {
                ivMedal.setVisibility(GONE);
            }
        }

        // 分享的时间
        tvTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));

        // The time above multiplies publishTime by 1000L. The long literal keeps the product from
        // overflowing int: 1,500,000,000 becomes 1,500,000,000,000.
        TopicPUA pua = topic.topicBase.pua;
        // Without pua, the signature, background, location, certification and choices keep their
        // earlier values.
        if (pua == null) {
            return;
        }

        tvSign.setText(pua.sign);
        ivBg.loadImage(pua.feedBgUrl);

        // 地点
        String location = pua.address;
        LogDispatcher.debug(TAG, "location:" + location);
        // A null or empty address hides the location row instead of showing blank text.
        if (!TextUtils.isEmpty(location)) {
            tvLocation.setText(location);
            if (tvLocation.getVisibility() != VISIBLE) {
                tvLocation.setVisibility(VISIBLE);
            }
        } else {
            if (tvLocation.getVisibility() != GONE) {
                tvLocation.setVisibility(GONE);
            }
        }

        // 认证信息
        setupAuth(pua.authTypeList);

        // 内容信息
        if (pua.gameFileChoices != null) {
            // When gameFileChoices is null, the three item rows keep their previous text and
            // visibility.
            setupInfoItems(pua);
        }
    }

    /**
     * Scans for codes 1, 2 and 3, ignoring any others. The highest code found sets the badge, name
     * colour, avatar ring and head badge; a null, empty or unmatched list resets to defaults.
     * Example: [1, 3] sets hasUp and hasJ, so the code 3 branch wins.
     */
    private void setupAuth(ArrayList<Integer> authList) {
        LogDispatcher.debug(TAG, "auth:" + authList);
        if (authList != null && authList.size() > 0) {
            boolean hasUp = false;
            boolean hasV = false;
            boolean hasJ = false;
            for (int i = 0; i < authList.size(); i ++) {
                // Each element is unboxed for the switch, so a null element throws
                // NullPointerException.
                switch (authList.get(i)) {
                    case 1:
                        hasUp = true;
                        break;
                    case 2:
                        hasV = true;
                        break;
                    case 3:
                        hasJ = true;
                        break;
                }
            }

            // 认证类型优先级：3 > 2 > 1
            if (hasJ) {
                tvAuth.setImageResource(R.drawable.oq);
                tvName.setTextColor(0xfff18beb);
                // The avatar ring uses the same colour as the name and is 2dp wide.
                ivUserIcon.updateRounding(0xfff18beb, DisplayUtils.dpToPx(getContext(), 2));
                tvAuthHead.setImageResource(R.drawable.os);
            } else if (hasV) {
                tvAuth.setImageResource(R.drawable.op);
                tvName.setTextColor(0xfff6b251);
                ivUserIcon.updateRounding(0xfff6b251, DisplayUtils.dpToPx(getContext(), 2));
                tvAuthHead.setImageResource(R.drawable.or);
            } else if (hasUp) {
                tvAuth.setImageResource(R.drawable.ot);
                tvName.setTextColor(0xff4cbeff);
                ivUserIcon.updateRounding(0xff4cbeff, DisplayUtils.dpToPx(getContext(), 2));
                // Code 1 has no head badge, so this clears any head badge left by an earlier
                // topic.
                tvAuthHead.setImageDrawable(null);
            } else {
                resetAuth();
            }

        } else {
            resetAuth();
        }
    }

    /**
     * Restores the uncertified look: no badges, the default name colour from resources and a white
     * 2dp avatar ring.
     */
    private void resetAuth() {
        tvAuth.setImageDrawable(null);
        resetPlaceholder();
        tvName.setTextColor(getResources().getColor(R.color.n));
        ivUserIcon.updateRounding(0xffffffff, DisplayUtils.dpToPx(getContext(), 2));
        tvAuthHead.setImageDrawable(null);
    }

    private void resetPlaceholder() {
    }

    public void setMode(int mode) {
        // Only setupInfoItems reads this, so the change shows on the next setData.
        this.mode = mode;
    }

    /**
     * Fills the three fixed rows from the first three choices and hides unused rows. In mode 1 it
     * also appends rows for the remaining choices to vgInfoContainer.
     */
    private void setupInfoItems(TopicPUA pua) {
        TextView[] views = new TextView[] {
           tvItem1, tvItem2, tvItem3
        };

        TextView lastItem = null;
        int i = 0;
        // i lives outside the loop because its final value, the number of rows filled (0 to 3),
        // picks the branch below.
        for (i = 0; i < pua.gameFileChoices.size() && i < views.length; i ++) {
            GameChoice choice = pua.gameFileChoices.get(i);
            TextView tv = views[i];
            // Clears any width cap from an earlier bind, since the row picked as lastItem can
            // differ between topics.
            tv.setMaxWidth(Integer.MAX_VALUE);
            lastItem = tv;

            String text = formatChoice(choice);

            LogDispatcher.debug(TAG, "text:" + text);
            tv.setText(Html.fromHtml(text));

            if (tv.getVisibility() != VISIBLE) {
                tv.setVisibility(VISIBLE);
            }
        }

        // The container is cleared on every call, so rows from a previous topic never remain. With
        // fewer than three choices it stays empty.
        vgInfoContainer.removeAllViews();
        // Example: two choices leave i at 2, so only tvItem3 is hidden. With three or more, i is 3
        // and all fixed rows stay visible.
        if (i < 3) {
            for (; i < 3; i ++) {
                TextView tv = views[i];
                if (tv.getVisibility() != GONE) {
                    tv.setVisibility(GONE);
                }
            }
        } else if (mode == 1) {
            vgInfoContainer.removeAllViews();

            // Continues from index 3, so choices four onward become new 14sp rows. With exactly
            // three choices, nothing is added.
            for (; i < pua.gameFileChoices.size(); i ++) {
                TextView tv = new TextView(getContext());
                // The last appended row replaces tvItem3 as lastItem, so the width cap below lands
                // on it.
                lastItem = tv;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(getContext().getResources().getColor(R.color.n));
                tv.setText(Html.fromHtml(formatChoice(pua.gameFileChoices.get(i))));
                vgInfoContainer.addView(tv);
            }
        }

        // 有位置描述时，减小lastItem的最大宽度
        if (!TextUtils.isEmpty(pua.address) && lastItem != null) {
            // lastItem is null when there are no choices. Dynamic rows are created fresh, so only
            // the fixed rows need the reset done in the first loop.
            lastItem.setMaxWidth(DisplayUtils.dpToPx(getContext(), 250));
        }

    }

    /**
     * Builds the HTML for one row: the group name, a full-width colon, then the selected values
     * joined by '、' in grey. groupInput is used instead when choiceList is null or empty. Example:
     * group A with [x, y] gives A：<font color="#999999">x、y</font>.
     */
    private String formatChoice(GameChoice choice) {
        String text;
        if (choice.choiceList != null && choice.choiceList.size() > 0) {

            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < choice.choiceList.size(); j ++) {
                // The separator is skipped after the last element, so the joined text has no
                // trailing '、'.
                if (j == choice.choiceList.size() - 1) {
                    sb.append(choice.choiceList.get(j));
                } else {
                    sb.append(choice.choiceList.get(j)).append("、");
                }
            }
            text = sb.toString();

        } else {
            text = choice.groupInput;
        }
        return choice.groupName + "：<font color=\"#999999\">" + text + "</font>";
    }
}
