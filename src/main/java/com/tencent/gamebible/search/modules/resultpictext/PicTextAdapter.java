/*
 * Binds paged picture-and-text search results into list rows and highlights the search keyword in
 * them. getView reuses or inflates a row and its PicTxtViewHolder, then sets the time, cover
 * image, content text, tags and link line from one TPictextBaseInfo. Each of these branches on
 * item.type. bindTags sorts the item's tags into game labels and plain tags, and createTagView
 * builds a TagView for each one. The keyword set through setKeyword is shared by all rows bound
 * after it is set. The holder keeps the bound item so a click on the row can open the link or
 * topic detail and send a report event.
 */
package com.tencent.gamebible.search.modules.resultpictext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.global.bean.pictext.Picture;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPictextTag;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.widget.TagView;
import com.tencent.gamebible.widget.TagsLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;
import unnamed.PictureUrlUtils;
import unnamed.SearchManager;
import unnamed.TimeFormatUtils;

/**
 * Module: 图文区
 * 图文区的适配器
 */
public class PicTextAdapter extends AsyncListAdapter<TPictextBaseInfo> {

    /**
     * Held weakly so the adapter does not keep the Context alive. Every inflate, colour lookup and
     * dp conversion reads it through get().
     */
    private WeakReference<Context> contextRef;
    /**
     * Matched case-sensitively, and only its first occurrence is coloured. When it is null or
     * empty, content text is hidden and link titles are shown plain.
     */
    private String keyword;
    public PicTextAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TPictextBaseInfo item = getItem(position);
        // A recycled view without a holder tag is treated like a missing one and inflated again,
        // so the cast below always finds a PicTxtViewHolder.
        boolean newCreate = convertView == null || convertView.getTag() == null;
        if(newCreate){
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.n7,null);
            convertView.setTag(new PicTxtViewHolder(convertView));
        }
        final PicTxtViewHolder holder = (PicTxtViewHolder)convertView.getTag();
        // The item is stored even when it is null, so a click on a row with no data does nothing.
        // Everything else on such a row keeps its recycled content.
        holder.setInfo(item);
        if(item != null){
            holder.itemId = item.pictext_id;
            holder.itemType = item.type;
            // Multiplied as a long so large values can't overflow int. For example, 1500000000
            // becomes 1500000000000.
            holder.publishTime.setText(TimeFormatUtils.formatTimeAgo(item.publish_time * 1000L));
            if(item.pic_list != null && item.pic_list.size() > 0){
                // Only the first picture is used. Types 0 and 6 get a URL derived from its rich
                // data, types 1 and 2 use its raw url, and any other type leaves the recycled
                // image as it was.
                Picture pic = Picture.fromPictextPicItem(item.pic_list.get(0));
                if(item.type == 0) {
                    String picUrl = PictureUrlUtils.getPictureUrl(pic.pictureRich, 2);
                    holder.picImg.setAsyncImageUrl(picUrl);
                }else if(item.type == 1 || item.type == 2){
                    if(!TextUtils.isEmpty(item.pic_list.get(0).url)) {
                        String picUrl = item.pic_list.get(0).url;
                        holder.picImg.setAsyncImageUrl(picUrl);
                    }else{
                        holder.picImg.setImageResource(R.drawable.a1w);
                    }
                } else if (6 == item.type) {
                    String picUrl = PictureUrlUtils.getPictureUrl(pic.pictureRich, 2);
                    holder.picImg.setAsyncImageUrl(picUrl);
                }
            } else {
                // With no pictures types 0, 1, 2 and 6 get the placeholder; other types keep the
                // previous image.
                if(0 == item.type || 1 == item.type || 2 == item.type || 6 == item.type){
                    holder.picImg.setImageResource(R.drawable.a1w);
                }
            }

            // pic text content
            if (!TextUtils.isEmpty(item.text) && !TextUtils.isEmpty(keyword)) {
                holder.picContent.setVisibility(View.VISIBLE);

                int index = item.text.indexOf(keyword);
                if (index != -1) {
                    SpannableStringBuilder style = new SpannableStringBuilder(item.text);
                    // For example, text "best game ever" and keyword "game" give index 5 and end
                    // 9, so characters 5 to 8 are coloured.
                    int end = index + keyword.length();
                    int color = contextRef.get().getResources().getColor(R.color.l);
                    style.setSpan(new ForegroundColorSpan(color), index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.picContent.setText(style);
                } else {
                    holder.picContent.setText(item.text);
                }
            } else {
                holder.picContent.setVisibility(View.GONE);
            }

            // bind tags and game labels
            bindTags(contextRef.get(), holder, item);

            // Types 0 and 6 hide the link line, and types 1 and 2 show it. Other types keep
            // whatever visibility the recycled row had.
            if(item.type == 0 || item.type == 6){
                holder.linkLogo.setVisibility(View.GONE);
                holder.linkTitle.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams verticalParam = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                verticalParam.leftMargin = DisplayUtils.dpToPx(contextRef.get(),5.0F);
            }else if(item.type == 1 || item.type == 2){
                holder.linkLogo.setVisibility(View.VISIBLE);
                holder.linkTitle.setVisibility(View.VISIBLE);

                // Highlighted only when title and keyword are non-empty; otherwise the plain title,
                // or nothing, is shown.
                if(item.outerlink_brief != null && !TextUtils.isEmpty(item.outerlink_brief.title)
                        &&!TextUtils.isEmpty(keyword)){
                    int index = item.outerlink_brief.title.indexOf(keyword);
                    if (index != -1) {
                        SpannableStringBuilder style = new SpannableStringBuilder(item.outerlink_brief.title);
                        int end = index + keyword.length();
                        int color = contextRef.get().getResources().getColor(R.color.l);
                        style.setSpan(new ForegroundColorSpan(color), index, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.linkTitle.setText(style);
                    } else {
                        holder.linkTitle.setText(item.outerlink_brief.title);
                    }
                } else {
                    holder.linkTitle.setText(item.outerlink_brief != null ? item.outerlink_brief.title : null);
                }

            }
        }
        return convertView;
    }

    /**
     * Holds the row's bound views plus the data a click needs. The views are filled by
     * ButterKnife.bind in the constructor, and the data by getView on each bind.
     */
    public static class PicTxtViewHolder{
        @Bind(R.id.adk)
        public ViewGroup container;
        @Bind(R.id.adm)
        public GameBibleAsyncImageView picImg;
        @Bind(R.id.adn)
        public TextView picContent;
        @Bind(R.id.adq)
        public TextView publishTime;
        @Bind(R.id.adr)
        public TagsLayout tagContainer;
        @Bind(R.id.ado)
        public ImageView linkLogo;
        @Bind(R.id.adp)
        public TextView linkTitle;

        /**
         * Copied in getView only when the item is non-null. gameAction uses them together with
         * info, which is always replaced.
         */
        public long itemId;
        public int itemType;
        public TPictextBaseInfo info;

        public PicTxtViewHolder(View v){
            ButterKnife.bind(this, v);
        }

        public void setInfo(TPictextBaseInfo i){
            this.info = i;
        }

        /**
         * Type 6 opens the item's jump_url, and every other type opens the topic detail for itemId
         * and itemType. In both cases a "search_result_feed" event is then reported with itemId as
         * feed_id, through the listener SearchManager holds.
         */
        @OnClick(R.id.adk)
        void gameAction(View v) {
            if(info!=null) {
                if (info.type == 6) {//跳转链接
                    JumpManager.getInstance().jump(ComponentContext.getContext(), info.jump_url);
                } else {
                    TopicDetailActivity.start(ComponentContext.getContext(), itemId, itemType, 0);
                }
                NamedItem namedItem = SearchManager.getInstance().getListener();
                AccessReportManager.getBeaconReporter().reportPageEventProps(namedItem, "search_result_feed",
                        AccessReportManager.PropertiesBuilder.create().addString("feed_id", String.valueOf(itemId)).build());
            }
        }
    }

    /**
     * Game labels (gameId above 0) are added before plain tags, keeping their order within each
     * group. For example, tags A (game 5), B (game 0) and C (game 7) are shown as A, C, B.
     */
    private void bindTags(Context context, PicTxtViewHolder holder, TPictextBaseInfo item){
        // bind tags
        List<Tag> tagEntities = new ArrayList<>();
        if (item.tag != null && item.tag.size() > 0) {
            for (TPictextTag tag : item.tag) {
                tagEntities.add(new Tag(tag.id, tag.name, tag.gameid));
            }
        }

        //game label & tags
        List<Tag> gameLabel = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();

        // With no tags the container is only hidden. Its old child views stay until a later item
        // that has tags clears them.
        if(tagEntities == null ||tagEntities.size() == 0)
            holder.tagContainer.setVisibility(View.GONE);
        else {
            if (holder.tagContainer.getVisibility() != View.VISIBLE)
                holder.tagContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < tagEntities.size(); i++) {
                Tag tag = tagEntities.get(i);
                if (tag.gameId > 0) {
                    gameLabel.add(tag);
                } else {
                    tags.add(tag);
                }
            }

            // Clearing first stops a recycled row from keeping the tag views of the item it showed
            // before.
            holder.tagContainer.removeAllViews();
            if (gameLabel.size() > 0) {
                for (int t = 0; t < gameLabel.size(); t++) {
                    View v = createTagView(context, gameLabel.get(t), 0);
                    holder.tagContainer.addView(v);
                }
            }

            if (tags.size() > 0) {
                for (int t = 0; t < tags.size(); t++) {
                    View v = createTagView(context, tags.get(t), 1);
                    holder.tagContainer.addView(v);
                }
            }
        }
    }

    /**
     * Type 0 (game label) becomes tag type 1, and any other value becomes tag type 2. Every tag
     * gets a 5dp left margin, UI type 1 and the same text colour.
     */
    protected View createTagView(Context context, Tag tag, int type) {
        TagView tagView = new TagView(context);
        ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.leftMargin = DisplayUtils.dpToPx(context, 5.0F);
        tagView.setLayoutParams(param);
        tagView.setTagId((int) tag.id);
        tagView.setGameId(tag.gameId);
        tagView.setTagName(tag.name);
        tagView.setTagType(type == 0 ? 1 : 2);
        tagView.setUIType(1);
        tagView.setTextColor(contextRef.get().getResources().getColor(R.color.q));
        return tagView;
    }

    /**
     * Only changes rows bound after this call, because nothing here asks the list to redraw.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
