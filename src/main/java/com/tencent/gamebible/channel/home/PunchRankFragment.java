/*
 * Shows a channel's check-in (punch) leaderboard as a list with a header for the current user. On
 * creation it first loads any cached PunchRankListData through PunchRankModel and
 * PunchRankDataCallback, and then asks the server for fresh data through PunchRankRequestCallback.
 * Both paths store their result in punchRankData and call refreshViews. That redraws the list
 * adapter and, through getHost, the header. startRefresh reloads from index 0 and stopRefresh asks
 * for the next page starting at nextIndex. onHide and onShow switch the adapter between a loading
 * mode that shows no rows and its normal mode, and remove or re-add the header.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalBriefInfo;
import com.tencent.gamebible.jce.GameBible.TPunchRankNode;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.MyMedalActivity;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.EntityDao;
import unnamed.HeaderFooterListAdapter;

/**
 * 显示打卡排行榜的fragment
 */
public class PunchRankFragment extends BaseFragment {

    /**
     * 频道id
     */
    private long pindaoId;

    /**
     * fragment是否处于隐藏状态
     */
    private boolean paused;

    /**
     * PunchRankModel 类，根据pindaoId，从服务器获取排行数据
     * 并存储到数据库中
     */
    private PunchRankModel rankModel;

    /**
     * PunchRankAdapter类，显示排行榜的adapter
     */
    private PunchRankAdapter adapter;

    /**
     * 排行榜数据
     */
    PunchRankListData punchRankData;

    /**
     * 指定fragment的listView显示头和拉动更新显示尾的adapter
     */
    private HeaderFooterListAdapter<PunchRankAdapter> concatAdapter;

    /**
     * 显示排行榜的头部view
     */
    private PunchRankHeaderView headerView;

    /**
     * 下一组排行榜数据的索引值，从0开始，如果为-1，则表示没有下一组排行榜数据了
     */
    int nextIndex = 0;
    /**
     * 可以加载的更多的数据
     */
    boolean hasMore;

    /**
     * The channel id is fixed here and used for every request; each fragment creates its own
     * PunchRankModel.
     */
    public PunchRankFragment(long pindaoId) {
        this.pindaoId = pindaoId;
        this.rankModel = new PunchRankModel();
    }

    /**
     * 监听事件，排行榜数据库
     */
    private EntityDao.ResultCallback<PunchRankListData> dataListener = new PunchRankDataCallback(this);

    /**
     * 监听事件，如果接收到服务器的关于排行榜数据的成功或错误的消息，适当给予响应
     */
    private ActivityRequestCallback<PunchRankListData> requestListener = new PunchRankRequestCallback(this, this);

    /**
     * 当系统第一次创建此fragment
     */
    @Override
    protected void onCreate2() {
        // The adapter must exist before the header and before setAdapter, because concatAdapter
        // wraps it.
        super.onCreate2();
        // 创建排行榜的adapter
        this.adapter = new PunchRankAdapter();
        // 设置组合adapter，适应有头部的列表
        this.concatAdapter = new HeaderFooterListAdapter<PunchRankAdapter>(adapter);
        // 创建排行榜的头部view
        this.headerView = new PunchRankHeaderView(getActivity());
        // 设置fragment的listView的adapter将concatAdapter传给其（带头部的adapter）
        setAdapter(concatAdapter);

        // onHide may run before onCreate2, when adapter is still null; the hidden state it
        // recorded is applied here to the new adapter.
        if (paused) {
            adapter.startLoading();
        }
        // 1. 注册数据库的dataListener，在得到数据库的数据之后刷新界面
        rankModel.registerDataListener(dataListener);
        // 2. 从服务器请求排行数据，结果交给requestListener
        rankModel.requestPunchRankList(pindaoId, requestListener);
    }

    /**
     * 隐藏排行榜
     */
    void onHide() {
        // 进入加载状态，不显示条目
        if (adapter != null) {
            // The null checks allow onHide to be called before onCreate2 has created the adapter
            // and header.
            adapter.startLoading();
        }
        if (concatAdapter != null && headerView != null) {
            // 移除头部
            concatAdapter.removeHeader(headerView);
        }

        // Recorded so that onCreate2 can apply the hidden state if the views are created later.
        paused = true;
    }

    /**
     * 显示排行榜
     */
    void onShow() {
        // Undoes onHide: rows are shown again and the header is put back.
        paused = false;
        if (adapter != null) {
            adapter.stopLoading();
        }
        if (concatAdapter != null && headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            // 将所属的头部加进去
            concatAdapter.addHeader(headerView);
        }
        // 刷新头部
        getHost();
        // Reports the refresh as finished, using the hasMore value from the last server result.
        finishRefresh(true, hasMore, "");
    }

    @Override
    public void startRefresh() {
        // Refresh request from index 0; a Refresh result replaces punchRankData and the cached
        // copy.
        rankModel.requestPunchRankList(pindaoId, requestListener);
    }

    @Override
    public void stopRefresh() {
        // Sends a load-more request starting at nextIndex; the callback appends the returned rows
        // to the current list.
        rankModel.requestPunchRankPage(pindaoId, nextIndex, requestListener);
    }

    /**
     * 刷新ui
     */
    final void refreshViews() {
        // 调用adapter的数据更新
        adapter.notifyDataSetChanged();
        // 调用头部view的数据更新
        getHost();
    }

    /**
     * 根据排行数据刷新头部view
     */
    private void getHost() {
        // Shows the current user's rank in the header only when rank_index is greater than 0; for
        // example, rank_index 0 hides the rank section, while 7 fills it with the user's avatar,
        // name, days and rank.
        if (punchRankData != null) {
            // 当前用户的名次大于0，说明当前用户被列入排行榜
            boolean hasRank = punchRankData.userPunchInfo.rank_index > 0;
            if (hasRank) {
                // 如果当前用户被列入排行榜，将用户的头像信息，名字，打卡的天数以及当前排名，输入到头部的view中
                // 获取当前的用户信息
                BibleUserInfo userInfo = LoginManager.getInstance().getCurrentUser();
                // 设置头像
                this.headerView.setAvatar(userInfo.getUserIcon(), userInfo.authenType);
                // 设置用户名
                this.headerView.setUserName(userInfo.getNickName());
                // 设置打卡的天数
                this.headerView.setPunchDays(punchRankData.userPunchInfo.punch_total_day,
                        punchRankData.userPunchInfo.rank_index);
                // The tip text comes from punch_show_msg on the user's punch info.
                this.headerView.setGetMedalTips(punchRankData.userPunchInfo.punch_show_msg);
            }
            // The rank section is shown or hidden on every call, so a user who drops out of the
            // ranking has it hidden again.
            this.headerView.setRankVisible(hasRank);
        } else {
            // Before any data arrives, the rank section stays hidden.
            this.headerView.setRankVisible(false);
        }
    }

    /**
     * 排行榜显示的adapter
     */
    private class PunchRankAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * 是否处于加载状态，加载时不显示条目
         */
        private boolean loadingMode;

        /**
         * Reports no rows while in loading mode or when there is no data or list, so the ListView
         * draws nothing.
         */
        @Override
        public int getCount() {
            if (loadingMode || punchRankData == null ||
                    punchRankData.rankList == null) {
                return 0;
            }
            return punchRankData.rankList.size();
        }

        @Override
        public Object getItem(int i) {
            return getRankNode(i);
        }

        /**
         * 获取指定位置的排行节点
         */
        public TPunchRankNode getRankNode(int i) {
            // Returns null when there is no data or list; the index itself is not range-checked.
            return punchRankData != null &&
                    punchRankData.rankList != null ?
                    punchRankData.rankList.get(i) : null;
        }

        /**
         * 得到每一个item的id
         */
        @Override
        public long getItemId(int i) {
            // Every row reports the same id, 0.
            return 0L;
        }

        /**
         * Both loading switches call notifyDataSetChanged, because getCount depends on
         * loadingMode.
         */
        public void startLoading() {
            loadingMode = true;
            notifyDataSetChanged();
        }

        public void stopLoading() {
            loadingMode = false;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 局部缓存
            ViewHolder v;

            // Standard view holder: a new row view is inflated and its child views are looked up
            // once, then stored in the tag for reuse.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.hv, null);
                v = new ViewHolder();
                v.userContainer = convertView.findViewById(R.id.om);
                v.rankText = (TextView) convertView.findViewById(R.id.on);
                v.avatarView = (AvatarImageView) convertView.findViewById(R.id.oq);
                v.medalView = (AsyncImageView) convertView.findViewById(R.id.a1b);
                v.nameText = (TextView) convertView.findViewById(R.id.j2);
                v.punchDaysText = (TextView) convertView.findViewById(R.id.a1c);
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }
            // bindItem ignores a null node, so a recycled row keeps the values of its previous
            // binding in that case.
            bindItem(v, getRankNode(position));
            return convertView;
        }

        /**
         * 把v上的东西换成node的东西
         */
        private void bindItem(ViewHolder v, TPunchRankNode node) {
            if (node == null || v == null) {
                return;
            }

            // 根据第index名的情况，在v上显示第几名的文案(是为文字，还是图片)
            setRankText(v.rankText, node.rank_index);

            // The user id is stored as the view tag; onClick reads it back from the tag.
            v.userContainer.setOnClickListener(this);
            v.userContainer.setTag(node.user_info.uid);

            // 先设置头像
            v.avatarView.loadImage(node.user_info.face);
            // 再设置认证图标
            v.avatarView.setVipIconLevel(node.user_info.authen_type, 5);
            // 设置用户的名字
            v.nameText.setText(node.user_info.user_name);
            // The medal icon is given the same user id so a tap on it opens that user's medal
            // page.
            bindMedal(v.medalView, node.medal_info, node.user_info.uid);
            // 打卡的次数
            v.punchDaysText.setText(String.format("已坚持打卡%1$s天", node.punch_total_day));
        }

        private class ViewHolder {

            // 排名文字
            public TextView rankText;

            // 头像容器
            public View userContainer;

            // 用户头像
            public AvatarImageView avatarView;

            // 勋章图标
            public AsyncImageView medalView;

            // 用户名字
            public TextView nameText;

            // 打卡的天数
            public TextView punchDaysText;
        }

        /**
         * Ranks 1 to 3 show a drawable with empty text, and any other rank shows its number; for
         * example, rank 4 shows "4". The background is reset to 0 for ranks above 3 because a
         * recycled row may still carry a top-three drawable.
         */
        private void setRankText(TextView rankText, int rankIndex) {

            if (rankIndex == 1) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.m9);
            } else if (rankIndex == 2) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.m_);
            } else if (rankIndex == 3) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.ma);
            } else {
                rankText.setText(rankIndex + "");
                rankText.setBackgroundResource(0);
            }
        }

        /**
         * The medal is shown only when info is present and its id is greater than 0; otherwise the
         * view is set to GONE, so it takes no space in the row.
         */
        private void bindMedal(AsyncImageView view, TPlayerMedalBriefInfo info, long uid) {
            if (info != null && info.id > 0) {
                view.setVisibility(View.VISIBLE);
                view.loadImage(info.icon);
                view.setOnClickListener(this);
                view.setTag(uid);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * The tap target is told apart by view id: the user container opens the personal center
         * and the medal icon opens the medal page, both for the uid stored in the tag.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.om: {
                    // The tag was set from a long, which Java boxes to Long, so this cast matches;
                    // a null tag is skipped.
                    Long uid = (Long) v.getTag();
                    if (uid != null) {
                        PersonalCenterActivity.start(v.getContext(), uid);
                    }
                }
                break;
                case R.id.a1b: {
                    Long uid = (Long) v.getTag();
                    if (uid != null) {
                        MyMedalActivity.start(v.getContext(), uid);
                    }
                }
                break;
            }
        }
    }
}
