/*
 * Writes the bank chosen in a SpinnerViewHolder's spinner back into the FormItem tagged on that
 * spinner, and shows it as the spinner's prompt.
 */
package com.tencent.gamebible.live;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    final ArrayAdapter adapter;
    final AnchorRegFragment.SpinnerViewHolder holder;
    final AnchorRegFragment host;

    SpinnerItemSelectListener(AnchorRegFragment.SpinnerViewHolder spinnerViewHolder, AnchorRegFragment anchorRegFragment, ArrayAdapter arrayAdapter) {
        this.holder = spinnerViewHolder;
        this.host = anchorRegFragment;
        this.adapter = arrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the position is the bank name string itself, e.g. position 1 gives
        // the second entry of bankNames; without a FormItem tag the selection is dropped.
        if (this.holder.spinner.getTag() instanceof AnchorRegFragment.FormItem) {
            AnchorRegFragment.FormItem formItem = (AnchorRegFragment.FormItem) this.holder.spinner.getTag();
            formItem.value = (String) this.adapter.getItem(position);
            this.holder.spinner.setPrompt(formItem.value);
        }
    }

    /**
     * When nothing is selected, the item keeps its last value.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
