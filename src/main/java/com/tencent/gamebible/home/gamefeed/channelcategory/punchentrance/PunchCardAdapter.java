/*
 * Supplies the punch cards of a RecyclerView, one per GamePunchItemInfo, and picks each card's
 * layout from the item's punchType. getItemViewType returns that type, and onCreateViewHolder
 * builds the matching holder, giving DragPunchLayout roots the shared drag listener and layout
 * manager. onBindViewHolder then fills the card through bindCardInfo and, after it, bindTopic.
 * Channel ids and positions reach click handlers only through view tags set during binding, so a
 * handler sees the item bound last. The focus position only resets the bound card's scale to 1;
 * other cards keep whatever scale they already had.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.ChartView;
import com.tencent.gamebible.channel.feeds.views.TopicOnekeyPunchView;
import com.tencent.gamebible.channel.feeds.views.TopicPunchView;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.home.gamefeed.channelcategory.ChannelListByCategoryActivity;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

import unnamed.ChannelInfoManager;

public class PunchCardAdapter extends BaseRecyclerAdapter<PunchCardAdapter.PunchTopicCardViewHolder, GamePunchItemInfo> {
    /**
     * These are the values of GamePunchItemInfo.punchType, also used as view types: 0 and 1 are
     * filled cards with a topic, 2 and 3 their empty-state variants, 4 a card with add and delete
     * buttons, and 5 the trailing card.
     */
    private static final int PUNCH_ITEM_TYPE_NORMAL = 0;
    private static final int PUNCH_ITEM_TYPE_NORMAL_NONE = 2;
    /**
     * Unlike its siblings this one is package-private, so other classes in this package can see
     * it.
     */
    static final int PUNCH_ITEM_TYPE_NORMAL_NONE_LOCAL = 4;
    private static final int PUNCH_ITEM_TYPE_ONEKEY = 1;
    private static final int PUNCH_ITEM_TYPE_ONEKEY_NONE = 3;
    private static final int PUNCH_ITEM_TYPE_TAIL_MORE = 5;
    /**
     * Starts at 0, so the first card is the one reset to full scale until setFocusPosition changes
     * it.
     */
    private int focusPosition = 0;
    /**
     * Handed to each trailing card at creation, which fixes the game whose channel list it opens.
     */
    private long gameId = 0;
    private PunchRecyclerLayoutMananger layoutManager;
    private DragPunchLayout.DragOffsetListener dragOffsetListener;
    private int mode = 0;
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    final ChannelInfoManager joinRequest = new ChannelInfoManager();

    /**
     * The drag listener and layout manager are kept only to pass on to each DragPunchLayout card
     * root made in onCreateViewHolder.
     */
    public PunchCardAdapter(Context context, DragPunchLayout.DragOffsetListener dragOffsetListener, long gameId, PunchRecyclerLayoutMananger layoutManager) {
        super(context);
        this.dragOffsetListener = dragOffsetListener;
        this.gameId = gameId;
        this.layoutManager = layoutManager;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * An unknown view type yields null. Add-card listeners are built here from the adapter alone,
     * once per holder, so item data reaches them only through the tags set in bindCardInfo.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case PUNCH_ITEM_TYPE_NORMAL: {
                viewHolder = new PunchTopicCardViewHolder(viewGroup.getContext());
                break;
            }
            case PUNCH_ITEM_TYPE_ONEKEY: {
                viewHolder = new PunchOnekeyCardViewHolder(viewGroup.getContext());
                break;
            }
            // Both empty types share one layout; the type is stored in the holder so that
            // bindTopic can choose the placeholder image.
            case PUNCH_ITEM_TYPE_NORMAL_NONE: {
                viewHolder = new PunchNoneCardViewHolder(viewGroup.getContext(), PUNCH_ITEM_TYPE_NORMAL_NONE);
                break;
            }
            case PUNCH_ITEM_TYPE_ONEKEY_NONE: {
                viewHolder = new PunchNoneCardViewHolder(viewGroup.getContext(), PUNCH_ITEM_TYPE_ONEKEY_NONE);
                break;
            }
            case PUNCH_ITEM_TYPE_NORMAL_NONE_LOCAL: {
                viewHolder = new PunchAddCardViewHolder(viewGroup.getContext());
                PunchAddCardViewHolder holder = (PunchAddCardViewHolder)viewHolder;
                holder.pcChannelBtndel.setOnClickListener(new DeleteChannelClickListener(this));
                holder.pcAddChannelBtn.setOnClickListener(new AddChannelClickListener(this));
                break;
            }
            case PUNCH_ITEM_TYPE_TAIL_MORE: {
                viewHolder = new PunchMoreCardViewHolder(viewGroup.getContext(), gameId);
                break;
            }

            default:
                break;
        }

        // Only holders whose root is a DragPunchLayout get drag wiring; a null holder from an
        // unknown type skips it.
        if(null != viewHolder && viewHolder.itemView instanceof DragPunchLayout) {
            ((DragPunchLayout)viewHolder.itemView).setDragOffsetListener(dragOffsetListener);
            ((DragPunchLayout)viewHolder.itemView).setLayoutMananger(layoutManager);
        }
        return viewHolder;
    }

    /**
     * A null item or holder leaves the view untouched. The scale reset runs before the
     * channel-info check, so the focused card is restored to full size even when its item cannot
     * be bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GamePunchItemInfo punchItem = getItem(position);
        if(null == punchItem || null == viewHolder)
            return;

        // With focusPosition 2, binding position 2 sets both scales to 1, while binding positions
        // 0 or 1 leaves their scale as it was.
        if(position == focusPosition) {
            viewHolder.itemView.setScaleX(1);
            viewHolder.itemView.setScaleY(1);
        }
        // Items without channel info stop here and get no text, tags or topic.
        if(null == punchItem.pindaoInfo)
            return;
        bindCardInfo(viewHolder, punchItem, position);
        bindTopic(viewHolder, punchItem.punchType, punchItem.topic);
    }

    /**
     * Each case checks the holder class before casting, so a holder of the wrong type is left
     * alone instead of throwing.
     */
    private void bindCardInfo(RecyclerView.ViewHolder holderTemp, GamePunchItemInfo punchItem, int position) {
            switch (punchItem.punchType) {
                case PUNCH_ITEM_TYPE_NORMAL:
                case PUNCH_ITEM_TYPE_ONEKEY: {
                    if(holderTemp instanceof PunchBaseCardViewHolder && null != punchItem.pindaoInfo) {
                        PunchBaseCardViewHolder holder = (PunchBaseCardViewHolder)holderTemp;
                        holder.pcChannelName.setText(punchItem.pindaoInfo.pindao_name);
                        // The count comes from the normal or one-key stat that matches punchType.
                        // It stays 0 if topic, topicBase or that punch is null.
                        int punchCount = 0;
                        if(punchItem.punchType == PUNCH_ITEM_TYPE_NORMAL) {
                            if(punchItem.topic != null && punchItem.topic.topicBase != null && punchItem.topic.topicBase.punch != null)
                                punchCount = punchItem.topic.topicBase.punch.totalCount;
                        }else {
                            if(punchItem.topic != null && punchItem.topic.topicBase != null && punchItem.topic.topicBase.onekeyPunch != null)
                                punchCount = punchItem.topic.topicBase.onekeyPunch.totalCount;
                        }
                        // With punchCount 12 and rank 3 the text reads 累计打卡12次  排名3  , including
                        // the trailing spaces.
                        holder.pcChannelNumRank.setText(String.format("累计打卡%d次  排名%d  ", punchCount, punchItem.rank));
                        holder.pcChannelPlaymateNum.setText(String.format("%d小伙伴一起打卡", punchItem.total_user_num));

                        // entranChannel opens the channel only when this tag is a Long.
                        holder.pcChannelDescContain.setTag(punchItem.pindaoInfo.pindao_id);
                    }
                    break;
                }
                case PUNCH_ITEM_TYPE_NORMAL_NONE:
                case PUNCH_ITEM_TYPE_ONEKEY_NONE: {
                    if(holderTemp instanceof PunchNoneCardViewHolder && null != punchItem.pindaoInfo) {
                        PunchNoneCardViewHolder holder = (PunchNoneCardViewHolder)holderTemp;
                        holder.pcChannelNoneName.setText(punchItem.pindaoInfo.pindao_name);
                        holder.pcChannelNonePlaymateNum.setText(String.format("%d小伙伴一起打卡", punchItem.total_user_num));

                        // The same tag rule applies here, on the empty card's header instead of
                        // the description container.
                        holder.pcChannelHead.setTag(punchItem.pindaoInfo.pindao_id);
                    }
                    break;
                }
                // The add card carries its item data in tags: the add button gets the channel id
                // and position, the delete button only the position, and the header the channel
                // id.
                case PUNCH_ITEM_TYPE_NORMAL_NONE_LOCAL: {
                    if(holderTemp instanceof PunchAddCardViewHolder ) {
                        PunchAddCardViewHolder holder = (PunchAddCardViewHolder)holderTemp;

                        if(null != punchItem.pindaoInfo) {
                            holder.pcAddChannelName.setText(punchItem.pindaoInfo.pindao_name);
                            holder.pcAddChannelImg.setAsyncImageUrl(punchItem.pindaoInfo.pindao_icon);
                        }
                        holder.pcAddChannelNum.setText(String.format("%d小伙伴一起打卡", punchItem.total_user_num));
                        // Falls back to id 0 without channel info. Declaring it long makes both
                        // tags below box to Long, which entranChannel requires.
                        long pindaoId = (null == punchItem.pindaoInfo) ? 0 : punchItem.pindaoInfo.pindao_id;
                        // A two-element array of the boxed id and position; the position is only
                        // as fresh as the last bind of this holder.
                        holder.pcAddChannelBtn.setTag(new Object[]{pindaoId, position});
                        holder.pcChannelBtndel.setTag(position);
                        holder.pcChannelhead.setTag(pindaoId);
                    }
                    break;
                }

                default:
                break;
            }
    }

    //绑定viewHolder
    private void bindTopic(RecyclerView.ViewHolder holderTemp, int punchType, Topic topic) {
        // A topic card creates only topicPunchView and a one-key card only topicOnekeyPunchView,
        // so the type test plus the null test picks the view that exists. The topic is passed on
        // even when null.
        switch (punchType) {
            case PUNCH_ITEM_TYPE_NORMAL:
            case PUNCH_ITEM_TYPE_ONEKEY: {
                if(holderTemp instanceof PunchBaseCardViewHolder) {
                    PunchBaseCardViewHolder holder = (PunchBaseCardViewHolder)holderTemp;
                    if(null != holder.topicPunchView && punchType == PUNCH_ITEM_TYPE_NORMAL) {
                        holder.topicPunchView.setData(topic);
                    }else if(null != holder.topicOnekeyPunchView && punchType == PUNCH_ITEM_TYPE_ONEKEY) {
                        holder.topicOnekeyPunchView.setData(topic);
                    }
                }
                break;
            }
            case PUNCH_ITEM_TYPE_NORMAL_NONE:
            case PUNCH_ITEM_TYPE_ONEKEY_NONE: {
                if(holderTemp instanceof PunchNoneCardViewHolder) {
                    PunchNoneCardViewHolder holder = (PunchNoneCardViewHolder)holderTemp;
                    if(null == holder)
                        break;

                    // The choice follows the type stored when the holder was built, which matches
                    // punchType because view types are punchType values.
                    if(holder.cardType == PUNCH_ITEM_TYPE_NORMAL_NONE) {
                        holder.pcChannelCardNoneImg.setImageResource(R.drawable.nc);
                    }else {
                        holder.pcChannelCardNoneImg.setImageResource(R.drawable.nb);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * punchType must be one of the constants above for onCreateViewHolder to build a holder; a
     * null item maps to the normal topic card.
     */
    @Override
    public int getItemViewType(int position) {
        GamePunchItemInfo punchItem = getItem(position);
        return (null != punchItem) ? punchItem.punchType : PUNCH_ITEM_TYPE_NORMAL;
    }

    /**
     * Only records the position; nothing is rebound, so the change shows the next time that
     * position is bound.
     */
    public void setFocusPosition(int position) {
        focusPosition = position;
    }

    /**
     * Base for both filled cards: it inflates one layout and binds the fields, leaving both topic
     * views null for a subclass to create and add to pcChannelCardContain.
     */
    public abstract static class PunchBaseCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.a_q)
        public LinearLayout pcChannelDescContain;   //打卡描述容器
        @Bind(R.id.a_r)
        public TextView     pcChannelName;          //频道名称
        @Bind(R.id.a_s)
        public TextView     pcChannelNumRank;       //累计次数与排名
        @Bind(R.id.a_t)
        public TextView     pcChannelPlaymateNum;   //打卡伙伴个数
        @Bind(R.id.a_u)
        public LinearLayout pcChannelCardContain;   //打卡Topic容器

        /**
         * A tag that is missing or not a Long is ignored, so the tap does nothing.
         */
        @OnClick(R.id.a_q)
        void entranChannel(View view) {
            Object id = view.getTag();
            if(null != id && id instanceof Long) {
                long pindaoId = (Long)id;
                ChannelHomeActivity.startChannel(context, pindaoId);
            }
        }

        /**
         * Each subclass constructor sets exactly one of these; bindTopic checks for null before
         * using either.
         */
        public TopicPunchView topicPunchView = null;
        public TopicOnekeyPunchView topicOnekeyPunchView = null;

        /**
         * Kept so entranChannel can start the channel screen.
         */
        private Context context;

        public PunchBaseCardViewHolder(Context context) {
            // Inflated with no parent, so the layout root's own layout params are not applied at
            // inflation. ButterKnife.bind must run before any field is read, including in subclass
            // constructors.
            super(LayoutInflater.from(context).inflate(R.layout.lz, null, false));
            ButterKnife.bind(this, this.itemView);

            this.context = context;
        }
    }


    /**
     * The normal card adds a TopicPunchView with count and location hidden to the card container.
     */
    public static class PunchTopicCardViewHolder extends PunchBaseCardViewHolder {

        public PunchTopicCardViewHolder(Context context) {
            super(context);

            topicPunchView = new TopicPunchView(context);
            topicPunchView.hideCount();
            topicPunchView.hideLocation();
            ChartView chartView = topicPunchView.getChartView();
            if(null != chartView)
                chartView.setPadding(chartView.getPaddingLeft(), DisplayUtils.dpToPx(20), chartView.getPaddingLeft(), DisplayUtils.dpToPx(20));
            pcChannelCardContain.addView(topicPunchView);
        }
    }

    /**
     * The one-key card adds a TopicOnekeyPunchView with its punch count hidden.
     */
    public static class PunchOnekeyCardViewHolder extends PunchBaseCardViewHolder {

        public PunchOnekeyCardViewHolder(Context context) {
            super(context);
            topicOnekeyPunchView = new TopicOnekeyPunchView(context);
            // The big icon is a 108 dp square, converted to pixels for the current screen.
            int imgSize = DisplayUtils.dpToPx(108);
            topicOnekeyPunchView.setBigIconSize(imgSize, imgSize);
            topicOnekeyPunchView.hidePunchCount();
            pcChannelCardContain.addView(topicOnekeyPunchView);
        }
    }

    /**
     * Empty-state card for either punch type. The constructor always overwrites the default
     * cardType with the view type it was built for.
     */
    public static class PunchNoneCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.a_w)
        View pcChannelHead;
        @Bind(R.id.a_x)
        TextView pcChannelNoneName;
        @Bind(R.id.a_y)
        TextView pcChannelNonePlaymateNum;
        @Bind(R.id.a_z)
        ImageView pcChannelCardNoneImg;

        public int cardType = PUNCH_ITEM_TYPE_NORMAL_NONE;

        private Context context;

        /**
         * Reads the channel id that bindCardInfo put on the header and ignores a tag that is not a
         * Long.
         */
        @OnClick(R.id.a_w)
        void entranChannel(View view) {
            Object id = view.getTag();
            if(null != id && id instanceof Long) {
                long pindaoId = (Long)id;
                ChannelHomeActivity.startChannel(context, pindaoId);
            }
        }

        public PunchNoneCardViewHolder(Context context, int cardType) {
            super(LayoutInflater.from(context).inflate(R.layout.m1, null, false));
            ButterKnife.bind(this, this.itemView);
            this.cardType= cardType;
            this.context = context;
        }
    }

    /**
     * Its add and delete listeners are attached by onCreateViewHolder, not here; this holder only
     * handles taps on the header.
     */
    public static class PunchAddCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.a_k)
        View pcChannelhead;
        @Bind(R.id.a_l)
        ChannelIconImageView pcAddChannelImg;
        @Bind(R.id.a_m)
        TextView pcAddChannelName;
        @Bind(R.id.a_n)
        TextView pcAddChannelNum;
        @Bind(R.id.a_o)
        Button pcAddChannelBtn;
        @Bind(R.id.a_p)
        TextView pcChannelBtndel;

        private Context context;

        /**
         * The header tag is always a Long id here, but it is 0 when the item had no channel info.
         */
        @OnClick(R.id.a_k)
        void entranChannel(View view) {
            Object id = view.getTag();
            if(null != id && id instanceof Long) {
                long pindaoId = (Long)id;
                ChannelHomeActivity.startChannel(context, pindaoId);
            }
        }

        public PunchAddCardViewHolder(Context context) {
            super(LayoutInflater.from(context).inflate(R.layout.ly, null, false));
            ButterKnife.bind(this, this.itemView);
            this.context = context;
        }
    }

    /**
     * The game id is fixed at creation, so it stays the adapter's gameId for the holder's whole
     * life.
     */
    public static class PunchMoreCardViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.a_v)
        ImageView pcChannelAddNewChannel;

        private long gameId;
        private Context context;

        /**
         * Uses only the game id from creation and no bound item, so every trailing card opens the
         * same list.
         */
        @OnClick(R.id.a_v)
        void goPunchList(View view) {
            ChannelListByCategoryActivity.start(context, gameId, 3);
        }

        public PunchMoreCardViewHolder(Context context, long gameId) {
            super(LayoutInflater.from(context).inflate(R.layout.m0, null, false));
            ButterKnife.bind(this, this.itemView);
            this.context = context;
            this.gameId = gameId;
        }
    }

}
