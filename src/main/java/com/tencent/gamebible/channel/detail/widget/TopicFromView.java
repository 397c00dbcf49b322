/*
 * Shows the channel a topic comes from, with the channel's name and icon. The constructors inflate
 * the layout, ButterKnife fills the two bound fields, and setChannelInfo then sets their content.
 */
package com.tencent.gamebible.channel.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class TopicFromView extends RelativeLayout {
    @Bind(R.id.fo)
    TextView tvChannelName;
    @Bind(R.id.af_)
    ChannelIconImageView channelIcon;

    public TopicFromView(Context context) {
        super(context);
        initView();
    }

    public TopicFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicFromView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.o2, this);
        // Binding must follow the inflate, because the views are looked up among this view's new
        // children.
        ButterKnife.bind(this, this);
    }

    /**
     * type is not read; the icon URL is handed to channelIcon as given.
     */
    public void setChannelInfo(String channelName,String iconUrl,int type){
        tvChannelName.setText(channelName);
        channelIcon.setAsyncImageUrl(iconUrl);
    }
}
