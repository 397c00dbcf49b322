/*
 * Runs the search history page: a list whose header holds a clear button and a row of up to four
 * channel-type shortcuts, whose rows are stored keywords, and whose footer is an empty-state view.
 * onCreate2 builds the adapters, wires the dialog and the button, and requests channel types,
 * which come back through ChannelTypeCallback into showChannelTypes. It then fills the list
 * through onPageShown and posts the show animation with a 50 ms delay. Clearing runs through
 * ClearButtonClickListener, the ConfirmDialog and SearchDialogListener, and onDestroy2 fades the
 * list out.
 */
package com.tencent.gamebible.search.modules.history;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGetSearchPindaoTypeRsp;
import com.tencent.gamebible.jce.GameBible.TSearchPindaoTypeItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchPageLifecycle;
import com.tencent.gamebible.search.views.ConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.HeaderFooterListAdapter;
import unnamed.LegacyLog;
import unnamed.SearchManager;

public class HistoryController extends BaseFragment implements SearchPageLifecycle {
    static final String TAG = HistoryController.class.getSimpleName();
    /**
     * Created in onCreate2 only while the page is still reachable. onPageShown and
     * SearchDialogListener call setItems on it.
     */
    HistoryAdapter adapter;
    private ActivityRequestCallback callback;
    private ChannelTypeViewHolder channelTypeHolder;
    ConfirmDialog clearDialog;
    View emptyView;
    /**
     * A local copy of the stored keywords, handed to the adapter. It is cleared and refilled on
     * each onPageShown, so the adapter gets the same list instance every time.
     */
    private List<String> historyList;
    /**
     * Weak, so the controller does not keep the search page alive. The adapter receives the page
     * itself and wraps it in its own weak reference.
     */
    protected WeakReference<IChangToPage> pageRef;
    /**
     * Supplied by the owner, not inflated here. Both the show and the hide animation move and fade
     * it.
     */
    PullToRefreshListView listView;
    /**
     * The source of the stored history and of the channel-type request. SearchDialogListener also
     * uses it to clear the store.
     */
    SearchManager historyManager = SearchManager.getInstance();
    private HeaderFooterListAdapter<HistoryAdapter> wrapperAdapter;
    @Bind({R.id.ad0})
    Button mSearchClearTxt;

    /**
     * No views exist yet. They are built in onCreate2, which must run before onPageShown or any
     * listener touches them.
     */
    public HistoryController(IChangToPage page, PullToRefreshListView listView) {
        this.historyList = new LinkedList<>();
        // The controller is both the receiver of the channel-type reply and the Finishable passed
        // to the callback's superclass.
        this.callback = new ChannelTypeCallback(this, this);
        pageRef = new WeakReference<>(page);
        this.listView = listView;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // INVISIBLE, so the list keeps its height. The delayed show animation reads that
        // height for its start offset.
        this.listView.setVisibility(View.INVISIBLE);
        if (pageRef != null && pageRef.get() != null) {
            this.adapter = new HistoryAdapter(getActivity(), pageRef.get());
        }
        // The header and footer go on this wrapper, not on the history adapter, so they never
        // count as history rows.
        this.wrapperAdapter = new HeaderFooterListAdapter<>(this.adapter);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.n1, null);
        this.emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.n0, null);
        // This call sets mSearchClearTxt, so it must come before the click listener is attached
        // below.
        ButterKnife.bind(this, inflate);
        this.wrapperAdapter.addHeader(inflate);
        this.wrapperAdapter.addFooter(this.emptyView);
        this.wrapperAdapter.setFixedViewsVisible(true);
        // The channel-type holder binds to the same header view, so one header carries both the
        // clear button and the shortcut row.
        this.channelTypeHolder = new ChannelTypeViewHolder(inflate);
        // The channel-type row stays hidden until showChannelTypes gets a non-empty
        // list.
        this.channelTypeHolder.typeContainer.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        setAdapter(this.wrapperAdapter);
        this.clearDialog = new ConfirmDialog(getActivity());
        this.clearDialog.setConfirmListener(new SearchDialogListener(this));
        this.mSearchClearTxt.setOnClickListener(new ClearButtonClickListener(this));
        // The channel types arrive later through ChannelTypeCallback, while the history below is
        // filled at once.
        this.historyManager.requestPindaoTypes(this.callback);
        // Fills the list now, so the first display shows history without waiting for the page to
        // report that it is shown.
        onPageShown();
        // Posts ShowHistoryAnimationTask with a 50 ms delay. That task makes the list visible and
        // slides it in.
        getHost();
    }

    // shows up to four channel types in the header, one per slot
    void showChannelTypes(TGetSearchPindaoTypeRsp tGetSearchPindaoTypeRsp) {
        // A null reply or a null or empty list hides the whole row and leaves the slots as they
        // were.
        if (tGetSearchPindaoTypeRsp == null || tGetSearchPindaoTypeRsp.pindao_type_list == null || tGetSearchPindaoTypeRsp.pindao_type_list.size() <= 0) {
            this.channelTypeHolder.typeContainer.setVisibility(View.GONE);
            return;
        }
        this.channelTypeHolder.typeContainer.setVisibility(View.VISIBLE);
        // Slots two to four start hidden and come back only for indexes that have an item. For
        // example, with two items, slots one and two show while three and four stay hidden, so a
        // shorter reply leaves no old slots at the end.
        this.channelTypeHolder.containerTwo.setVisibility(View.GONE);
        this.channelTypeHolder.containerThree.setVisibility(View.GONE);
        this.channelTypeHolder.containerForth.setVisibility(View.GONE);
        for (int i = 0; i < tGetSearchPindaoTypeRsp.pindao_type_list.size(); i++) {
            TSearchPindaoTypeItem tSearchPindaoTypeItem = tGetSearchPindaoTypeRsp.pindao_type_list.get(i);
            // A null item skips its slot. Slots two to four stay hidden, and slot one keeps its
            // earlier content.
            if (tSearchPindaoTypeItem != null) {
                switch (i) {
                    case 0:
                        this.channelTypeHolder.containerOne.setVisibility(View.VISIBLE);
                        this.channelTypeHolder.imageOne.setForeground(null);
                        // An empty icon text loads null instead of the empty string.
                        if (!TextUtils.isEmpty(tSearchPindaoTypeItem.icon)) {
                            this.channelTypeHolder.imageOne.loadImage(tSearchPindaoTypeItem.icon);
                        } else {
                            this.channelTypeHolder.imageOne.loadImage((String) null);
                        }
                        this.channelTypeHolder.nameOne.setText(tSearchPindaoTypeItem.name);
                        // A new listener carries this item, so a tap reports and opens the type
                        // now shown in this slot.
                        this.channelTypeHolder.containerOne.setOnClickListener(new ChannelTypeOneClickListener(this, tSearchPindaoTypeItem));
                        break;
                    case 1:
                        this.channelTypeHolder.containerTwo.setVisibility(View.VISIBLE);
                        this.channelTypeHolder.imageTwo.setForeground(null);
                        if (!TextUtils.isEmpty(tSearchPindaoTypeItem.icon)) {
                            this.channelTypeHolder.imageTwo.loadImage(tSearchPindaoTypeItem.icon);
                        } else {
                            this.channelTypeHolder.imageTwo.loadImage((String) null);
                        }
                        this.channelTypeHolder.nameTwo.setText(tSearchPindaoTypeItem.name);
                        this.channelTypeHolder.containerTwo.setOnClickListener(new ChannelTypeTwoClickListener(this, tSearchPindaoTypeItem));
                        break;
                    case 2:
                        this.channelTypeHolder.containerThree.setVisibility(View.VISIBLE);
                        this.channelTypeHolder.imageThree.setForeground(null);
                        if (!TextUtils.isEmpty(tSearchPindaoTypeItem.icon)) {
                            this.channelTypeHolder.imageThree.loadImage(tSearchPindaoTypeItem.icon);
                        } else {
                            this.channelTypeHolder.imageThree.loadImage((String) null);
                        }
                        this.channelTypeHolder.nameThree.setText(tSearchPindaoTypeItem.name);
                        this.channelTypeHolder.containerThree.setOnClickListener(new ChannelTypeThreeClickListener(this, tSearchPindaoTypeItem));
                        break;
                    case 3:
                        this.channelTypeHolder.containerForth.setVisibility(View.VISIBLE);
                        this.channelTypeHolder.imageForth.setForeground(null);
                        if (!TextUtils.isEmpty(tSearchPindaoTypeItem.icon)) {
                            this.channelTypeHolder.imageForth.loadImage(tSearchPindaoTypeItem.icon);
                        } else {
                            this.channelTypeHolder.imageForth.loadImage((String) null);
                        }
                        this.channelTypeHolder.nameFour.setText(tSearchPindaoTypeItem.name);
                        this.channelTypeHolder.containerForth.setOnClickListener(new ChannelTypeFourClickListener(this, tSearchPindaoTypeItem));
                        break;
                    // Items from the fifth on have no slot and are only logged. With six items,
                    // indexes 4 and 5 each log once.
                    default:
                        LegacyLog.debug(TAG, "invalid channel type");
                        break;
                }
            }
        }
    }

    /**
     * Sends one custom event with the signed-in user's id and the tapped item's channel type. Each
     * of the four slot listeners calls it before opening the channel-type screen.
     */
    void reportChannelClick(TSearchPindaoTypeItem tSearchPindaoTypeItem) {
        Properties properties = AccessReportManager.PropertiesBuilder.create().addLong("account_id", LoginManager.getInstance().getCurrentUserId()).addInt("channel_type", tSearchPindaoTypeItem.pindao_type).build();
        AccessReportManager.getBeaconReporter().reportCustomEventProps("search", "search_channel_type_icon", properties);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // The fade-out is started first, then the local list is emptied. The animation runs on its
        // own after this method returns.
        hideListAnimation();
        clearHistoryList();
    }

    /**
     * Empties only the local list. The stored history in SearchManager is cleared separately, by
     * SearchDialogListener.
     */
    final void clearHistoryList() {
        if (this.historyList == null || this.historyList.size() <= 0) {
            return;
        }
        this.historyList.clear();
    }

    @Override // com.tencent.gamebible.search.SearchPageLifecycle
    public void onPageShown() {
        // Clearing first keeps repeated calls from adding the same keywords twice. With three
        // stored keywords, every call ends with exactly three rows.
        clearHistoryList();
        List<String> history = this.historyManager.getHistory();
        // With no history, the clear button becomes INVISIBLE and the empty footer shows. The
        // adapter is given the emptied list.
        if (history == null || history.size() <= 0) {
            if (this.adapter != null) {
                this.adapter.setItems(this.historyList);
            }
            this.mSearchClearTxt.setVisibility(View.INVISIBLE);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Copies the stored keywords into the local list, so clearing the local list later leaves
        // the returned history list as it is.
        this.historyList.addAll(history);
        this.adapter.setItems(this.historyList);
        this.mSearchClearTxt.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    @Override // com.tencent.gamebible.search.SearchPageLifecycle
    public void onPageHidden() {
    }

    private void getHost() {
        ThreadPool.postDelayed(new ShowHistoryAnimationTask(this), 50L);
    }

    private void hideListAnimation() {
        if (this.listView != null) {
            AnimatorSet animatorSet = new AnimatorSet();
            // Slides down by a fifth of the list's height while fading out, the reverse of
            // ShowHistoryAnimationTask. A list 1000 px tall moves from 0 to 200 px.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.listView, "translationY", 0.0f, this.listView.getHeight() / 5.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.listView, "alpha", 1.0f, 0.0f);
            animatorSet.play(ofFloat).with(ofFloat2);
            // The fade-out lasts 50 ms, against 200 ms for the show animation.
            animatorSet.setDuration(50L);
            animatorSet.start();
        }
    }

    /**
     * Holds the views of the channel-type row in the header. Its constructor binds the outer row,
     * the slot containers, images and names by id through ButterKnife.
     */
    public static class ChannelTypeViewHolder {
        @Bind({R.id.acw})
        public ViewGroup containerForth;
        @Bind({R.id.ack})
        public ViewGroup containerOne;
        @Bind({R.id.acs})
        public ViewGroup containerThree;
        @Bind({R.id.aco})
        public ViewGroup containerTwo;
        @Bind({R.id.acy})
        public GameBibleAsyncImageView imageForth;
        @Bind({R.id.acm})
        public GameBibleAsyncImageView imageOne;
        @Bind({R.id.acu})
        public GameBibleAsyncImageView imageThree;
        @Bind({R.id.acq})
        public GameBibleAsyncImageView imageTwo;
        @Bind({R.id.acz})
        public TextView nameFour;
        @Bind({R.id.acn})
        public TextView nameOne;
        @Bind({R.id.acv})
        public TextView nameThree;
        @Bind({R.id.acr})
        public TextView nameTwo;
        @Bind({R.id.l0})
        public ViewGroup typeContainer;

        public ChannelTypeViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
