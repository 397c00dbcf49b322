/*
 * Shows one PK pairing: both channels' names and masked icons, their scores as text and as a
 * ProgressView split, and a background chosen by a success flag. Every constructor calls
 * initViews, which inflates the layout into this view and caches the children the setters use.
 * setData and setScore are separate calls. setData stores the opponent channel id on the opponent
 * icon, so that a tap opens that channel's home page.
 */
package com.tencent.gamebible.channel.pk.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.pk.PKChannelIconImageView;
import com.tencent.gamebible.channel.pk.ResourceMaskTransformation;

public class PKProgressDetailView extends RelativeLayout implements View.OnClickListener {
    private ProgressView progressView;
    private TextView winPointTxt;
    private TextView pkWinPointTxt;

    private TextView pindaoNameTxt;
    private TextView pkPindaoNameTxt;

    private PKChannelIconImageView selfIcon;
    private PKChannelIconImageView opponentIcon;

    private LinearLayout resultBg;

    public PKProgressDetailView(Context context) {
        super(context);
        initViews();
    }

    public PKProgressDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PKProgressDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.ce,this,true);
        progressView = (ProgressView) findViewById(R.id.oe);
        winPointTxt = (TextView) findViewById(R.id.oa);
        pkWinPointTxt = (TextView) findViewById(R.id.ob);
        pindaoNameTxt = (TextView) findViewById(R.id.oh);
        pkPindaoNameTxt = (TextView) findViewById(R.id.ok);
        resultBg = (LinearLayout) findViewById(R.id.od);
        // Each icon uses the same drawable as its fail image, default image and mask source.
        ResourceMaskTransformation processor = new ResourceMaskTransformation(R.drawable.m0);
        selfIcon = (PKChannelIconImageView) findViewById(R.id.og);
        selfIcon.setAsyncFailImage(R.drawable.m0);
        selfIcon.setAsyncDefaultImage(R.drawable.m0);
        selfIcon.setImageProcessor(processor);
        ResourceMaskTransformation processor1 = new ResourceMaskTransformation(R.drawable.lv);
        opponentIcon = (PKChannelIconImageView) findViewById(R.id.oj);
        opponentIcon.setAsyncFailImage(R.drawable.lv);
        opponentIcon.setAsyncDefaultImage(R.drawable.lv);
        opponentIcon.setImageProcessor(processor1);
    }

    public void setScore(int winPoint, int pkWinPoint) {
        if (progressView != null && winPointTxt != null && pkWinPointTxt != null) {
            // Scores become text by string concatenation; ProgressView receives the raw values and
            // clamps negatives to 0.
            winPointTxt.setText("" + winPoint);
            pkWinPointTxt.setText(""+pkWinPoint);
            progressView.setProgress(winPoint, pkWinPoint);
        }
    }

    public void setData(String pindaoName, String pindaoIcon, String pkPindaoName, String pkpindaoIcon, boolean success, long pkPindaoId) {
        if (winPointTxt != null && pkWinPointTxt != null) {
            pindaoNameTxt.setText(pindaoName);
            pkPindaoNameTxt.setText(pkPindaoName);
        }

        if (selfIcon != null && opponentIcon != null) {
            selfIcon.setAsyncImage(pindaoIcon);
            opponentIcon.setAsyncImage(pkpindaoIcon);
            // The id is boxed to a Long tag; onClick casts it back, so the tag must stay a Long.
            opponentIcon.setTag(pkPindaoId);

            // The listener is this view itself, set again on every setData call.
            opponentIcon.setOnClickListener(this);
        }
        if (opponentIcon != null) {
            // The success flag picks one of two backgrounds for resultBg.
            if (success) {
                resultBg.setBackgroundResource(R.drawable.lu);
            } else {
                resultBg.setBackgroundResource(R.drawable.lt);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.oj:
                // Only the opponent icon id is handled; its tag holds the channel id set in
                // setData.
                long channelId = (Long)view.getTag();
                // Ids of 0 or below open nothing.
                if(channelId > 0){
                    ChannelHomeActivity.startChannel(getContext(),channelId);
                }
                break;
        }
    }
}
