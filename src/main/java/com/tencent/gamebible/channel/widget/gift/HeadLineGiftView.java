/*
 * Headline gift widget. It inflates its layout, binds the gift image and the ticker, wraps them in
 * a presenter, and makes the whole view a debounced click target that sends a gift for topicId.
 * Callers set the topic and the starting count. On detach the presenter is marked exhausted, so
 * late send results stop changing the count.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.tickerview.TickerView;

public class HeadLineGiftView extends LinearLayout {

    @Bind(R.id.x9)  GiftShowImageView hlGiftImg;
    @Bind(R.id.x_)  TickerView hlGiftNum;

    HeadLineGiftPresenter giftController;
    /**
     * Read at click time, so it can be set after construction; while it is 0, a click only plays
     * the bounce.
     */
    long topicId;

    public HeadLineGiftView(Context context) {
        this(context, null);
    }

    public HeadLineGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLineGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        giftController.markExhausted();

        super.onDetachedFromWindow();
    }

    public void setGiftNum(int giftNum, boolean animated) {
        if (hlGiftNum != null) {
            hlGiftNum.setText(String.valueOf(giftNum), animated);
        }
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    private void initView() {
        // Binding must happen before the presenter is created, because the presenter takes the
        // bound views.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.fs, this));
        giftController = new HeadLineGiftPresenter(hlGiftImg, hlGiftNum);
        setOnClickListener(new HeadLineGiftClickListener(this));

        // The ticker starts at 0 until setGiftNum supplies the real count.
        hlGiftNum.setText(String.valueOf(0));
    }
}
