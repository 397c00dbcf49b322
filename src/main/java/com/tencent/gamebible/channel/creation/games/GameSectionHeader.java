/*
 * A list header that inflates a layout into itself and exposes the title TextView, so sections can
 * set or hide the title. The one- and two-argument constructors chain to the three-argument one,
 * so inflation happens once per instance whichever constructor is used. The layout is inflated
 * through the application context from ComponentContext rather than the context passed in.
 */
package com.tencent.gamebible.channel.creation.games;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamebible.R;

public class GameSectionHeader extends OverlapLayout {
    public TextView titleView;

    public GameSectionHeader(Context context) {
        this(context, null);
    }

    public GameSectionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameSectionHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.h1, this);
        titleView = (TextView) findViewById(R.id.ct);
    }
}
