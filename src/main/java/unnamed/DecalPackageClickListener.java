/*
 * Click handler tied to one decal package. On click it opens that package's detail screen, using
 * the context held by the adapter that created it.
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.sticker.decals.DecalsFaceDetailAcitivity;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

class DecalPackageClickListener implements View.OnClickListener {
    final DecalPackageAdapter adapter;
    final DecalPackageInfo info;

    DecalPackageClickListener(DecalPackageAdapter participationListAdapter, DecalPackageInfo info) {
        this.adapter = participationListAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
    	  DecalsFaceDetailAcitivity.start(this.adapter.context, this.info);
    }
}
