/*
 * Turns the stored search keywords into list rows and turns a tap on a row into a new search.
 * getView inflates a row once, keeps a ViewHolder in its tag and, on every call, writes the row's
 * keyword into that holder. The holder's searchAction then sets that keyword on SearchManager,
 * asks the page to switch to the result list and reports the keyword. The context and the page are
 * held only through weak references.
 */
package com.tencent.gamebible.search.modules.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.search.IChangToPage;
import com.tencent.gamebible.search.SearchActivity;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.LegacyLog;
import unnamed.NamedItem;
import unnamed.SearchManager;

public class HistoryAdapter extends AsyncListAdapter<String> {
    private WeakReference<Context> contextRef;
    private WeakReference<IChangToPage> pageRef;

    public static class ViewHolder {
        @Bind({R.id.ad1})
        public ViewGroup container;
        public String keyword;
        @Bind({R.id.ad3})
        public TextView keyWordTxt;
        /**
         * Shared with the adapter. The page may be gone by the time of the click, so searchAction
         * checks it before switching.
         */
        WeakReference<IChangToPage> pageRef;

        public ViewHolder(View view, WeakReference<IChangToPage> pageReference) {
            ButterKnife.bind(this, view);
            pageRef = pageReference;
        }

        @OnClick({R.id.ad1})
        void searchAction(View view) {
            SearchManager.getInstance().setKeyword(keyword);
            if (pageRef != null && pageRef.get() != null) {
                pageRef.get().switchPage(IChangToPage.SearchPage.RESULTLIST_PAGE, IChangToPage.SearchSource.ITEM_CLICK);
            }
            // The report needs the search manager's listener. Without one, only a debug line is
            // logged.
            NamedItem listener = SearchManager.getInstance().getListener();
            if (listener != null) {
                AccessReportManager.getBeaconReporter().reportPageEventProps(listener, "history_record_keyword", AccessReportManager.PropertiesBuilder.create().addString("key_word", keyword).build());
            } else {
                LegacyLog.debug(SearchActivity.TAG, "搜索历史纪录---统计上报--null");
            }
        }
    }

    public HistoryAdapter(Context context, IChangToPage page) {
        this.contextRef = new WeakReference<>(context);
        this.pageRef = new WeakReference<>(page);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        String item = getItem(position);
        // A fresh view, or one without a tag, is inflated anew with a new holder, so the tag read
        // below has a holder to return.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(contextRef.get()).inflate(R.layout.n2, null);
            view.setTag(new ViewHolder(view, pageRef));
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The keyword is rewritten on every call because a recycled row still holds the keyword of
        // an earlier position.
        viewHolder.keyword = item;
        viewHolder.keyWordTxt.setText(item);
        return view;
    }
}
