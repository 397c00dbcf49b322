package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

/**
 * Loads packages of type 1 and source 1 from the database off the UI thread.
 */
class DecalsLoadTask implements Runnable {

    final DecalsListFragment owner;

    DecalsLoadTask(DecalsListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        final ArrayList<DecalPackageInfo> downloadedPackages = DecalPackageManager.getInstance().getPackagesByTypeAndSource(1, 1);
        // downloadedPackages is null when the database is unavailable. A first page that came
        // before it is kept: the stored packages are shown only until the network answers.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (owner.adapter.getItems() == null) {
                    owner.adapter.setItems(downloadedPackages);
                }
            }
        });
    }

}
