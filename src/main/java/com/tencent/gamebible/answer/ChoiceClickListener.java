/*
 * Click handler for one choice row. It reads the Choice from the clicked view's tag and forwards
 * it, with the owning list view, to the choice listener.
 */
package com.tencent.gamebible.answer;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
    final ChoiceListView listView;
    final ChoiceListView.OnChoiceClickListener listener;

    ChoiceClickListener(ChoiceListView listView, ChoiceListView.OnChoiceClickListener listener) {
        this.listView = listView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each choice view must carry its Choice as the tag; any other tag type throws
        // ClassCastException, and a null tag is forwarded as null.
        Question.Choice choice = (Question.Choice) view.getTag();


        // With no listener set, clicks are ignored.
        if (listener != null) {
            listener.onChoiceClick(listView, choice);
        }

    }

}
