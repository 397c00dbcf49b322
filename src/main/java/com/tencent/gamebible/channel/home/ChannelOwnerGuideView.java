/*
 * Shows a guide card for channel owners, with text and two action buttons. initViews inflates the
 * layout, binds its views and wires the clicks. setChannelInfo starts a load for the channel id
 * through ChannelOwnerGuideModel with dataCallback, and setData fills the labels from a response.
 * Invite and strategy clicks act only once guideRsp is set, close hides the card and stores a
 * preference flag, and handled clicks are reported when the context is a CommonControlActivity.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TPindaoOwnerGuiderRsp;
import com.tencent.gamebible.share.share.ShareActivity;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.AccessReportManager;
import unnamed.NamedItem;
import unnamed.PreferenceHelper;
import unnamed.ViewBinder2;

public class ChannelOwnerGuideView extends LinearLayout implements View.OnClickListener {
    static final String TAG = ChannelOwnerGuideView.class.getSimpleName();

    @Bind(R.id.agk)
    TextView tvSuccessLabel;

    @Bind(R.id.ago)
    TextView tvInviteLabel;

    @Bind(R.id.agm)
    TextView tvStrategyLabel;

    @Bind(R.id.agp)
    Button btnInvite;

    @Bind(R.id.agn)
    Button btnViewStrategy;

    @Bind(R.id.sm)
    ImageView closeIcon;

    private ChannelOwnerGuideModel guidePresenter;
    private ChannelInfo channelInfo;
    private ActivityRequestCallback<TPindaoOwnerGuiderRsp> dataCallback = new ChannelOwnerGuideCallback(this, null);
    /**
     * None of this class's methods assigns it; onClick checks it for null before the invite or
     * strategy actions.
     */
    TPindaoOwnerGuiderRsp guideRsp;

    public ChannelOwnerGuideView(Context context) {
        super(context);
        initViews();
    }

    public ChannelOwnerGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before binding, and binding must finish
        // before listeners are set, or the bound fields would still be null.
        LayoutInflater.from(getContext()).inflate(R.layout.of, this);
        ViewBinder2.bind(this, this);
        guidePresenter = new ChannelOwnerGuideModel();
        closeIcon.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
        btnViewStrategy.setOnClickListener(this);
    }

    public static void setGuideShown(Context context, boolean shown) {
        SharedPreferences sp = PreferenceHelper.getCachePreferences(context);
        if (sp != null) {
            // commit writes synchronously; a null preferences object skips the write.
            sp.edit().putBoolean("SHOW_CHANNEL_OWNER_GUIDE", shown).commit();
        }
    }

    public void setData(TPindaoOwnerGuiderRsp data) {
        // A null response leaves the current texts unchanged.
        if (data != null) {
            tvSuccessLabel.setText(data.sGuider);
            tvInviteLabel.setText(data.sInviteTips);
            tvStrategyLabel.setText(data.sView);
            btnInvite.setText(data.sInviteHyperLink);
            btnViewStrategy.setText(data.sViewHyperLink);
        }
    }

    public void setChannelInfo(ChannelInfo channel) {
        this.channelInfo = channel;
        if (channel != null) {
            // A null channel is stored but starts no load, so guideRsp and the texts stay as they
            // were.
            guidePresenter.loadOwnerGuide(channel.channelId, dataCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sm:
                // Closing hides the view as GONE, so it takes no layout space, and stores false
                // under the guide preference key.
                setVisibility(GONE);
                setGuideShown(getContext(), false);
                if (getContext() instanceof CommonControlActivity) {
                    reportClick((CommonControlActivity) getContext(), "introducing_host_close_button");
                }
                break;
            case R.id.agp:
                // Sharing needs both the response, for the invite URL, and the channel, for name,
                // substract and icon; if either is missing, the click does nothing.
                if (guideRsp != null && channelInfo != null) {
                    ShareActivity.launchShare(getContext(), 1,
                            guideRsp.sInviteUrl, channelInfo.name, channelInfo.substract, channelInfo.icon);
                    if (getContext() instanceof CommonControlActivity) {
                        reportClick((CommonControlActivity) getContext(), "introducing_host_invite_friends_button");
                    }
                }
                break;
            case R.id.agn:
                if (guideRsp != null) {
                    WebViewActivity.launch(getContext(), guideRsp.sOwnerTeacherUrl);
                    if (getContext() instanceof CommonControlActivity) {
                        reportClick((CommonControlActivity) getContext(), "introducing_host_strategy_button");
                    }
                }
                break;
        }
    }

    public void reportClick(NamedItem object, String name) {
        // The activity is passed as the NamedItem page, and the event name is reported through the
        // beacon reporter.
        AccessReportManager.getBeaconReporter().reportPageEvent(object, name);
    }
}
