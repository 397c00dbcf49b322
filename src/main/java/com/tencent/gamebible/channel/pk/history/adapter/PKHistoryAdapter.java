/*
 * Renders rows of the PK history list from PKHistoryData items. getView reuses a given row and its
 * tagged ViewHolder, and inflates and tags a new row only when none is passed. It then copies the
 * date, both channels' names, icons and scores into the row and picks a result image from
 * pkResult.
 */
package com.tencent.gamebible.channel.pk.history.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.pk.history.data.PKHistoryData;
import com.tencent.gamebible.channel.pk.progress.PKProgressDetailView;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResult;

import unnamed.AsyncListAdapter;

public class PKHistoryAdapter extends AsyncListAdapter<PKHistoryData> {
    private Context context;

    public PKHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // ButterKnife binding runs once per inflated row; recycled rows bring their holder back
        // through the tag.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.ge,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PKHistoryData pkHistoryData = getItem(position);
        // When the item or its result is null the row is returned unchanged, so a recycled row
        // still shows its previous entry.
        if(pkHistoryData != null && pkHistoryData.mPkResult != null && viewHolder != null){
            TPindaoPKHistoryResult tPindaoPKHistoryResult = pkHistoryData.mPkResult;
            viewHolder.dateTxt.setText(tPindaoPKHistoryResult.date);
            // The success flag passed to setData is true only when pkResult is 3.
            viewHolder.progressDetailView.setData(tPindaoPKHistoryResult.pindaoName,
                    tPindaoPKHistoryResult.pindaoIcon,
                    tPindaoPKHistoryResult.pkPindaoName,
                    tPindaoPKHistoryResult.pkPindaoIcon,3 == tPindaoPKHistoryResult.pkResult,tPindaoPKHistoryResult.pkPindaoId);
            viewHolder.progressDetailView.setScore(tPindaoPKHistoryResult.winPoint,tPindaoPKHistoryResult.pkWinPoint);
            // pkResult 1, 0 and 2 each show their own image, and any other value hides it. For
            // example, pkResult 3 gives the success background through setData but no result
            // image.
            if(1 == tPindaoPKHistoryResult.pkResult){
                viewHolder.resultImageView.setImageResource(R.drawable.a0a);
                viewHolder.resultImageView.setVisibility(View.VISIBLE);
            }else if(tPindaoPKHistoryResult.pkResult == 0){
                viewHolder.resultImageView.setImageResource(R.drawable.a03);
                viewHolder.resultImageView.setVisibility(View.VISIBLE);
            }else if(2 == tPindaoPKHistoryResult.pkResult){
                viewHolder.resultImageView.setImageResource(R.drawable.a04);
                viewHolder.resultImageView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.resultImageView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife through the generated binder when the constructor runs.
     */
    static public class ViewHolder {
        @Bind(R.id.yn) public TextView dateTxt;
        @Bind(R.id.yo) public PKProgressDetailView progressDetailView;
        @Bind(R.id.yp) public ImageView resultImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
