/*
 * Header for a punch rank list showing an avatar, a user name, a line with punch days and rank
 * where both numbers are colored, a medal tip, and a rank container that can be toggled. initView
 * finds each child once and hides the whole header, so a caller must make it visible. Each setter
 * updates a single child.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class PunchRankHeaderView extends RelativeLayout
{
    private AvatarImageView avatarView;
    private TextView userNameView;
    private TextView punchDaysView;
    private TextView medalTipsView;
    private LinearLayout rankContainer;

    public PunchRankHeaderView(Context context)
    {
        super(context);
        initView();
    }

    public PunchRankHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public PunchRankHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.ph, this, true);
        rankContainer = (LinearLayout)findViewById(R.id.ev);
        avatarView = (AvatarImageView)findViewById(R.id.oq);
        userNameView = (TextView)findViewById(R.id.j2);
        punchDaysView = (TextView)findViewById(R.id.aj6);
        medalTipsView = (TextView)findViewById(R.id.aj7);
        // The header starts GONE, and nothing in this class makes it visible again.
        setVisibility(View.GONE);
    }

    public void setAvatar(String imageUrl, int authenType)
    {
        avatarView.setAsyncImageUrl(imageUrl);
        avatarView.setVipIconLevel(authenType, 7);
    }

    public void setUserName(final String name)
    {
        userNameView.setText(name);
    }

    /**
     * Example: days 12 and rank 3 give "已坚持打卡 12 天 排名 3". The prefix is 6 chars, so days spans 6
     * to 8. The middle is 6 chars, so rank spans 14 to 15. Span lengths come from ""+days, which
     * matches how the format prints an int, including a minus sign.
     */
    public void setPunchDays(final int days, final int rank)
    {
        String str = String.format("%1$S%2$s%3$s%4$S", "已坚持打卡 ", days, " 天 排名 ", rank);
        SpannableString spannableString = new SpannableString(str);
        // Each range gets its own span object. Setting the same object again would move it rather
        // than add a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.l));
        int startIndex = "已坚持打卡 ".length();
        int endIndex = startIndex + ("" + days).length();
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, 33);
        startIndex = endIndex + " 天 排名 ".length();
        endIndex = startIndex + ("" + rank).length();
        foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.l));
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, 33);
        punchDaysView.setText(spannableString);
    }

    public void setGetMedalTips(final String tips)
    {
        medalTipsView.setText(tips);
    }

    /**
     * GONE also frees the container's space in the layout.
     */
    public void setRankVisible(boolean visible)
    {
        rankContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
