/*
 * Opens the punch UI for one channel: a dialog for regular punch channels and a submit panel for
 * one-key punch channels. Each is created on first use and then reused. Opening the dialog also
 * flips per-channel preference flags once. An instance is bound to one Activity and one
 * ChannelInfo.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.view.View;

import com.tencent.gamebible.channel.punch.PunchCardDialog;

public class PunchCardHelper {
    static final String TAG = PunchCardHelper.class.getSimpleName();
    private PunchCardDialog punchCardDialog = null;
    private com.tencent.gamebible.channel.punch.PunchCardHelper punchDialogView;
    private Activity activity;
    private ChannelInfo channelInfo;
    private long channelId;
    /**
     * Copied from channelInfo at construction. If it is 0, showPunchCardDialog reads
     * channelInfo.puchLimit again at call time.
     */
    private int punchLimit;

    public PunchCardHelper(Activity activity, ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        this.activity = activity;
        this.channelId = channelInfo.channelId;
        this.punchLimit = channelInfo.puchLimit;
    }

    public void showPunchCardDialog(PunchCardDialog.PunchSuccessListener listener) {
        showDialog(channelInfo.unit, punchLimit != 0 ? punchLimit : channelInfo.puchLimit, listener);
        markPunchGuideShown();
    }

    private void showDialog(String unit, int punchLimit, PunchCardDialog.PunchSuccessListener listener) {
        // Built once, so the unit and listener from the first call stay in effect. Only the limit
        // is updated on each show.
        if (punchCardDialog == null) {
            punchCardDialog = new PunchCardDialog(activity, channelId, unit, listener);
        }
        punchCardDialog.setPunchLimit(punchLimit);
        punchCardDialog.show();
    }

    public void showPunchView(View view, PunchCardDialog.PunchSuccessListener listener) {
        showPunchPanel(view, listener);
    }

    private void showPunchPanel(View view, PunchCardDialog.PunchSuccessListener listener) {
        // Built once around the first view and listener. Later calls only submit again.
        if (punchDialogView == null) {
            punchDialogView = new com.tencent.gamebible.channel.punch.PunchCardHelper(activity, view, null, channelId, listener);
        }
        punchDialogView.submitPunch();
    }

    /**
     * Runs once per channel. While the punch flag under "key" plus the channel id (for example
     * key42) is true or absent, it sets the clock flag true and the punch flag false, so later
     * calls skip it.
     */
    private void markPunchGuideShown() {
        if (ChannelPunchPrefs.getPunchPrefs(activity).getBoolean("key" + channelId, true)) {
            ChannelPunchPrefs.getClockPrefs(activity).edit().putBoolean("key" + channelId, true).apply();
            ChannelPunchPrefs.getPunchPrefs(activity).edit().putBoolean("key" + channelId, false).apply();
        }
    }
}
