/*
 * Shows a channel's live-broadcast booking card inside a container. loadBookInfo creates a loader
 * for the channel, shows the card at once if cached info is not closed, and asks the loader for
 * the program through bookInfoCallback. showLiveView inflates the card once, attaches it and
 * registers for ChannelLive events, and later calls refill the same view. fillHolder maps the
 * info's state to the visible buttons, icon, text and time range and tells the LiveShowListener
 * whether a show is displayed.
 */
package com.tencent.gamebible.channel.home.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import unnamed.TimeFormatUtils;

public class ChannelBookLiveViewHelper {


    /**
     * fillHolder reports true when info exists and is not closed, and false when the info is
     * closed or missing.
     */
    public interface LiveShowListener {
        void onLiveShowChanged(boolean isLiveShowing);
    }

    long channelId = 0;
    /**
     * Set to true by onDestroy and never reset by this class.
     */
    boolean detached = false;
    boolean dataLoaded = false;
    private LiveShowListener liveShowListener;

    Context mContext;

    private ViewGroup container;

    /**
     * A new loader is created on every loadBookInfo call; registerCallback uses it, so
     * loadBookInfo must run first.
     */
    ChannelBookLiveViewHelper2 bookLoader;
    /**
     * Null until the loader supplies info; while it is null, fillHolder hides the info layout and
     * reports no live show.
     */
    ChannelLiveBookInfo bookInfo;
    /**
     * The single inflated card, reused by every showLiveView call after the first inflation.
     */
    View liveView;


    public ChannelBookLiveViewHelper(Context context, ViewGroup container, long channelId, LiveShowListener liveShowListener) {
        this.mContext = context;
        this.channelId = channelId;
        this.container = container;
        this.liveShowListener = liveShowListener;
    }


    public void loadBookInfo() {
        bookLoader = new ChannelBookLiveViewHelper2(channelId);
        // Info the loader already holds is shown straight away, before any fetched result, unless
        // it is marked closed.
        bookInfo = bookLoader.getBookInfo();
        if (bookInfo != null) {
            if (!bookInfo.beClosed) {
                showLiveView();
            }
        }
        // registerCallback makes the same loadProgram call, so each loadBookInfo issues
        // loadProgram twice with this callback.
        bookLoader.loadProgram(bookInfoCallback);
        registerCallback();
    }

    /**
     * All four conditions must hold; a null liveView or a null bookInfo gives false.
     */
    public boolean isLiveShowing() {
        return (liveView != null && liveView.getVisibility() == View.VISIBLE
                && bookInfo != null && !bookInfo.beClosed);
    }


    final void showLiveView() {
        if (liveView == null) {
            // inflateView receives null here, so it builds a fresh view and holder and wires all
            // the click listeners.
            liveView = inflateView(liveView);
            // Without a container the card is still created and filled but never attached.
            if (container != null) {
                container.addView(liveView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                container.setVisibility(View.VISIBLE);
            }
            // Registration for ChannelLive codes 1 and 2 happens only with the first inflation;
            // onDestroy removes it.
            EventCenter.getInstance().register(eventListener, "ChannelLive", 1, 2);
        } else {
            // Refills the existing holder from the current bookInfo; the returned view is the same
            // object, so it is not stored again.
            inflateView(liveView);
        }
    }

    public void onDestroy() {
        detached = true;
        EventCenter.getInstance().unregister(eventListener);

    }

    //  view click callback
    private DebouncedClickListener operateClickListener = new SubscribeClickListener(this);

    //  book info message callback
    private ActivityRequestCallback<ChannelLiveBookInfo> bookInfoCallback = new BookInfoCallback(this, null);

    //  live message handler
    private EventReceiver eventListener = new LiveEventListener(this);


    /**
     * Needs bookLoader, which only loadBookInfo creates; calling this earlier throws a
     * NullPointerException.
     */
    public void registerCallback() {
        bookLoader.loadProgram(bookInfoCallback);
    }


    /**
     * Holds the card's child views, bound by ButterKnife in the constructor and stored as the
     * card's tag so refills skip the lookups.
     */
    public static class LiveBookHolder {
        @Bind(R.id.agz)
        RelativeLayout lWillLiveTimeLayout;
        @Bind(R.id.ah0)
        TextView lWillLiveTimeText;
        @Bind(R.id.ah1)
        RelativeLayout lLivingTimeLayout;
        @Bind(R.id.ah2)
        TextView lLivingTimeText;
        @Bind(R.id.ah3)
        TextView lLiveInfoAnchor;
        @Bind(R.id.ah4)
        TextView lLiveInfoDesc;
        @Bind(R.id.agw)
        ImageView liveStateIcon;
        @Bind(R.id.agx)
        TextView liveStateText;
        @Bind(R.id.agv)
        LinearLayout lLiveInfoLayout;
        @Bind(R.id.ah6)
        TextView lLiveOperateBtn;
        @Bind(R.id.ah5)
        TextView lLiveEnterBtn;
        @Bind(R.id.agy)
        ImageView lBtnCloseLabel;
        @Bind(R.id.ah8)
        TextView lLiveAreadyFollowBtn;

        public LiveBookHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null view means first use: the method inflates the layout, binds a holder, attaches
     * listeners and stores the holder as the tag. Otherwise the holder is read back from the tag,
     * so only views made here may be passed in.
     */
    public View inflateView(View view) {
        LiveBookHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.ol, null);
            holder = new LiveBookHolder(view);
            holder.lBtnCloseLabel.setOnClickListener(new CloseClickListener(ChannelBookLiveViewHelper.this));
            holder.lLiveOperateBtn.setOnClickListener(operateClickListener);
            // The subscribe button and the already-followed button share one listener, so a tap on
            // either reaches the same handler.
            holder.lLiveAreadyFollowBtn.setOnClickListener(operateClickListener);
            holder.lLiveEnterBtn.setOnClickListener(new LiveRoomClickListener(this));
            view.setTag(holder);
        } else {
            holder = (LiveBookHolder) view.getTag();
        }

        fillHolder(holder);

        return view;
    }


    /**
     * The listener is told about the state before the views change, and closed info counts as no
     * live show.
     */
    private void fillHolder(LiveBookHolder holder) {
        if (bookInfo != null) {

            if (liveShowListener != null) {
                liveShowListener.onLiveShowChanged(!bookInfo.beClosed);
            }

            if (bookInfo.beClosed) {
                holder.lLiveInfoLayout.setVisibility(View.GONE);
            } else {
                holder.lLiveInfoLayout.setVisibility(View.VISIBLE);
                // Without user info, the anchor text keeps whatever it showed before.
                if (bookInfo.userInfo != null) {
                    holder.lLiveInfoAnchor.setText(String.format("频道主 %s", bookInfo.userInfo.user_name));
                }
                holder.lLiveInfoDesc.setText(bookInfo.liveDes);

                // Example: a livestate of 1 (LIVE_SRART) shows the enter button and the live time
                // range. Any other value, including LIVE_WILL_START and LIVE_END, takes the
                // upcoming layout, whose time range is prefixed with a today label.
                if (bookInfo.livestate == ChannelLiveBookInfo.LIVE_SRART) {

                    holder.lLiveEnterBtn.setVisibility(View.VISIBLE);
                    holder.lLiveAreadyFollowBtn.setVisibility(View.GONE);
                    holder.lLiveOperateBtn.setVisibility(View.GONE);
                    holder.liveStateIcon.setImageResource(R.drawable.lh);
                    holder.liveStateText.setText(R.string.gn);

                    holder.lLivingTimeLayout.setVisibility(View.VISIBLE);
                    holder.lWillLiveTimeLayout.setVisibility(View.GONE);

                    // startTime and endTime are in seconds and are scaled to milliseconds for
                    // formatting; for example, 3600 becomes 3600000.
                    holder.lLivingTimeText.setText(String.format("%s - %s",
                            TimeFormatUtils.formatClockTime(bookInfo.startTime * 1000),
                            TimeFormatUtils.formatClockTime(bookInfo.endTime * 1000)));

                } else {
                    // isBook chooses between the already-followed button and the subscribe button;
                    // the enter button stays hidden until the show is live.
                    if (bookInfo.isBook) {

                        holder.lLiveEnterBtn.setVisibility(View.GONE);
                        holder.lLiveAreadyFollowBtn.setVisibility(View.VISIBLE);
                        holder.lLiveOperateBtn.setVisibility(View.GONE);
                    } else {

                        holder.lLiveEnterBtn.setVisibility(View.GONE);
                        holder.lLiveAreadyFollowBtn.setVisibility(View.GONE);
                        holder.lLiveOperateBtn.setVisibility(View.VISIBLE);
                    }
                    holder.liveStateIcon.setImageResource(R.drawable.lj);
                    holder.liveStateText.setText(R.string.gl);

                    holder.lLivingTimeLayout.setVisibility(View.GONE);
                    holder.lWillLiveTimeLayout.setVisibility(View.VISIBLE);
                    holder.lWillLiveTimeText.setText(String.format("今天 %s - %s",
                            TimeFormatUtils.formatClockTime(bookInfo.startTime * 1000),
                            TimeFormatUtils.formatClockTime(bookInfo.endTime * 1000)));

                }
            }
        } else {
            // Missing info hides the whole info layout and reports no live show.
            holder.lLiveInfoLayout.setVisibility(View.GONE);
            if (liveShowListener != null) {
                liveShowListener.onLiveShowChanged(false);
            }
        }
    }
}
