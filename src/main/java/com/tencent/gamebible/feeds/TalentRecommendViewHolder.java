/*
 * Deprecated feed row that shows recommended talents in a horizontal RecyclerView and reports
 * exposure and clicks. The outer holder owns the talents list and shares it by reference with
 * TalentAdapter. bindData refills that list and notifies the adapter, which creates one
 * ExpertViewHolder per talent. reportEvent adds the page module id of the hosting
 * CommonControlActivity to each report. Item holders also show a loading indicator while a follow
 * request runs.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.list.BaseListViewHolder;
import com.tencent.gamebible.global.bean.pictext.Feed;
import com.tencent.gamebible.global.bean.pictext.TalentUser;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonalCenterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.Logger2;

@Deprecated
public class TalentRecommendViewHolder extends BaseListViewHolder<Feed> {
    static final String TAG = TalentRecommendViewHolder.class.getSimpleName();

    @Bind(R.id.dy)
    RecyclerView recyclerView;

    @Bind(R.id.e9)
    View icClose;

    /**
     * The same list object is handed to TalentAdapter, so it must be changed in place and never
     * reassigned.
     */
    private List<TalentUser> talents = new ArrayList<TalentUser>();

    private TalentAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.a_);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new TalentAdapter(talents);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TalentListDecoration(this));
    }

    @Override
    protected void bindData(int pos, Feed data) {
        // Clearing and refilling keeps the adapter's reference valid. This requires
        // data.talentRecommend to be non-null.
        talents.clear();
        talents.addAll(data.talentRecommend.talentUsers);
        adapter.notifyDataSetChanged();
        reportEvent(getContext(), "recommend_list_exposure", null);
        // The listener is replaced on every bind, so the close action always acts on the feed
        // bound most recently.
        icClose.setOnClickListener(new TalentCloseClickListener(this, data));
    }

    /**
     * Reports are sent only when the context is a CommonControlActivity with a non-empty module
     * id; otherwise the method returns silently. For example, a triggerMap of
     * {recommend_talent_account_id: "42"} yields props parent_module_id=<id>,
     * recommend_talent_account_id=42. A map key named parent_module_id would overwrite the id, and
     * Properties rejects null keys or values.
     */
    static void reportEvent(Context context, String triggerEventId, Map<String, String> triggerMap) {
        String parentId = getModuleId(context);
        if (TextUtils.isEmpty(parentId)) {
            return;
        }
        Properties props = new Properties();
        props.setProperty("parent_module_id", parentId);

        if (triggerMap != null) {
            Iterator<Map.Entry<String, String>> iterator = triggerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = iterator.next();
                props.setProperty(item.getKey(), item.getValue());
            }
        }

        Logger2.log(TAG, "report:" + parentId + ", eventId:" + triggerEventId + ", params:" + props);
        AccessReportManager.getBeaconReporter().reportCustomEventDetail(parentId, "recommend", triggerEventId, props);
    }

    /**
     * Returns null for any other context type, and reportEvent treats that as "do not report".
     */
    private static String getModuleId(Context context) {
        String moduleId = null;
        if (context instanceof CommonControlActivity) {
            moduleId = ((CommonControlActivity) context).getPageModuleId();
        }
        return moduleId;
    }

    /**
     * Uses a single view type, and reads the outer holder's talents list through the reference it
     * was given.
     */
    class TalentAdapter extends RecyclerView.Adapter {
        private List<TalentUser> talents;

        public TalentAdapter(List<TalentUser> talents) {
            this.talents = talents;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ExpertViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ExpertViewHolder viewHolder = (ExpertViewHolder) holder;
            // This cast always holds, because onCreateViewHolder only creates ExpertViewHolder
            // instances.
            viewHolder.bindItem(position, talents.get(position));
        }

        @Override
        public int getItemCount() {
            return talents.size();
        }

        class ExpertViewHolder extends RecyclerView.ViewHolder {

            Context context;

            @Bind(R.id.b0)
            FrameLayout root;
            @Bind(R.id.zi)
            View container;
            @Bind(R.id.b6)
            GameBibleAsyncImageView ivBg;
            @Bind(R.id.b7)
            AvatarImageView ivUserIcon;
            @Bind(R.id.b9)
            TextView tvName;
            @Bind(R.id.zk)
            TextView tvRecomendLabel;
            @Bind(R.id.zj)
            TextView btnAttention;

            // Lets the follow button listener start a follow request on this holder.
            void requestFollow(ExpertViewHolder holder, TalentUser talent) {
                holder.followUser(talent);
            }

            ExpertViewHolder(Context context) {
                // The item is inflated with a null root, so the RecyclerView supplies its layout
                // params when the item is attached.
                super(LayoutInflater.from(context).inflate(R.layout.hy, null));
                this.context = context;
                ButterKnife.bind(this, itemView);
            }

            public void bindItem(int position, TalentUser talent) {
                // Every item gets a 14dp left gap, and only the last item also gets a 14dp right
                // gap. With 3 talents, positions 0 and 1 get left padding only and position 2 gets
                // both, so the row ends with the same gap it starts with.
                if (position == TalentAdapter.this.talents.size() - 1) {
                    root.setPadding(DisplayUtils.dpToPx(context, 14), 0, DisplayUtils.dpToPx(context, 14), 0);
                } else {
                    root.setPadding(DisplayUtils.dpToPx(context, 14), 0, 0, 0);
                }
                BibleUserInfo userInfo = talent.userInfo;
                ivBg.setAsyncDefaultImage(new ColorDrawable(context.getResources().getColor(R.color.a)));
                ivBg.setAsyncFailImage(new ColorDrawable(context.getResources().getColor(R.color.a)));
                Logger2.log(TAG, "bg:" + userInfo.authenBackgroundPic);
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners, so the top corners are rounded by 4dp and the bottom
                // corners stay square.
                ivBg.setRoundingConfig(RoundingConfig.fromCornerRadii(
                        new float[]{DisplayUtils.dpToPx(context, 4), DisplayUtils.dpToPx(context, 4),
                                DisplayUtils.dpToPx(context, 4), DisplayUtils.dpToPx(context, 4),
                                0, 0, 0, 0}));
                ivBg.loadImage(userInfo.authenBackgroundPic);

                ivUserIcon.loadImage(userInfo.getUserIcon());
                ivUserIcon.setVipIcon(userInfo.authenType);
                tvName.setText(userInfo.getNickName());
                tvRecomendLabel.setText(userInfo.authenTitle);

                container.setOnClickListener(new TalentItemClickListener(this, talent, userInfo));
                // A followed talent gets a disabled button with the "followed" label. Only
                // unfollowed talents get the follow click listener.
                if (talent.followed) {
                    btnAttention.setEnabled(false);
                    btnAttention.setText("已关注");
                } else {
                    btnAttention.setEnabled(true);
                    btnAttention.setText("+ 关注");
                    btnAttention.setOnClickListener(new TalentFollowClickListener(this, talent, userInfo));
                }
                // An exposure event is sent on every bind, so scrolling back to an item reports it
                // again.
                Map<String, String> props = new HashMap<>();
                props.put("recommend_talent_account_id", String.valueOf(userInfo.getUserId()));
                TalentRecommendViewHolder.reportEvent(TalentRecommendViewHolder.this.getContext(), "recommend_talent_exposure", props);
            }

            /**
             * The loading indicator appears before the request is made. This holder is passed to
             * the callback, which can reach hideLoading.
             */
            private void followUser(TalentUser talent) {
                showLoading();
                PersonalCenterManager.getInstance().follow(talent.userInfo.userId, new TalentFollowCallback(this, null, talent));
            }

            /**
             * The loading UI appears only inside a CommonControlActivity; in other contexts
             * nothing is shown.
             */
            private void showLoading() {
                if (context instanceof CommonControlActivity) {
                    ((CommonControlActivity) context).showLoading();
                }
            }

            final void hideLoading() {
                if (context instanceof CommonControlActivity) {
                    ((CommonControlActivity) context).dismissLoading();
                }
            }
        }
    }
}
