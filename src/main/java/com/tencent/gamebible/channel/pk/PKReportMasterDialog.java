/*
 * A dialog reporting yesterday's PK outcome. After construction, showYesterdayInfo fills the
 * result badge, points, rank, and today's opponent name and icon from a
 * TGetPindaoPKYesterdayInfoTipRsp. Tapping the rank opens the ranking list and tapping set-task
 * opens task setup for channelId, each then dismissing the dialog; close cancels it.
 */
package com.tencent.gamebible.channel.pk;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.channel.pk.ranking.ChannelPKRankingListActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKYesterdayInfoTipRsp;

import unnamed.ViewBinder2;

/**
 * PK战报对话框
 *
 */
public class PKReportMasterDialog extends ContentDialog {

    @Bind(R.id.a93)
    protected ImageView vVictoryChannelIcon;

    @Bind(R.id.ov)
    protected TextView vCurrentPoint;
    @Bind(R.id.oj)
    protected ChannelIconImageView channelIcon;

    @Bind(R.id.a94)
    protected TextView vCurrentRank;

    @Bind(R.id.a96)
    protected TextView vTodayOpponent;

    @Bind(R.id.a8l)
    protected View vSetTask;

    @Bind(R.id.a8m)
    protected View vClose;

    /**
     * The -1 default is always replaced in the constructor.
     */
    private long channelId = -1;

    public PKReportMasterDialog(Context context, long channelId) {
        super(context);
        setContentView(R.layout.lf);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView so the IDs can be found in the content.
        ViewBinder2.bind(this);
        this.channelId = channelId;
    }

    @OnClick(R.id.a94)
    protected void onCurrentRankClick(View v) {
        ChannelPKRankingListActivity.launch(getContext());
        dismiss();
    }

    @OnClick(R.id.a8l)
    protected void onSetTaskClick(View v) {
        // Uses the channel given to the constructor.
        PkSetTaskActivity.start(getContext(), channelId);
        dismiss();
    }

    @OnClick(R.id.a8m)
    protected void onCloseClick(View v) {
        cancel();
    }

    public void showYesterdayInfo(TGetPindaoPKYesterdayInfoTipRsp rsp) {
        // A null response leaves every view as the layout shows it.
        if (rsp != null) {
            // Results 2 and 3 share the lw image. Any value outside 0 to 3 keeps the layout's own
            // image.
            switch (rsp.result) {
                case 0:
                    vVictoryChannelIcon.setImageResource(R.drawable.ly);
                    break;
                case 1:
                    vVictoryChannelIcon.setImageResource(R.drawable.mc);
                    break;
                case 2:
                    vVictoryChannelIcon.setImageResource(R.drawable.lw);
                    break;
                case 3:
                    vVictoryChannelIcon.setImageResource(R.drawable.lw);
                    break;
            }
            // %1$d needs an integer type, so score and rank must be whole numbers; for example, a
            // score of 12 yields "昨日共获得12胜点".
            vCurrentPoint.setText(String.format("昨日共获得%1$d胜点", rsp.score));
            vCurrentRank.setText(String.format("目前排名第%1$d名", rsp.rank));
            vTodayOpponent.setText(rsp.pk_pindao_name);
            channelIcon.setAsyncImageUrl(rsp.pk_pindao_icon);
        }
    }

}
