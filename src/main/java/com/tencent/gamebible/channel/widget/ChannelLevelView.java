/*
 * Compound view that shows a channel level as text such as "Lv5", an optional description line,
 * and a badge background picked from the level's range. Every constructor inflates the layout into
 * this view, and setLevel updates all three parts together.
 */
package com.tencent.gamebible.channel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;

public class ChannelLevelView extends LinearLayout {

    private TextView levelText;
    private TextView descText;
    private LinearLayout levelBadge;

    public ChannelLevelView(Context context) {
        super(context);
        initViews();
    }

    public ChannelLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChannelLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout and returns the root itself, so
        // levelBadge is this LinearLayout and not a child view.
        levelBadge = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.c8, this);
        levelText = (TextView) findViewById(R.id.ns);
        descText = (TextView) findViewById(R.id.nt);
    }

    public void setLevel(int level, String desc) {
        // Level 5 prints as "Lv5". There is no range check, so 0 or a negative level prints as
        // given.
        levelText.setText(String.format("Lv%1$d", level));

        // A null or empty description hides the line with GONE, so it takes up no space.
        if (!TextUtils.isEmpty(desc)) {
            descText.setVisibility(VISIBLE);
            descText.setText(desc);
        } else {
            descText.setVisibility(GONE);
        }
        // Levels 1 to 4 and any value outside 1 to 12, such as 0 or 13, share the first
        // background; 5 to 8 and 9 to 12 each get their own.
        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
                levelBadge.setBackgroundResource(R.drawable.bf);
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                levelBadge.setBackgroundResource(R.drawable.bg);
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                levelBadge.setBackgroundResource(R.drawable.bd);
                break;

            default:
                levelBadge.setBackgroundResource(R.drawable.bf);
                break;
        }
    }
}
