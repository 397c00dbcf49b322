/*
 * Backs a list that mixes header rows and channel rows, chosen per item by getRecChannelType. Type
 * 0 binds through HeadTitleViewHolder and type 1 through ItemViewHolder, and each holder is stored
 * as its row view's tag. getItemViewType returns the same value, so ListView only recycles a view
 * of the same type into a row, and the tag casts hold. Header taps go to a shared
 * ChannelEntryClickListener and channel taps to a PindaoClickListener, and both read this
 * adapter's context.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.recommond.data.RecChannelSimpleInfo;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.jce.GameBible.TRecommPindaoInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.LegacyLog;
import unnamed.NamedItem;

/**
 * 推荐频道Adapter
 */
public class RecChannelAdapter extends AsyncListAdapter<RecChannelSimpleInfo> {
    /**
     * Package-visible so the two click listeners can start activities and send reports with it.
     */
    Context context;
    private int type = 0;

    public RecChannelAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        RecChannelSimpleInfo info = getItem(position);
        if (info != null) {
            // Any other type, or a null item, leaves view as the convertView that was passed in.
            if (info.getRecChannelType() == 0) {
                view = getHeadTitleView(info, position, view);
            } else if (info.getRecChannelType() == 1) {
                view = getChannelView(info, position, view);
            }
        }

        // Only when no row was built and nothing was recycled is a fallback R.layout.ox view
        // inflated and the position and recType logged.
        if (view == null) {
            view = superNotifyDataSetChanged();
            LegacyLog.error("RecChannelAdapter", "postion: " + position + "  info: " + (info == null ? "null" : info.recType));
        }
        return view;
    }

    /**
     * A single listener instance serves every header row, because the game id it needs travels in
     * each view's tag.
     */
    private View.OnClickListener headClickListener = new ChannelEntryClickListener(this);

    private View getHeadTitleView(final RecChannelSimpleInfo info, int postion, View view) {
        HeadTitleViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.pl, null);
            holder = new HeadTitleViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeadTitleViewHolder) view.getTag();
        }

        if (info != null) {
            holder.mTitle.setText(info.name);
            // ChannelEntryClickListener reads this tag back as a Long and treats 0 as the combined
            // list.
            holder.mHeadLayout.setTag(info.gameid);
            holder.mHeadLayout.setOnClickListener(headClickListener);
            holder.mNumTxt.setText(info.num);
        }

        // fDiv is hidden only at position 0 and shown again everywhere else, because a recycled
        // header may come from any position.
        if (postion == 0) {
            holder.fDiv.setVisibility(View.GONE);
        } else {
            holder.fDiv.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private View getChannelView(RecChannelSimpleInfo info, int position, View view) {
        ItemViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.gg, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        if (info != null) {
            bindChannelItem(info, holder, position);
        }
        return view;
    }

    public static class HeadTitleViewHolder {
        @Bind(R.id.ajb)
        public View fDiv;
        @Bind(R.id.g8)
        public TextView mTitle;
        @Bind(R.id.ajc)
        public TextView mNumTxt;
        @Bind(R.id.p3)
        public View mHeadLayout;

        public HeadTitleViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder {
        @Bind(R.id.mx)
        public ChannelIconImageView mChannelIcon;
        @Bind(R.id.fo)
        public TextView mChannelName;
        @Bind(R.id.nu)
        public RichCellTextView mChannelDesc;
        @Bind(R.id.yr)
        public View rootView;
        @Bind(R.id.ys)
        public View bottomView;

        public ItemViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindChannelItem(RecChannelSimpleInfo info, ItemViewHolder holder, int position) {
        if (info != null && info.pindao != null) {
            // A row whose recType is not REC_CHANNEL_ITEM, or whose pindao is null, keeps the
            // content of whatever view was recycled.
            if (info.recType == RecChannelSimpleInfo.REC_CHANNEL_ITEM) {
                TRecommPindaoInfo pindao = info.pindao;
                holder.mChannelName.setText(pindao.title);
                holder.mChannelIcon.loadImage(pindao.icon);
                String desc = AtTextHelper.replaceAtTags(pindao.description);
                holder.mChannelDesc.setRichTextWithColor(desc, context.getResources().getColor(R.color.l));
                String channelType = "";
                // Type 1 shows the R.drawable.mi marker and reports channel_type "100", and with
                // status 0 it adds R.drawable.vm to the right of the name. Every other path clears
                // the compound drawables so a recycled row does not keep an old one.
                if (pindao.type == 1) {
                    if (pindao.status == 0) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.vm);
                        holder.mChannelName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        holder.mChannelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    holder.mChannelIcon.setMarker(R.drawable.mi);
                    holder.mChannelIcon.setMarkerVisible(true);
                    channelType = "100";
                } else {
                    holder.mChannelName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    holder.mChannelIcon.setChannelType(pindao.content_type);
                    // content_type is both set on the icon and reported as channel_type. For
                    // example, content_type 3 is reported as "3".
                    channelType = pindao.content_type + "";
                }
                // A new listener is created on each bind, and it finds the channel through the
                // pindao tag set on the next line.
                holder.rootView.setOnClickListener(new PindaoClickListener(this));
                holder.rootView.setTag(pindao);
                // 仅最后一项显示底部视图
                if (position == getCount() - 1) {
                    holder.bottomView.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomView.setVisibility(View.GONE);
                }

                // The exposure event is sent on every bind, so a row scrolled back into view is
                // reported again. feeds_rank_id is the adapter position, which counts header rows.
                if (context instanceof NamedItem) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "channel_exposure", AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", LoginManager.getInstance().getCurrentUserId() + "")
                            .addString("channel_type", channelType)
                            .addString("channel_id", pindao.id + "")
                            .addString("game_id", info.gameid + "")
                            .addString("feeds_rank_id", position + "").build());
                }
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Types must stay within 0 to 2 to fit the view type count of 3. A null item maps to 2,
        // which getView never builds, so that row falls back to convertView or the R.layout.ox
        // view.
        RecChannelSimpleInfo info = getItem(position);
        if (info != null) {
            return info.getRecChannelType();
        }
        return 2;
    }

    public View superNotifyDataSetChanged() {
        // Notifies no observers; it only inflates and returns a new R.layout.ox view, which
        // getView uses as its fallback row.
        View view = View.inflate(context, R.layout.ox, null);
        return view;
    }
}
