/*
 * Shared base for the answer detail delegates: it keeps the request model given at construction
 * and, once onCreate2 runs, builds an AnswerDetailAdapter2 and installs it, so adapter is null
 * until then.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerViewAdapter;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;

public class AnswerDetailBase extends RecyclerItemDelegate {
    protected AnswerDetailRequest answerModel;
    BaseRecyclerViewAdapter<VH, VH.DetailItem> adapter;

    public AnswerDetailBase(AnswerDetailRequest answerModel) {
        this.answerModel = answerModel;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new AnswerDetailAdapter2(this, getActivity());
        setAdapter(adapter);
    }

    /**
     * Casts without checking, so this holds only while the delegate is hosted by an
     * AnswerDetailActivity.
     */
    protected AnswerDetailActivity getDetailActivity() {
        return (AnswerDetailActivity) getActivity();
    }
}
