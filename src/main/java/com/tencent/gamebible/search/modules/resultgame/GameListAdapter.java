/*
 * Turns GameInfoItem records into list rows, each showing an icon, a name and a secondary text
 * line, with the current search keyword coloured inside the name. Rows are recycled through a
 * GameViewHolder stored as the view's tag. A click on a row opens the game's detail screen for the
 * stored gameId and sends a report event. The keyword is set from outside through setKeyword and
 * affects only rows drawn afterwards.
 */
package com.tencent.gamebible.search.modules.resultgame;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.GameInfoItem;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;
import unnamed.SearchManager;

/**
 * 游戏的adapter
 */
public class GameListAdapter extends AsyncListAdapter<GameInfoItem>
{

    public static class GameViewHolder
    {
        @Bind(R.id.adf)
        public ViewGroup container;
        @Bind(R.id.adg)
        public GameBibleAsyncImageView gameImg;
        @Bind(R.id.adh)
        public TextView gameName;
        @Bind(R.id.adj)
        public TextView gamePicNum;

        public long gameId;

        public GameViewHolder(View target)
        {
            ButterKnife.bind(this, target);
        }

        /**
         * Uses gameId as last written by getView, so the row must have been filled before the
         * click means anything.
         */
        @OnClick(R.id.adf)
        void gameAction(View view)
        {
            GameDetailActivity.start(view.getContext(), gameId);
            //--搜索结果游戏item的上报
            NamedItem item = SearchManager.getInstance().getListener();
            AccessReportManager.getBeaconReporter().reportPageEventProps(item, "search_result_game",
                    AccessReportManager.PropertiesBuilder.create().
                            addString("game_id",String.valueOf(gameId)).build());
        }
    }

    /**
     * Held weakly so the adapter does not keep the context alive; it is read again each time a row
     * is inflated or a colour is looked up.
     */
    private WeakReference<Context> contextRef;
    private String keyword;

    public GameListAdapter(Context context)
    {
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        GameInfoItem item = getItem(position);
        // A recycled view without a tag is treated as new, so each view returned has a holder as
        // its tag.
        if(view == null || view.getTag() == null)
        {
            view = LayoutInflater.from(contextRef.get()).inflate(R.layout.n6, null);
            GameViewHolder holder = new GameViewHolder(view);
            view.setTag(holder);
        }

        GameViewHolder holder = (GameViewHolder) view.getTag();
        // With a null item the view is returned unchanged, still showing whatever the recycled row
        // last held.
        if(item != null)
        {
            holder.gameId = item.gameId;
            // Empty fields are written explicitly so a reused row never keeps the previous game's
            // text or icon.
            if(!TextUtils.isEmpty(item.showText))
            {
                holder.gamePicNum.setText(item.showText);
            }
            else
            {
                holder.gamePicNum.setText("");
            }
            if(!TextUtils.isEmpty(item.iconUrl))
            {
                holder.gameImg.setAsyncImageUrl(item.iconUrl);
            }
            else
            {
                holder.gameImg.setAsyncImageUrl(null);
            }
            if(!TextUtils.isEmpty(item.gameName) && !TextUtils.isEmpty(keyword))
            {
                // Only the first case-sensitive match is coloured: for the name "Star Wars" and
                // the keyword "War", index is 5 and end is 8, so characters 5 to 7 get the span.
                int index = item.gameName.indexOf(keyword);
                if(index != -1)
                {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.gameName);
                    int end = index + keyword.length();
                    ForegroundColorSpan stringRed = new ForegroundColorSpan(contextRef.get().getResources().getColor(R.color.l));

                    // EXCLUSIVE_INCLUSIVE means text inserted right after the match would take the
                    // colour, but text inserted before it would not.
                    builder.setSpan(stringRed, index, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.gameName.setText(builder);

                }else{
                    holder.gameName.setText(item.gameName);
                }
            }
            else
            {
                holder.gameName.setText(item.gameName);
            }
        }

        return view;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }
}
