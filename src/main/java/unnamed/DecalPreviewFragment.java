/*
 * Grid preview of decal images. onCreate2 inflates the layout and attaches an ImageGridAdapter,
 * and setImages hands a URL list to that adapter, so setImages must run after onCreate2 or the
 * adapter is still null. Each cell is an async image view sized 75 dp square and reused through
 * the recycled view argument.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.ArrayList;

public class DecalPreviewFragment extends BaseViewFragment {

    private static final String TAG = DecalPreviewFragment.class.getSimpleName();

    private GridView gridView;

    private ImageGridAdapter adapter;

    @Override
    protected void onCreate2() {
        super.onCreate2();

        getHost();
    }

    private void getHost() {
        inflateView(R.layout.dl);
        this.gridView = (GridView) findView(R.id.rj);
        adapter = new ImageGridAdapter(getActivity());
        this.gridView.setAdapter(adapter);
    }

    public void setImages(ArrayList<String> imageUrls) {
        adapter.setItems(imageUrls);
    }

    private static class ImageGridAdapter extends AsyncListAdapter<String> {

        private int itemWidth;
        private int itemHeight;
        private Context context;

        public ImageGridAdapter(Context context) {
            this.context = context;
            // Converted once in the constructor, so every cell created by this adapter shares the
            // same pixel size.
            itemWidth = DisplayUtils.dpToPx(75.0F);
            itemHeight = DisplayUtils.dpToPx(75.0F);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            // Only newly created cells get layout params. Recycled views keep the params they were
            // created with.
            if (v == null) {
                v = new GameBibleAsyncImageView(context);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, itemHeight);
                v.setLayoutParams(params);
            }

            String url = getItem(position);
            // An empty URL skips the load, so a recycled view keeps showing whatever image it
            // loaded before.
            if (!TextUtils.isEmpty(url) && v instanceof GameBibleAsyncImageView) {
                ((GameBibleAsyncImageView) v).getAsyncOptions().setClipSize(200, 200);
                ((GameBibleAsyncImageView) v).setAsyncImageUrl(url);
                ((GameBibleAsyncImageView) v).setPressedStateOverlay(null);
            }

            return v;
        }
    }
}
