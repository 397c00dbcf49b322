/*
 * Header view for a decal package screen. onCreate2 inflates the layout and binds the cover image,
 * name, keyword and exchange button, and setPackageInfo later fills them from a DecalPackageInfo.
 * The views must be bound before setPackageInfo is called, because refreshViews dereferences them
 * without null checks.
 */
package unnamed;

import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.exchange.DecalsExchangeBtn;

public class DecalPackageHeaderFragment extends BaseViewFragment {
    private static final String TAG = DecalPackageHeaderFragment.class.getSimpleName();

    private DecalPackageInfo packageInfo;

    GameBibleAsyncImageView coverImage;

    TextView nameView;

    TextView keywordView;

    DecalsExchangeBtn exchangeButton;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        getHost();
    }

    private void getHost() {
        inflateView(R.layout.dk);
        this.coverImage = (GameBibleAsyncImageView) findView(R.id.rf);
        this.nameView = (TextView) findView(R.id.rg);
        this.keywordView = (TextView) findView(R.id.rh);
        this.exchangeButton = (DecalsExchangeBtn) findView(R.id.ri);
        // The default image is registered here so the cover shows it until setPackageInfo supplies
        // a banner URL.
        this.coverImage.setPressedStateOverlay(null);
        this.coverImage.setAsyncDefaultImage(R.drawable.ny);
    }

    public void setPackageInfo(DecalPackageInfo info) {
        this.packageInfo = info;
        refreshViews();
    }

    private void refreshViews() {
        // A null package leaves the views showing whatever they held before, so the header cannot
        // be cleared through this path.
        if (packageInfo != null) {
            // The 640 by 320 clip size goes on the async options before the banner URL is
            // assigned.
            this.coverImage.getAsyncOptions().setClipSize(640, 320);

            this.coverImage.setAsyncImageUrl(packageInfo.bannerurl);
            this.nameView.setText(packageInfo.name);
            this.keywordView.setText(packageInfo.keyword);

            this.exchangeButton.setExchangeInfo(packageInfo);
        }
    }

}
