package com.tencent.gamebible.channel.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.login.LoginManager;

import unnamed.LegacyLog;
import unnamed.PreferenceHelper;
import unnamed.TimeFormatUtils;

/**
 * Controls the channel statistics entrance on the channel home page. Creation unbinds the view,
 * builds the two models and runs refreshEntrance. That method loads statistics only when there is
 * no cached channel info, or when the current user is the creator and has not closed the entrance
 * today. StatisticsEntranceCallback then either fills the panels through getHost and
 * setPeopleCount or unbinds the view. Closing records a per-user, per-channel timestamp that
 * suppresses reloading until the day changes.
 */
public class ChannelStatisticsEntranceController extends BaseViewFragment
{

    private ImageView closeButton;

    private TextView last7DaysLabelView;

    private TextView last7DaysUnitView;

    /**
     * These three views are null until getHost inflates the layout. StatisticsEntranceCallback
     * fills them only after calling getHost.
     */
    TextView last7DaysCountView;

    TextView lastDayCountView;

    TextView lastDayRankView;

    private TextView lastDayLabelView;

    private ChannelStatisticsModel statisticsRequester;

    /**
     * Read by the click listeners when they open the statistics screens.
     */
    long channelId;

    private ChannelInfoModel channelInfoManager;

    /**
     * Guards getHost so the layout is inflated and listeners are attached only once.
     */
    private boolean viewsCreated;

    public ChannelStatisticsEntranceController(long channelId)
    {
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2()
    {
        super.onCreate2();
        // The callback and the close listener use this same call to drop the entrance.
        bindView((View) null);
        channelInfoManager = new ChannelInfoModel();
        statisticsRequester = new ChannelStatisticsModel();
        // The models must exist before this runs, because refreshEntrance uses both.
        refreshEntrance();
    }

    /**
     * Inflates the layout and wires both panels and the close button on the first call. Later
     * calls do nothing.
     */
    final void getHost()
    {
        if (!viewsCreated)
        {
            viewsCreated = true;
            inflateView(R.layout.oq);
            View last7DaysView = findView(R.id.ai1);
            last7DaysCountView = (TextView) last7DaysView.findViewById(R.id.y1);
            last7DaysLabelView = (TextView) last7DaysView.findViewById(R.id.y2);
            last7DaysLabelView.setText(R.string.h6);
            last7DaysUnitView = (TextView) last7DaysView.findViewById(R.id.y3);
            last7DaysUnitView.setText(R.string.h7);

            last7DaysView.setOnClickListener(new ChannelDataViewClickListener(this));

            View lastDayView = findView(R.id.ai2);
            lastDayCountView = (TextView) lastDayView.findViewById(R.id.y1);
            lastDayLabelView = (TextView) lastDayView.findViewById(R.id.y2);
            lastDayLabelView.setText(R.string.h8);
            lastDayRankView = (TextView) lastDayView.findViewById(R.id.y3);

            lastDayView.setOnClickListener(new ChannelAddedMemberRankClickListener(this));

            closeButton = (ImageView) findView(R.id.sm);
            closeButton.setOnClickListener(new StatisticsEntranceCloseListener(this));
        }

    }

    void saveCloseTime(long time)
    {
        // Stored in the current user's preferences under a key that includes the channel id, so
        // closing one channel's entrance leaves the others alone.
        PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), LoginManager.getInstance().getCurrentUserId()).edit()
                .putLong("last_close_statis_entrance_" + channelId, time).apply();
    }

    private long getCloseTime()
    {
        // Returns 0 when no close time has been saved for this channel.
        return PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), LoginManager.getInstance().getCurrentUserId()).getLong("last_close_statis_entrance_" + channelId, 0);
    }

    void setPeopleCount(TextView view, int count)
    {
        SpannableString countString = new SpannableString(String.format("%d人", count));
        // The span covers every character but the last. For example, count 128 gives "128人" with
        // length 4, so "128" is shown at 35dip and "人" keeps the default size.
        countString.setSpan(new AbsoluteSizeSpan(35, true), 0, countString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(countString);
    }

    @Override
    public void startRefresh()
    {
        // Runs the same visibility check and load as creation.
        refreshEntrance();
    }

    private void refreshEntrance()
    {
        ChannelInfo channelInfo = channelInfoManager.getChannelInfo(channelId);

        long lastCloseTime = getCloseTime();
        boolean isChannelCreator = channelInfo != null && channelInfo.creatorUid == LoginManager.getInstance().getCurrentUserId();
        boolean isClosedToday = TimeFormatUtils.isSameDay(lastCloseTime, System.currentTimeMillis());
        // Missing cached info is treated as worth a request. The server's iIfShow flag then
        // decides whether the entrance appears.
        if (channelInfo == null || (isChannelCreator && !isClosedToday))
        {
            LegacyLog.info("ChannelStatisticsEntranceController", "valid channel creator or no channel info cache ,start to load statistics summary.");
            // The controller is passed twice: once as the view owner and once as the Finishable
            // for the callback.
            statisticsRequester.loadStatistics(channelId, new StatisticsEntranceCallback(this, this));
        }
        else
        {
            // Only reached with non-null channelInfo, since the condition above covers null, so
            // reading creatorUid here is safe from a null reference.
            LegacyLog.info("ChannelStatisticsEntranceController", "not valid channel creator [ creator:" + channelInfo.creatorUid + ",currentUid:" + LoginManager.getInstance().getCurrentUserId() + ",closeToday:" + isClosedToday + "]");
        }

    }
}
