/*
 * Screen showing the channel PK ranking as a pull-to-refresh recycler list, with a background
 * header row, a spacer or placeholder row, and one row per ranked channel. onCreate builds the
 * views and a presenter, shows the cached background URL and cached rows, and sends network
 * requests for the header and the first page. Callbacks in sibling classes write results into the
 * package-visible fields here (rankItems, nextIndex, rankDate, backgroundPicUrl) and call
 * notifyDataSetChanged, and the adapter reads those fields to lay out rows. Pulling the list
 * fetches a fresh first page, and the other pull event loads the next page from nextIndex.
 */
package com.tencent.gamebible.channel.pk.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.channel.pk.rule.ChannelPKRuleActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.PullToRefreshEventListener;
import unnamed.ViewBinder2;

/**
 * 频道PK赛排行榜
 */
public class ChannelPKRankingListActivity extends ActionBarActivity {

	public static void launch(Context context) {
		// A null context starts nothing.
		if (context != null) {
			Intent intent = new Intent(context, ChannelPKRankingListActivity.class);
			context.startActivity(intent);
		}
	}

	private static final String TAG = ChannelPKRankingListActivity.class.getSimpleName();
	
	@Bind(R.id.f3)
	PullToRefreshRecyclerView mListView;

	ChannelPKRankingPresenter presenter;
	RankingAdapter adapter;
	ArrayList<ChannelPKRankingInfo> rankItems;
	/**
	 * Server cursor for the next page, set from each list response and sent back on load-more; the
	 * request listener treats -1 as no more pages.
	 */
	int nextIndex = 0;
	/**
	 * Date of the rank list last returned; empty until the first response, and sent with each
	 * load-more request.
	 */
	String rankDate = "";
	/**
	 * Header image URL, seeded from preferences in onCreate and replaced when the header request
	 * succeeds.
	 */
	String backgroundPicUrl = "";

	/**
	 * The three listeners are built at construction with this activity, so they read and write its
	 * fields once onCreate has run.
	 */
	private EntityDao.ResultCallback<ChannelPKRankingInfo> listCallback = new RankListCallback(this);
	ActivityRequestCallback requestListener = new RankingRequestListener(this, this);
	private PullToRefreshEventListener refreshListener = new RankingRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a5);
        ViewBinder2.bind(this);
        setActionBarTitle("频道PK赛");

		// initViews must come first: it creates the presenter and rankItems that the following
		// calls and all callbacks use.
		initViews();
		
		this.backgroundPicUrl = this.presenter.getCachedBackgroundUrl();

        // The cached read runs asynchronously, and RankListCallback posts its rows to the UI
        // thread.
        this.presenter.loadCachedRankList(listCallback);
        this.presenter.requestRankHead(requestListener);
        this.presenter.requestRankList(requestListener);
	}

    private void initViews() {
    	this.presenter = new ChannelPKRankingPresenter();
    	this.rankItems = new ArrayList<>();
    	
    	this.adapter = new RankingAdapter();
    	mListView.getInnerRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    	mListView.getInnerRecyclerView().setAdapter(this.adapter);
    	mListView.setMode(3);
    	mListView.setOnRefreshListener(this.refreshListener);
    }

    private class RankItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private LinearLayout itemLayout;

        private TextView rankText;

        private ChannelIconImageView iconView;

        private TextView nameText;

        private TextView pointText;

        public RankItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.om);
            itemLayout.setOnClickListener(this);

            rankText = (TextView) itemView.findViewById(R.id.on);

            iconView = (ChannelIconImageView) itemView.findViewById(R.id.oo);

            nameText = (TextView) itemView.findViewById(R.id.fo);

            pointText = (TextView) itemView.findViewById(R.id.op);
        }

        public void bind(ChannelPKRankingInfo itemData) {
            if(itemData == null) {
                return;
            }

            // The channel id is boxed into a Long tag here and unboxed in onClick to open that
            // channel's home.
            itemLayout.setTag(itemData.channelId);

            setRankStyle(itemData.rank);

            iconView.setAsyncImageUrl(itemData.channelIcon);

            nameText.setText(itemData.channelName);

            pointText.setText(String.format("总积分：%1$s", itemData.point));
        }

        /**
         * Ranks 1 to 3 show a drawable with no text, and any other rank shows its number. Every
         * branch sets both text and background, so a recycled row never keeps a previous row's
         * badge.
         */
        private void setRankStyle(int rank) {
            if(rank == 1) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.m9);

            } else if(rank == 2) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.m_);

            } else if(rank == 3) {
                rankText.setText("");
                rankText.setBackgroundResource(R.drawable.ma);

            } else {
                rankText.setText(""+rank);
                // Resource 0 removes the background.
                rankText.setBackgroundResource(0);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.om:
                    ChannelHomeActivity.startChannel(v.getContext(), (Long)v.getTag());
                    break;
            }
        }
    }

    private class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View ruleView;
        private AsyncImageView backgroundImage;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            ruleView = itemView.findViewById(R.id.ol);
            ruleView.setOnClickListener(this);

            backgroundImage = (AsyncImageView) itemView.findViewById(R.id.dv);
        }

        @Override
        public void onClick(View v) {
            if (v.equals(ruleView)) {
                ChannelPKRuleActivity.launch(v.getContext());
            }
        }

        /**
         * Reads the activity's current URL on each bind, so notifyDataSetChanged after the header
         * request shows the new image.
         */
        public void bindBackground() {
            if(backgroundImage != null) {
                backgroundImage.setAsyncImageUrl(backgroundPicUrl);
            }
        }
    }

    private class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class PlaceholderViewHolder extends RecyclerView.ViewHolder  {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

    }


	class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



        /**
         * View types come from getItemViewType: 0 is a ranked row, 1 the background header, 2 the
         * spacer, any other value the placeholder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh = null;
            ConditionalLog.debug(TAG, "PKRankingListAdapter viewType:" + viewType);
            if(viewType == 0) {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ch, viewGroup, false);
                vh = new RankItemViewHolder(view);

            } else if(viewType == 1) {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cg, viewGroup, false);
                vh = new BackgroundViewHolder(view);

            }  else if(viewType == 2) {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ci, viewGroup, false);
                vh = new SpacerViewHolder(view);

            } else {
                final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cf, viewGroup, false);
                vh = new PlaceholderViewHolder(view);
            }

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            // Only ranked rows and the header take data; spacer and placeholder rows are static.
            if(vh instanceof RankItemViewHolder) {
                ((RankItemViewHolder)vh).bind(getRankItem(position));

            } else if(vh instanceof BackgroundViewHolder) {
                ((BackgroundViewHolder)vh).bindBackground();

            } else if(vh instanceof SpacerViewHolder) {

            } else if(vh instanceof PlaceholderViewHolder) {

            }
        }

        /**
         * Two fixed rows come before the ranked rows, so 10 items give 12 rows and a null or empty
         * list still gives 2.
         */
        @Override
        public int getItemCount() {
            int count = 2;
            if(rankItems != null) {
                count += rankItems.size();
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 1 is a spacer when rows exist and a placeholder when the list is empty or
            // null, so the empty state needs no extra row.
            if(position == 0) {
                return 1;

            } else if(position == 1) {
                if(rankItems != null && rankItems.size() > 0) {
                    return 2;
                } else {
                    return 3;
                }
            }

            return 0;
        }

        /**
         * Maps an adapter position to a list index by subtracting the two fixed rows: position 2
         * is item 0 and position 11 is item 9. Fixed or out-of-range positions return null, which
         * bind ignores.
         */
        private ChannelPKRankingInfo getRankItem(int index) {
            ChannelPKRankingInfo item = null;

            int dataIndex = index - 2;

            if(rankItems != null && rankItems.size() > dataIndex && dataIndex >= 0) {
                item = rankItems.get(dataIndex);
            }

            return item;
        }

	}

}
