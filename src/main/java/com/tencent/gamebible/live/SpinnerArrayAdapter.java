package com.tencent.gamebible.live;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.gamebible.R;

class SpinnerArrayAdapter extends ArrayAdapter {
    final AnchorRegFragment.SpinnerViewHolder holder;
    final AnchorRegFragment host;

    SpinnerArrayAdapter(AnchorRegFragment.SpinnerViewHolder spinnerViewHolder, Context context, int i, Object[] objects, AnchorRegFragment anchorRegFragment) {
        super(context, i, objects);
        this.holder = spinnerViewHolder;
        this.host = anchorRegFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Styling is applied only to freshly created views; recycled views already carry it. The
        // text is 14dp. Drop-down rows are not styled here.
        if (convertView == null) {
            ((TextView) v).setTextColor(this.host.getResources().getColor(R.color.n));
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        return v;
    }
}
