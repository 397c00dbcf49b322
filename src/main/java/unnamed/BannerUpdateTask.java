/*
 * Runnable that BannerDataListener posts to the UI thread; run sets the received list as the
 * fragment adapter's items.
 */
package unnamed;

import java.util.List;

class BannerUpdateTask implements Runnable {
    final BannerDataListener listener;
    final List banners;

    BannerUpdateTask(BannerDataListener listener, List banners) {
        this.listener = listener;
        this.banners = banners;
    }

    @Override
    public void run() {
        listener.owner.adapter.setItems(banners);
    }

}
