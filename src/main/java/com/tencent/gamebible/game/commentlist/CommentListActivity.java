/*
 * Screen listing all comments of one picture-text post. It reads the request type and the post
 * from the intent, then inflates its layout and binds the views. It sets up the pull-to-refresh
 * list and registers a CommentListFragment, built from the post id and request type, as the list's
 * data source.
 */
package com.tencent.gamebible.game.commentlist;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

/**
 * 所有评论页面
 */
public class CommentListActivity extends RefreshableListUIActivity {

    @Bind(R.id.hp)
    PullToRefreshListView mCommentList;

    @Bind(R.id.hq)
    ListCommentPanel mListCommentPanel;

    @Bind(R.id.qd)
    View mMaster;

    private long pictextId;

    private int reqType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        // Defaults to 1 when the caller passes no request type.
        reqType = getIntent().getIntExtra("req_type", 1);
        PictextBean bean = getIntent().getParcelableExtra("pic_text_id");
        // Without a post in the intent the id falls back to 0, which is still passed to the
        // fragment.
        if (bean != null) {
            pictextId = bean.id;
        } else {
            pictextId = 0;
        }
        setLayoutMode(0);
        setContentView(R.layout.d7);
        // bind must come after setContentView because it looks views up in the inflated layout.
        // setupListView then relies on mCommentList being bound.
        ButterKnife.bind(this);
        setupListView(mCommentList);
        setActionBarTitle("所有评论");
        CommentListFragment fragment = new CommentListFragment(pictextId,reqType);
        addDataSource(fragment);
    }

    @Override
    public String getPageName() {
        return "comments";
    }
}
