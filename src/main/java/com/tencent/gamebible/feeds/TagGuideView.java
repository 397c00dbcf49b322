/*
 * Guide tag view that inflates its layout into itself and binds its four children during
 * construction, so the fields are ready as soon as the view exists.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;

import unnamed.ViewBinder2;

/**
 * 引导标签
 */
@Deprecated
public class TagGuideView extends LinearLayout {

    /**
     * The only public field, so code outside the feeds package can reach this layout directly.
     */
    @Bind(R.id.aej) public RelativeLayout tagGuideLayout;
    @Bind(R.id.ael) ImageView tagGuideType;
    @Bind(R.id.aem) TextView tagGuideText;
    @Bind(R.id.aen) ImageView tagGuidePart;

    public TagGuideView(Context context) {
        super(context);
        initView();
    }

    public TagGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.nt, this);
        // Runs right after inflation, since the fields can only be found in the inflated layout.
        ViewBinder2.bind(this, this);
    }
}
