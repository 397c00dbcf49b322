/*
 * Binds the rank icon and the editable name field of one level-name row to the ViewHolder's
 * fields. Each view is looked up by id and must be present in the row layout.
 */
package com.tencent.gamebible.channel.levelname;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.LimitedEditText;

public class ChannelLevelNameAdapter$ViewHolder$$ViewBinder<T extends ChannelLevelNameAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // If either id is missing, findRequiredView reports the field name instead of leaving the
        // field null.
        target.level = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.lq, "field 'level'"), R.id.lq, "field 'level'");
        target.levelName = (LimitedEditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.np, "field 'levelName'"), R.id.np, "field 'levelName'");
    }
}
