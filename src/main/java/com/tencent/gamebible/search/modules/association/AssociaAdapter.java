/*
 * Renders suggestion rows and turns a tap on a row into navigation, a report event and a history
 * entry. getView reuses the AssociaViewHolder tagged on a row, copies name, id and type into it,
 * sets the name with the keyword highlighted, and shows an avatar only for USER rows. searchAction
 * later reads those copied fields to pick the page to open and the event to report.
 */
package com.tencent.gamebible.search.modules.association;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.search.SearchActivity;
import com.tencent.gamebible.search.data.AssoicaSearchBean;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.LegacyLog;
import unnamed.NamedItem;
import unnamed.SearchManager;

public class AssociaAdapter extends AsyncListAdapter<AssoicaSearchBean>{
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssoicaSearchBean dataBean = getItem(position);
        // A recycled view without a holder tag is treated like no view and inflated again.
        boolean needCreateView = convertView == null || convertView.getTag() == null;

        if (needCreateView) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.ms, null);
            AssociaViewHolder holder = new AssociaViewHolder(convertView);
            convertView.setTag(holder);
        }
        AssociaViewHolder holder = (AssociaViewHolder) convertView.getTag();
        // name, id and type are rewritten on every bind because a recycled holder would otherwise
        // open the previous row when tapped.
        holder.name = dataBean.name;
        holder.id = dataBean.id;
        holder.type = dataBean.type;
        // Plain text first, so a recycled row keeps no old highlight when name or keyword is
        // empty.
        holder.keyWordTxt.setText(dataBean.name);//基本展示
        if (!TextUtils.isEmpty(dataBean.name) && !TextUtils.isEmpty(keyword)) {//关键字高亮
            // indexOf is case-sensitive and finds only the first match. Example: name "abcabc"
            // with keyword "bc" gives nStart 1 and nEnd 3, so characters 1 and 2 are colored.
            int nStart = dataBean.name.indexOf(keyword);
            if (nStart != -1) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(dataBean.name);
                int nEnd = nStart + keyword.length();
                int keywordColor = contextRef.get().getResources().getColor(R.color.l);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(keywordColor);
                ssb.setSpan(fcsRed, nStart, nEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.keyWordTxt.setText(ssb);
            } else {
                holder.keyWordTxt.setText(dataBean.name);
            }
        }
        //针对人员标签操作，头像用户类型
        if (dataBean.type == AssoicaSearchBean.AssociaType.USER) {
            holder.user.setVisibility(View.VISIBLE);
            // Without an icon the URL is set to null instead of keeping what a recycled row
            // showed.
            if (!TextUtils.isEmpty(dataBean.icon)) {
                holder.user.setAvatarUrl(dataBean.icon);
                holder.user.setVipIconLevel(dataBean.userType, 7);
            } else {
                holder.user.setAvatarUrl(null);
            }
        } else {
            // Hidden for every row type other than USER.
            holder.user.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Held weakly so the adapter does not keep the Context reachable; it is dereferenced on each
     * inflate and color lookup.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set before a refresh to control highlighting; null or empty turns it off.
     */
    private String keyword;

    public AssociaAdapter(Context context) {
        super();
        contextRef = new WeakReference<Context>(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Caches row views and the bound row's data so the tap handler can act without the adapter.
     */
    static class AssociaViewHolder {
        public String name;
        public long id;
        public AssoicaSearchBean.AssociaType type;
        @Bind(R.id.ac_)
        public ViewGroup container;
        @Bind(R.id.acb)
        public TextView keyWordTxt;
        @Bind(R.id.aca)
        public AvatarImageView user;

        public AssociaViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ac_)
        void searchAction(View view) {
            // Fetched once per tap; when null no event is reported and a debug line is written
            // instead.
            final NamedItem pageRef = SearchManager.getInstance().getListener();
            if (type == AssoicaSearchBean.AssociaType.GAME) {
                // GAME opens with the tapped view's context, while USER and CHANNEL use
                // ComponentContext.getContext().
                GameDetailActivity.start(view.getContext(), id);
                if (pageRef != null) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps(pageRef, "search_result_game",
                            AccessReportManager.PropertiesBuilder.create().addString("game_id", String.valueOf(id)).build());
                } else {
                    LegacyLog.debug(SearchActivity.TAG, "游戏联想词---统计上报--null");
                }
            } else if (type == AssoicaSearchBean.AssociaType.USER) {
                PersonalCenterActivity.start(ComponentContext.getContext(), id);
                if (pageRef != null) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps(pageRef, "search_result_person",
                            AccessReportManager.PropertiesBuilder.create().addString("account_id", String.valueOf(id)).build());
                } else {
                    LegacyLog.debug(SearchActivity.TAG, "达人标签---统计上报--null");
                }
            }else if(type == AssoicaSearchBean.AssociaType.CHANNEL){
                ChannelHomeActivity.startChannel(ComponentContext.getContext(), id);
                if (pageRef != null) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps(pageRef, "search_result_channel",
                            AccessReportManager.PropertiesBuilder.create().addString("channel_id", String.valueOf(id)).build());
                } else {
                    LegacyLog.debug(SearchActivity.TAG, "频道---统计上报--null");
                }
            }
            // Runs for every type, including TAG, which has no navigation branch, so a TAG tap
            // only records history.
            SearchManager.getInstance().saveHistory(name);
        }
    }
}
