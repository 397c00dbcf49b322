/*
 * Shows every decal in one package as an image grid. The constructor builds the grid and adapter,
 * then starts LoadDecalDetailTask on the thread pool, which fetches the package's decals and calls
 * setData. setData refills the decals list and hands it to the adapter. Taps go through
 * DecalDetailItemClickListener, which reads the decals and listener fields directly, so both stay
 * package-visible.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;
import unnamed.DecalFileUtils;

public class DecalPackageDetailView extends LinearLayout {

    private GridView gridView;

    private DecalDetailAdapter adapter;

    /**
     * Reused for every load: setData clears and refills this object, the same instance is given to
     * the adapter, and the item click listener reads it.
     */
    ArrayList<DecalSimpleInfo> decals = new ArrayList<DecalSimpleInfo>(0);

    DecalActionListener listener;

    public DecalPackageDetailView(Context context, DecalPackageInfo packageInfo, DecalActionListener listener) {
        super(context);

        this.listener = listener;

        View v = LayoutInflater.from(context).inflate(R.layout.di, null);
        addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        gridView = (GridView) v.findViewById(R.id.ra);

        // The adapter must exist before loadDecals starts the task, because the task ends in
        // setData, which calls adapter.setItems.
        adapter = new DecalDetailAdapter(getContext());
        gridView.setAdapter(adapter);

        loadDecals(packageInfo);

        gridView.setOnItemClickListener(new DecalDetailItemClickListener(this));
    }

    /**
     * A null package starts no task, so the grid stays empty.
     */
    private void loadDecals(DecalPackageInfo packageInfo) {

        if (packageInfo != null) {

            ThreadPool.execute(new LoadDecalDetailTask(this, packageInfo));
        }
    }

    /**
     * Null input empties the grid.
     */
    public void setData(List<DecalSimpleInfo> datas) {

        decals.clear();
        if (datas != null) {
            decals.addAll(datas);
        }

        adapter.setItems(decals);
    }

    public static class DecalDetailAdapter extends AsyncListAdapter<DecalSimpleInfo> {

        private Context context;

        public DecalDetailAdapter(Context context) {

            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each inflated cell keeps its image view in a holder stored as the view's tag, so
            // recycled cells skip findViewById.
            DecalDetailViewHolder holder = null;
            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.dg, null);
                holder = new DecalDetailViewHolder();
                holder.image = (GameBibleAsyncImageView) convertView.findViewById(R.id.r3);
                convertView.setTag(holder);
            }
            else
            {
                holder = (DecalDetailViewHolder) convertView.getTag();
            }

            DecalSimpleInfo item = getItem(position);
            // A null item leaves a recycled cell showing whatever it was last bound to.
            if (item != null)
            {

                // A decal without a picUrl is loaded from a local file path built from its package
                // and decal ids and decoded at 200×200; otherwise its picUrl is loaded.
                if(TextUtils.isEmpty(item.picUrl)){
                    holder.image.getAsyncOptions().setImageSize(200, 200);
                    holder.image.setAsyncImageUrl(DecalFileUtils.getFacePngPath(item.dpId, item.dId));
                }else{
                    holder.image.setAsyncImageUrl(item.picUrl);
                }
            }

            return convertView;
        }

        public static class DecalDetailViewHolder {
            public GameBibleAsyncImageView image;
        }
    }
}
