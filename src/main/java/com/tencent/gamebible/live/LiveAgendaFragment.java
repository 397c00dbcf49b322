/*
 * Shows the live-broadcast schedule from the shared AgendaManager as a RecyclerView list of
 * header, session and empty rows. onCreateView builds the views and calls initAgenda, which
 * registers agendaListener, takes any cached AgendaData and requests a fresh copy only when none
 * exists. Each onDataLoaded then replaces schedule and redraws the whole list unless paused.
 * Reserve taps go to AgendaManager.subscribeProgram, whose result arrives in BookCallback and
 * redraws only the matching visible row. A refresh view appears when schedule.isTodayEnded is set,
 * and a landscape-only view follows the orientation.
 */
package com.tencent.gamebible.live;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.live.agenda.AgendaBaseBean;
import com.tencent.gamebible.live.agenda.AgendaData;
import com.tencent.gamebible.live.agenda.AgendaHeaderBean;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.live.agenda.AgendaManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ConditionalLog;

public class LiveAgendaFragment extends Fragment implements View.OnClickListener {

    static final String TAG = LiveAgendaFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    AgendaAdapter adapter;
    /**
     * Agenda the adapter reads from; while it is null the list shows a single empty row.
     */
    AgendaData schedule;
    /**
     * While true, updates from AgendaManager are dropped, not queued. Set in onDestroy() and cleared only
     * when the view is rebuilt.
     */
    boolean paused = false;
    private View landscapeView;
    private View refreshView;

    public LiveAgendaFragment() {
        paused = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        paused = false;
        View rootView = inflater.inflate(R.layout.ie, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.a1v);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        landscapeView = rootView.findViewById(R.id.a1t);
        refreshView = rootView.findViewById(R.id.a1u);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks again for the agenda of the current TV id; the answer arrives through
                // agendaListener, not here.
                AgendaManager.getInstance().requestAgenda(LiveManager.getInstance().getTvId());
            }
        });
        // refreshView must already be found here, because updateRefreshButton inside initAgenda
        // changes its visibility.
        initAgenda();
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks every ancestor not to intercept this gesture, so an enclosing scroller does
                // not take over the list's scrolling; returning false leaves the event for the
                // RecyclerView itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Sets the initial visibility of the landscape-only view; onConfigurationChanged keeps it
        // in step later.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView.setVisibility(View.VISIBLE);
        } else {
            landscapeView.setVisibility(View.GONE);
        }
        return rootView;
    }

    private void initAgenda() {
        // The listener is registered before the cached data is read, so a load that completes
        // after this read still reaches the fragment.
        AgendaManager.getInstance().addAgendaListener(agendaListener);
        schedule = AgendaManager.getInstance().getAgendaData();
        adapter = new AgendaAdapter();
        recyclerView.setAdapter(adapter);
        // Only a missing agenda triggers a request; cached data is shown as it is until a listener
        // update or a refresh tap.
        if (null == schedule) {
            AgendaManager.getInstance().requestAgenda(LiveManager.getInstance().getTvId());
        }
        updateRefreshButton();
    }

    /**
     * Shows the refresh view only when an agenda exists and its isTodayEnded flag is set; a null
     * schedule hides it. Called after every data change.
     */
    final void updateRefreshButton() {
        if(schedule != null && schedule.isTodayEnded) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Target of taps on the empty row, since EmptyViewHolder registers the fragment itself as that
     * row's listener; it re-requests the agenda for the current TV id.
     */
    @Override
    public void onClick(View v) {
        AgendaManager.getInstance().requestAgenda(LiveManager.getInstance().getTvId());
    }

    /**
     * Runs when the configuration changes without this view being rebuilt, so the landscape view's
     * visibility is set here as well as in onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConditionalLog.debug(TAG, "onConfigurationChanged");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView.setVisibility(View.VISIBLE);
        } else {
            landscapeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        paused = true;
        super.onDestroy();
    }

    /**
     * Common base so the adapter can bind any row through bind(item); each subclass casts item to
     * the bean type its row shows.
     */
    private abstract class AgendaViewHolder extends RecyclerView.ViewHolder {
        public AgendaViewHolder(View itemView) {
            super(itemView);
        }
        abstract void bind(AgendaBaseBean item);
    }

    private class HeaderViewHolder extends AgendaViewHolder {

        private TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.a1w);
        }

        @Override
        void bind(AgendaBaseBean item) {
            titleText.setText(((AgendaHeaderBean)item).title);
            // Both branches set the right-hand drawable, so a recycled header never keeps the icon
            // of a previous date.
            if (((AgendaHeaderBean)item).date == AgendaHeaderBean.AgendaDate.today) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vn, 0);
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vo, 0);
            }
        }
    }

    private class EmptyViewHolder extends AgendaViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // The whole empty row is clickable and routes to the fragment's onClick, which retries
            // loading the agenda.
            itemView.setOnClickListener(LiveAgendaFragment.this);
        }

        @Override
        void bind(AgendaBaseBean item) {}
    }
    private class SessionViewHolder extends AgendaViewHolder implements View.OnClickListener {

        private AvatarImageView avatarView;
        private TextView nameText;
        private TextView timeText;
        private TextView titleText;
        private View divider;
        private Button reserveButton;

        public SessionViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.a1x);
            avatarView = (AvatarImageView) itemView.findViewById(R.id.a1z);
            divider = itemView.findViewById(R.id.a1y);
            nameText = (TextView) itemView.findViewById(R.id.a20);
            titleText = (TextView) itemView.findViewById(R.id.a21);
            reserveButton = (Button) itemView.findViewById(R.id.a22);
            // The holder itself listens to the avatar, name and reserve button; onClick tells them
            // apart by view id.
            reserveButton.setOnClickListener(this);
            avatarView.setOnClickListener(this);
            nameText.setOnClickListener(this);
        }

        @Override
        void bind(AgendaBaseBean item) {
            AgendaItem sessionItem = (AgendaItem)item;
            avatarView.setAvatarUrl(sessionItem.userInfo.userIcon);
            avatarView.setVipIconLevel(sessionItem.userInfo.authenType, 5);
            nameText.setText(sessionItem.userInfo.nickName);
            titleText.setText(sessionItem.name);
            // Both views carry the user id as their tag, which onClick unboxes to open that user's
            // personal page.
            avatarView.setTag(sessionItem.userInfo.userId);
            nameText.setTag(sessionItem.userInfo.userId);
            bindLiveState(sessionItem.isLive, sessionItem.startTime);
            setDividerVisible(sessionItem.isLastOfDay);
            // Live sessions hide the reserve button; otherwise text, style and background are set
            // in both subscription branches, so recycled rows don't keep a previous row's look.
            if (sessionItem.isLive) {
                reserveButton.setVisibility(View.GONE);
            } else {
                reserveButton.setVisibility(View.VISIBLE);
                if (!sessionItem.isSubscribed) {
                    reserveButton.setText("预约");
                    reserveButton.setTextAppearance(getActivity(), R.style.k0);
                    reserveButton.setBackgroundResource(R.drawable.bs);
                } else {
                    reserveButton.setText("已预约");
                    reserveButton.setTextAppearance(getActivity(), R.style.k2);
                    reserveButton.setBackgroundResource(R.drawable.bt);
                }
                // The item is kept as the button's tag so a tap knows which session to toggle.
                reserveButton.setTag(sessionItem);
            }
        }

        private void setDividerVisible(boolean isLastOfDay) {
            if (isLastOfDay) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Live rows read LIVE in bold, with time, name and title selected; other rows show the
         * start time and clear all three flags. Typeface.create with NORMAL strips the bold a
         * recycled live row may have left.
         */
        private void bindLiveState(boolean isLive, long time) {
            if (isLive) {
                timeText.setText("LIVE");
                timeText.setSelected(true);
                timeText.setTypeface(timeText.getTypeface(), Typeface.BOLD);
                nameText.setSelected(true);
                titleText.setSelected(true);
            } else {
                timeText.setText(formatTime(time));
                timeText.setSelected(false);
                timeText.setTypeface(Typeface.create(timeText.getTypeface(), Typeface.NORMAL));
                nameText.setSelected(false);
                titleText.setSelected(false);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.a1z:
                case R.id.a20:
                    // The tag is the boxed long set in bind, so this cast unboxes it.
                    long userId = (long) v.getTag();
                    PersonalCenterActivity.start(getActivity(), userId);
                    break;
                case R.id.a22:
                    // Taps for which isFastClick(500) returns true are dropped before any request
                    // is sent.
                    if (InputMethodUtils.isFastClick(500)) {
                        break;
                    }
                    Object object = v.getTag();
                    if (null != object && object instanceof AgendaItem) {
                        AgendaItem item = (AgendaItem) object;
                        // Sends the opposite of the current state, so a subscribed item asks to
                        // unsubscribe and an unsubscribed one to subscribe; the outcome comes back
                        // in bookCallback.
                        AgendaManager.getInstance().subscribeProgram(!item.isSubscribed, item.id, bookCallback);
                    }
                    break;
            }
        }
    }
    /**
     * Turns schedule into rows: view type 1 is the empty row, 2 a header, and any other value a
     * session.
     */
    class AgendaAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAgendaViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((AgendaViewHolder) holder, position);
        }

        public AgendaViewHolder createAgendaViewHolder(ViewGroup parent, int viewType) {
            ConditionalLog.debug(TAG, "onCreateViewHolder viewType:" + viewType);
            AgendaViewHolder holder = null;
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.id, parent, false);
                holder = new EmptyViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(2130903378, parent, false);
                holder = new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ig, parent, false);
                holder = new SessionViewHolder(view);
            }
            return holder;
        }

        public void bindItem(AgendaViewHolder holder, int position) {
            // Every known holder type binds the same way; a holder of any other type is left
            // unbound.
            if (holder instanceof EmptyViewHolder){
                holder.bind(getItem(position));
            } else if (holder instanceof HeaderViewHolder) {
                holder.bind(getItem(position));
            } else if (holder instanceof SessionViewHolder) {
                holder.bind(getItem(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            AgendaBaseBean item = getItem(position);
            // A missing item maps to type 1, the empty row. Example: with schedule null,
            // getItemCount gives 1 and getItem(0) gives null, so position 0 becomes type 1 and
            // gets an EmptyViewHolder.
            return item != null ? item.type : 1;
        }

        @Override
        public int getItemCount() {
            // A null schedule still yields one row so the empty row can show; a loaded schedule
            // with no items yields zero rows, and nothing is drawn.
            return schedule != null ? schedule.items.size() : 1;
        }

        public AgendaBaseBean getItem(int position) {
            // Positions at or past the end of items, or any position while schedule is null, give
            // null instead of throwing.
            return (null != schedule && schedule.items.size() > position) ? schedule.items.get(position) : null;
        }
    }

    /**
     * Treats time as seconds since the epoch, scales it to milliseconds and prints 24-hour HH:mm
     * in the device's default time zone. Example: 3600 becomes 3,600,000 ms, which prints 01:00 in
     * UTC or 09:00 in UTC+8.
     */
    private static String formatTime(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    /**
     * One instance is shared by every session row as the completion callback for subscribe and
     * unsubscribe requests.
     */
    private ActivityRequestCallback<Long> bookCallback = new BookCallback();

    private class BookCallback extends ActivityRequestCallback<Long> {

        BookCallback() {
            super(null);
        }

        /**
         * obj is compared with session ids, so it names the program whose subscription changed.
         * Only the visible range is scanned, and the first session with that id is rebound through
         * notifyItemChanged; rows off screen pick up the current fields when they are next bound.
         */
        @Override
        protected void handleResult(int seqNo, RequestType type, Long obj, Object... extra) {
            if (null != adapter) {
                int firstPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                for (int position = firstPosition; position <= lastPosition; ++position) {
                    AgendaBaseBean bean = adapter.getItem(position);
                    if (null != bean && bean.type == AgendaBaseBean.NATIVE_AGENDA_TYPE.ITEM_SESSION.ordinal() && ((AgendaItem)bean).id == obj) {
                        adapter.notifyItemChanged(position);
                        updateRefreshButton();
                        break;
                    }
                }
            }
        }

        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {

        }
    }

    private AgendaManager.AgendaListener agendaListener = new AgendaManager.AgendaListener() {

        // The whole agenda is replaced, so the full list is redrawn rather than single rows; while
        // paused, the update is dropped and schedule keeps its old value.
        @Override
        public void onDataLoaded(final AgendaData info) {
            ConditionalLog.debug(TAG, "AgendaListener onAgendaUpdate");
            if (!paused) {
                schedule = info;
                adapter.notifyDataSetChanged();
                updateRefreshButton();
            }
        }

        @Override
        public void onLoadError(int errorCode, String errMsg) {
        }
    };
}
