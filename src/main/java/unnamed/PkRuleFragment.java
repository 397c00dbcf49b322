/*
 * Fragment listing a channel's PK rules. onCreate2 wraps a PkRuleAdapter in a header/footer
 * adapter whose footer holds a tip view. startRefresh asks the PKHistoryRequest for channelId's
 * rules. RuleListCallback then stores the full list and shows a two-rule preview, and
 * TipClickListener on the footer swaps in the full list. The package-private fields are the shared
 * state these helper classes read and write.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.pk.history.PKHistoryCallback;
import com.tencent.gamebible.channel.pk.history.PKHistoryRequest;
import com.tencent.gamebible.channel.pk.rule.PkRuleAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;

public class PkRuleFragment extends BaseFragment {

    private HeaderFooterListAdapter<PkRuleAdapter> wrapperAdapter;
    PkRuleAdapter adapter;
    View tipView;

    private PKHistoryRequest historyManager;
    private long channelId;

    List<String> ruleList = null;

    public PkRuleFragment(PKHistoryRequest historyRequest, long channelId) {
        super();
        this.historyManager = historyRequest;
        this.channelId = channelId;
    }


    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The hosting activity is cast to NamedItem, so creating this fragment in an activity that
        // does not implement it throws ClassCastException.
        adapter = new PkRuleAdapter(getActivity(), (NamedItem) getActivity());
        wrapperAdapter = new HeaderFooterListAdapter<PkRuleAdapter>(adapter);
        View header = View.inflate(getActivity(), R.layout.p9, null);
        View footer = View.inflate(getActivity(), R.layout.p8, null);
        tipView = footer.findViewById(R.id.aiy);
        footer.setOnClickListener(new TipClickListener(this));
        wrapperAdapter.addHeader(header);
        wrapperAdapter.addFooter(footer);
        wrapperAdapter.setFixedViewsVisible(false);
        setAdapter(wrapperAdapter);
    }

    /**
     * The callback is built at construction but reads adapter and tipView when a result arrives,
     * so startRefresh must not run before onCreate2.
     */
    private ActivityRequestCallback callback = new RuleListCallback(this, this);

    public void setListener(PKHistoryCallback listener) {
        this.listener = listener;
    }

    /**
     * The listener is optional; RuleListCallback calls onSelected only when it is set.
     */
    PKHistoryCallback listener;

    @Override
    public void startRefresh() {
        // The result goes to RuleListCallback, which stores ruleList and always calls
        // refresh.
        historyManager.loadRules(channelId, callback);
    }



}
