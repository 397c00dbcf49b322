/*
 * Supplies the pager of wrong questions. Each TQuestion is converted to a Question and shown in a
 * compact BaseQuestionView inflated from a layout resource. After binding, the adapter records the
 * item view for each position so callers can look it up with getPositionView. The selected
 * position is only stored here.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.answer.BaseQuestionView;
import com.tencent.gamebible.answer.Question;
import com.tencent.gamebible.jce.GameBible.TQuestion;

import java.util.HashMap;
import java.util.Map;

public class WrongQuestionAdapter extends BaseRecyclerAdapter<WrongQuestionAdapter.QuestionViewHolder, TQuestion>
        implements View.OnClickListener {

    /** 默认选中第一项 */
    private int selectedPosition = 0;

    private float itemSpacing = 8.0f;

    /** 保存每个Item对应的view */
    private Map<Integer, View> positionViews = new HashMap<>();

    public WrongQuestionAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Returns the view last bound at that position, or null if that position has not been bound
     * yet.
     */
    public View getPositionView(int position) {
        if (positionViews != null) {
            return positionViews.get(position);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qe,
                parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TQuestion question = getItem(position);
        // A null item or a holder of another type is skipped, leaving the holder and the map entry
        // for that position unchanged.
        if (question != null && holder instanceof QuestionViewHolder) {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            bindQuestion(questionHolder, question);
            // Binding the same position again replaces its entry with the view now showing it.
            positionViews.put(position, questionHolder.itemView);
        }
    }

    private void bindQuestion(QuestionViewHolder holder, TQuestion question) {
        // A question whose choices list is null is not passed to the view.
        if (question != null && question.choices != null) {
            holder.questionView.setQuestion(Question.fromQuestion(question));
        }
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {

        BaseQuestionView questionView;

        /**
         * useCompactLayout is applied once, when the holder is created, so every question later
         * bound into this holder uses it.
         */
        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionView = (BaseQuestionView) itemView.findViewById(R.id.uf);
            questionView.useCompactLayout();
        }

    }

    @Override
    public void onClick(View v) {
    }
}
