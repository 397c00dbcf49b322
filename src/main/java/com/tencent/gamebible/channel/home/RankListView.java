/*
 * Shows up to six ranked users as avatars. setChannelId creates the PindaoRankModel and must come
 * before refresh, which calls it with rankCallback. bindRankList fills slots in order and hides
 * the slots left over.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;

import java.util.List;

import unnamed.ConditionalLog;

public class RankListView extends FrameLayout
{
    static final String TAG = RankListView.class.getSimpleName();

    /**
     * Slot i shows entry i of the rank list, so the list order decides which slot each user takes.
     */
    private int[] rankItemIds = new int[]{
            R.id.ai0,
            R.id.ahz,
            R.id.ahy,
            R.id.ahx,
            R.id.ahw,
            R.id.ahv,
    };

    private PindaoRankModel rankRequest;
    private long channelId;

    private ActivityRequestCallback<List<PindaoRankItem>> rankCallback = new RankListCallback(this, null);

    public RankListView(Context context)
    {
        super(context);
        initView();
    }

    public RankListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    protected void initView()
    {
        inflate(getContext(), R.layout.oo, this);
    }

    public void setChannelId(long channelId)
    {
        this.channelId = channelId;
        // Each call replaces the model, so later refreshes use the new channel.
        rankRequest = new PindaoRankModel(channelId);
    }

    public void refresh()
    {
        ConditionalLog.debug(TAG, "refresh");
        rankRequest.requestPindaoRank(rankCallback);
    }

    final void bindRankList(List<PindaoRankItem> rankList)
    {
        // Binds min(6, size) entries. Example: 4 entries fill slots 0 to 3, and the loop below
        // hides slots 4 and 5.
        for (int i = 0; i < rankItemIds.length && i < rankList.size(); ++i) {
            bindRankItem(i, rankList.get(i));
        }

        View view;

        if (rankList.size() < rankItemIds.length) {
            for (int i = rankList.size(); i < rankItemIds.length; ++i) {
                view = findViewById(rankItemIds[i]);
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The slot is made visible because a shorter earlier list may have hidden it.
     * rankItem.userInfo must be non-null. Each bind replaces the slot's click listener with one
     * for the new item.
     */
    private void bindRankItem(int position, final PindaoRankItem rankItem)
    {
        AvatarImageView view = (AvatarImageView) findViewById(rankItemIds[position]);
        view.setVisibility(View.VISIBLE);
        view.setVipIconLevel(rankItem.userInfo.authenType, 7);
        view.setAsyncImageUrl(rankItem.userInfo.getUserIcon());

        view.setOnClickListener(new RankItemClickListener(this, rankItem));
    }
}
