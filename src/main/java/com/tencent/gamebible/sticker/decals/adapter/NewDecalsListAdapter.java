/*
 * List adapter for sticker packages. It inflates R.layout.dp rows and keeps a ViewHolder in each
 * row's tag. On every getView it binds the item's cover, name and download button through that
 * holder. Rows passed back by the list are reused, so only the first use of a row inflates the
 * layout and looks up its views.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.down.DecalsDownloadBtn;

import unnamed.AsyncListAdapter;

public class NewDecalsListAdapter extends AsyncListAdapter<DecalPackageInfo> {
    private Context context;

    public NewDecalsListAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent, so layout params declared on the row's root in XML are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.dp, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A reused row already carries its holder in the tag, so no view lookups are repeated.
            holder = (ViewHolder) view.getTag();
        }

        holder.bindData(getItem(position));

        return view;
    }

    static class ViewHolder {

        @Bind(R.id.rz)
        GameBibleAsyncImageView decalIcon;
        @Bind(R.id.s0)
        TextView decalName;
        @Bind(R.id.s1)
        DecalsDownloadBtn downloadBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(DecalPackageInfo packageInfo){
            // A null item leaves a reused row showing the data of whatever item it last displayed.
            if(packageInfo != null){
                decalIcon.loadImage(packageInfo.cover);
                decalName.setText(packageInfo.name);
                downloadBtn.setDownLoadInfo(packageInfo);
            }
        }
    }
}
