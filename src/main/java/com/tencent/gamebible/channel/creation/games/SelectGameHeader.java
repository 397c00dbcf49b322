/*
 * Has the same structure as GameSectionHeader and inflates the same layout and title view.
 * FollowedGameSection uses this class, while the recommended and general sections use
 * GameSectionHeader. Its constructors chain the same way, so inflation happens once per instance
 * whichever constructor is used.
 */
package com.tencent.gamebible.channel.creation.games;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamebible.R;

public class SelectGameHeader extends OverlapLayout {
    public TextView titleView;

    public SelectGameHeader(Context context) {
        this(context, null);
    }

    public SelectGameHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectGameHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.h1, this);
        titleView = (TextView) findViewById(R.id.ct);
    }
}
