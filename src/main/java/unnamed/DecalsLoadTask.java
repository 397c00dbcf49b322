package unnamed;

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
        ArrayList<DecalPackageInfo> downloadedPackages = DecalPackageManager.getInstance().getPackagesByTypeAndSource(1, 1);
        // downloadedPackages is null when the database is unavailable.
        owner.adapter.setItems(downloadedPackages);
    }

}
