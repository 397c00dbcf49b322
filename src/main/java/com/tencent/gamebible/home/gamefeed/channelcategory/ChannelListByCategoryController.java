/*
 * Drives the paged channel list for one game and category. It creates the adapter, adds a header
 * whose image depends on the type, and requests the first page of 20. ChannelListCallback writes
 * the package-visible adapter and startIndex directly, replacing or appending items and storing
 * each reply's nextIndex for the next page.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.view.View;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGetGameSameTypePindaoListRsp;

import unnamed.ListAdapterBinder;
import unnamed.ViewBinder2;

public class ChannelListByCategoryController extends ListAdapterBinder implements Finishable {
    /**
     * Where the next page begins. It is reset to 0 on refresh and replaced by the server's
     * nextIndex, where -1 marks the last page.
     */
    int startIndex = 0;
    @Bind(R.id.it) GameBibleAsyncImageView backgroundView;
    ChannelListByCategoryAdapter adapter;

    /**
     * Created at field initialisation with this controller acting as both the target and the
     * Finishable.
     */
    private ActivityRequestCallback<TGetGameSameTypePindaoListRsp> callback = new ChannelListCallback(this, this);
    private ChannelCategoryRequester requester;
    private long gameId;
    private int categoryType;


    public ChannelListByCategoryController(long gameId, int categoryType) {
        this.gameId = gameId;
        this.categoryType = categoryType;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        initAdapterAndLoad();
    }

    private void initAdapterAndLoad() {
        adapter = new ChannelListByCategoryAdapter(getActivity());
        setAdapter(adapter);
        setupHeader();
        requester = new ChannelCategoryRequester();
        // A page size of 20 is used here and on both refresh paths.
        requester.requestSameTypeFirstPage(gameId, categoryType, 20, callback);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Reset before asking for the first page, so the next load-more starts from the index the
        // new reply supplies.
        startIndex = 0;
        requester.requestSameTypeFirstPage(gameId, categoryType, 20, callback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Loads the page that starts at startIndex, the value stored from the last reply.
        requester.requestSameTypePage(gameId, categoryType, startIndex, 20, callback);
    }


    private void setupHeader() {
        View header = View.inflate(getActivity(), R.layout.cs, null);
        // Binding fills backgroundView, which is used below. The next line casts getActivity to
        // RefreshableListUIActivity, which ChannelListByCategoryActivity is.
        ViewBinder2.bind(this, header);
        ((RefreshableListUIActivity) getActivity()).getListView().getInnerListView().addHeaderView(header);

        // Unknown types leave the header image as the layout provides it.
        switch (categoryType) {
            case 3:
            case 4: {
                backgroundView.setImageResource(R.drawable.a0l);
                break;
            }
            case 5: {
                backgroundView.setImageResource(R.drawable.mk);
                break;
            }
            case 6: {
                backgroundView.setImageResource(R.drawable.zc);
                break;
            }
            default:
                break;
        }
    }
}
