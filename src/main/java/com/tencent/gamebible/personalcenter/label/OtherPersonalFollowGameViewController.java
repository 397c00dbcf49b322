/*
 * Shows the games a user follows in a horizontal strip, with a count in the header and an empty
 * placeholder. onCreate2 inflates the layout, binds the views, builds a PersonInfoRequest for
 * userId, attaches the FollowGameAdapter and requests the label list with dataCallback. showLabels
 * switches between the strip and the empty layout and sets the count and the title. Login and
 * follow events from EventCenter call startRefresh, which asks the current request object again;
 * onDestroy2 unregisters.
 */
package com.tencent.gamebible.personalcenter.label;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

public class OtherPersonalFollowGameViewController extends BaseViewFragment implements EventReceiver {

    private static final String TAG = OtherPersonalFollowGameViewController.class.getSimpleName();
    /**
     * userId is declared lower down with 0, but field initializers run before this body, so the
     * passed id is the one kept.
     */
    public OtherPersonalFollowGameViewController(long userId) {
        this.userId = userId;
    }

    LinearLayoutManager layoutManager;

    /**
     * Keeps its own copy of the labels, so adding to or removing from the caller's list does not
     * reach the strip until setLabels is called.
     */
    public static class FollowGameAdapter extends RecyclerView.Adapter {
        private List<LabelInfo> labels;
        Context context;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLabelViewHolder((LabelViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createLabelViewHolder(parent, viewType);
        }

        /**
         * Null or empty labels leave the copy empty.
         */
        public FollowGameAdapter(Context context, List<LabelInfo> labels) {
            this.labels = new ArrayList<>();
            this.context = context;
            if ((labels != null) && (!labels.isEmpty())) {
                this.labels.clear();
                this.labels.addAll(labels);
            }
        }

        public void setLabels(List<LabelInfo> labels) {
            // Null or empty input keeps the labels already shown. Games come and go, so every row is
            // redrawn.
            if ((labels != null) && (!labels.isEmpty())) {
                this.labels.clear();
                this.labels.addAll(labels);
            }
            notifyDataSetChanged();
        }

        public LabelViewHolder createLabelViewHolder(ViewGroup parent, int viewType) {
            return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.gy, parent, false));
        }

        /**
         * The background and a new click listener are set for every bound row, whether or not the
         * label at that position is null.
         */
        public void bindLabelViewHolder(LabelViewHolder holder, int position) {
            LabelInfo label = labels.get(position);
            if (label != null) {
                holder.iconView.setAsyncImageUrl(label.icon);
                ConditionalLog.verbose(TAG, "gameName:" + label.tagName);
                holder.nameView.setText(label.tagName);
                holder.nameView.setTextColor(context.getResources().getColor(R.color.n));
            }
            holder.itemView.setBackgroundResource(R.drawable.gx);
            holder.itemView.setOnClickListener(new LabelGameClickListener(this, label));
        }

        // Shows at most four games
        @Override
        public int getItemCount() {
            // Example: 6 labels give 4 rows; 3 labels give 3.
            if (labels == null) {
                return 0;
            }

            if (labels.size() < 4) {
                return labels.size();
            } else {
                return 4;
            }
        }

        /**
         * Holds the icon and name views of one game cell.
         */
        class LabelViewHolder extends RecyclerView.ViewHolder {
            ChannelIconImageView iconView;
            TextView nameView;

            public LabelViewHolder(View itemView) {
                super(itemView);
                iconView = (ChannelIconImageView) itemView.findViewById(R.id.zn);
                nameView = (TextView) itemView.findViewById(R.id.ze);
            }
        }
    }

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.u6)
    RecyclerView recyclerView;

    @Bind(R.id.es)
    LinearLayout emptyLayout;

    @Bind(R.id.u4)
    TextView gameNum;

    @Bind(R.id.u5)
    ImageView moreImageView;

    @Bind(R.id.u3)
    RelativeLayout gameHeadView;

    @Bind(R.id.g8)
    TextView gameTitleView;

    /**
     * Replaced when a user logs in, so later refreshes go through a request for the new userId.
     */
    PersonInfoRequest followModel;


    long userId = 0;
    ActivityRequestCallback<List<LabelInfo>> dataCallback = new LabelRequestCallback(this, this);

    @Override
    protected void onCreate2() {
        super.onCreate2();

        // The view must be inflated before ButterKnife.bind, which looks the fields up under
        // getView().
        inflateView(R.layout.ez);
        ButterKnife.bind(this, getView());

        followModel = new PersonInfoRequest(userId);
        // The adapter starts from whatever the request already holds; the refresh at the end of
        // this method is what asks for fresh data.
        adapter = new FollowGameAdapter(getActivity(), followModel.getLabelList());
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);

        // Only "login_manager" events 1 and 3 and "follow_game_event" events 1 and 2 are
        // subscribed here.
        EventCenter.getInstance().register(this, "login_manager", 1, 3);
        EventCenter.getInstance().register(this, "follow_game_event", 1, 2);
        followModel.refreshLabelList(dataCallback, userId);


    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        followModel.refreshLabelList(dataCallback, userId);
    }


    private FollowGameAdapter adapter;
    /**
     * The header count uses the full list size while the strip shows at most four cells, so 6
     * labels show "( 6 )" and four cells. On empty input the adapter keeps its old labels with the
     * strip hidden, and the header click listener is set only when there are labels.
     */
    void showLabels(List<LabelInfo> labelInfos) {
        if (labelInfos != null && !labelInfos.isEmpty()) {

            adapter.setLabels(labelInfos);
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            moreImageView.setVisibility(View.VISIBLE);
            gameNum.setText("( " + labelInfos.size() + " )");
            gameHeadView.setOnClickListener(new FollowedGameClickListener(this));
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            moreImageView.setVisibility(View.GONE);
            gameNum.setText("( 0 )");
        }

        // Checked on every call, so the title follows userId changes made by login events.
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            gameTitleView.setText(R.string.n8);
        } else {
            gameTitleView.setText(R.string.nt);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Login event 1 switches to the current user, builds a new request and reloads; event 3
        // only resets userId to 0 without reloading.
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    userId = LoginManager.getInstance().getCurrentUserId();
                    followModel = new PersonInfoRequest(userId);
                    startRefresh();
                    break;
                case 3:
                    userId = 0;
                    break;
                default:
                    break;
            }
        } else if ("tag_state_changed".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 3:
                    startRefresh();
                    break;
                default:
                    break;
            }
        } else if ("follow_game_event".equals(event.source.name)) {
            // Both follow_game_event codes reload the list.
            switch (event.what) {
                case 1:
                case 2:
                    startRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy2() {
        // Drops this receiver from EventCenter, pairing with the registrations in onCreate2.
        EventCenter.getInstance().unregister(this);
    }
}
