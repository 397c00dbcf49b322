/*
 * Controller for the PK report list. It wraps the row adapter with a stats header and a tip
 * footer. It first shows any cached report, then requests a fresh one for the date from PkManager.
 * Responses come back through PkReportRequestCallback, which calls bindReport to fill the header
 * and append rows to items. items is the list the adapter receives. The callback clears it before
 * a refresh, and onDestroy2 clears it too.
 */
package com.tencent.gamebible.channel.pk.report;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.infopage.medal.weight.CircleProgressView;
import com.tencent.gamebible.channel.pk.report.model.PkReportBean;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoPKResultItem;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;
import unnamed.PkManager;

public class RkReportListController extends BaseFragment {
    public static final String LOG_TAG = PkReportActivity.TAG;
    @Bind(R.id.a8q)
    TextView mReportContentTxt;

    @Bind(R.id.a8v)
    TextView mReportDateTxt;

    @Bind(R.id.a8u)
    TextView mReportLeftTxt;

    @Bind(R.id.a8s)
    CircleProgressView mReportProgress;

    @Bind(R.id.a8t)
    TextView mReportTotalTxt;

    protected PkManager dataManager = PkManager.getInstance();
    /**
     * Shared row list. bindReport only appends to it, so callers must clear it before rebinding a
     * fresh response.
     */
    protected List<TPindaoPKResultItem> items = new ArrayList<>();
    private PkReportListAdapter adapter;
    private HeaderFooterListAdapter<PkReportListAdapter> headerFooterAdapter;
    /**
     * Passes this as both the controller and the Finishable host, so results are handled against
     * this controller's lifecycle.
     */
    private ActivityRequestCallback dataCallback = new PkReportRequestCallback(this, this);
    private PullToRefreshListView listView;
    private String pkDate;

    private TextView tipTxt;

    /**
     * pkDate is expected as "yyyyMMdd"; formatDate parses it in that form for the header.
     */
    public RkReportListController(PullToRefreshListView listView, String pkDate) {
        this.listView = listView;
        this.pkDate = pkDate;
    }

    @Override
    protected void onCreate2() {
        // setupViews must run first, because bindReport writes to the header views and the adapter
        // it creates.
        super.onCreate2();
        setupViews();
        //1.先显示cache数据
        showCachedReport();

        //2.再请求网络更新数据
        dataManager.requestMyReport(pkDate, dataCallback);
    }

    /**
     * Binds only when both the cache entry and its response exist; otherwise the list stays empty
     * until the network answers.
     */
    private void showCachedReport() {
        PkReportBean reportBean = dataManager.getCachedReport();
        if (reportBean != null && reportBean.rsp != null) {
            bindReport(reportBean.rsp);
        }
    }

    private void setupViews() {
        // The hosting activity must implement NamedItem, or this cast throws a ClassCastException.
        adapter = new PkReportListAdapter(getActivity(), (NamedItem) getActivity());
        headerFooterAdapter = new HeaderFooterListAdapter<PkReportListAdapter>(adapter);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.ld, null);
        // Binding against the header view makes the @Bind fields resolve inside the header layout,
        // not the fragment's own view.
        ButterKnife.bind(this, headerView);
        mReportDateTxt.setText(formatDate(pkDate));

        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.lc, null);
        tipTxt = (TextView) footerView.findViewById(R.id.a8p);

        headerFooterAdapter.addHeader(headerView);
        headerFooterAdapter.addFooter(footerView);
        headerFooterAdapter.setFixedViewsVisible(true);
        setAdapter(headerFooterAdapter);

    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        dataManager.requestMyReport(pkDate, dataCallback);
    }

    void bindReport(TGetMyPindaoPKReportRsp rsp) {
        if (rsp != null) {
            // 180 degrees corresponds to the fragments needed for one medal
            float sweepAngle = rsp.one_medal_frag_num != 0 ? rsp.total_medal_frag_num / (float)rsp.one_medal_frag_num  * 180: 0;
            mReportProgress.setProgress(1, sweepAngle);
            // The content line reports today's fragments, while the total line below reports the
            // overall count.
            mReportContentTxt.setText(String.format("参与了%d个频道的任务,共获得%d个勋章碎片", rsp.pk_num, rsp.today_medal_frag_num));
            mReportTotalTxt.setText(String.format("碎片总数%d",rsp.total_medal_frag_num));
            // Reaching the threshold shows the medal name. Otherwise it shows the shortfall: with
            // 10 needed and 5 held, it asks for 5 more fragments.
            if (rsp.one_medal_frag_num <= rsp.total_medal_frag_num) {
                mReportLeftTxt.setText(String.format("你已获得%s勋章", rsp.pk_medal_name));
            } else {
                mReportLeftTxt.setText(String.format("再收集%d碎片可兑换1个勋章", rsp.one_medal_frag_num - rsp.total_medal_frag_num ));
            }

            // An empty limit leaves the footer tip as it was, so a cached value can stay on
            // screen.
            if (!TextUtils.isEmpty(rsp.today_medal_frag_limit)) {
                tipTxt.setText(rsp.today_medal_frag_limit);
            }
            if (rsp.pk_list != null && rsp.pk_list.size() > 0) {
                items.addAll(rsp.pk_list);
            }
        }
        // Called even when rsp is null, so the adapter always receives the current items list.
        this.adapter.setItems(items);
    }

    /**
     * Turns "yyyyMMdd" into the "MM月dd日" pattern with "战报" appended. An empty or null input
     * returns "".
     */
    private String formatDate(String pkDate) {
        String formatDate = "";
        if (TextUtils.isEmpty(pkDate)) return formatDate;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(pkDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        simpleDateFormat = new SimpleDateFormat("MM月dd日");
        formatDate = simpleDateFormat.format(date) + "战报";
        return formatDate;
    }


    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Empties the shared row list when the controller is destroyed.
        clearItems();
    }

    /**
     * Clears the same list instance in place, so bindReport keeps appending to the list the
     * adapter was given. A null or empty list is left as it is.
     */
    protected void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
        }
    }

}
