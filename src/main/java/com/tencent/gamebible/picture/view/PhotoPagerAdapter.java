/*
 * Pages full-screen zoomable pictures from ImageGalleryData in a PagerAdapter. instantiateItem
 * inflates a page, loads the picture's path into a PhotoView clipped to 1.3 times the screen size,
 * and wires taps to the constructor's tap listener and long presses to saving the picture.
 * destroyItem detaches the page and drops its cache entry. getItemPosition always returns
 * POSITION_NONE, so after setImageData the pager destroys and rebuilds every page.
 */
package com.tencent.gamebible.picture.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.business.ImageGalleryData;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;

public class PhotoPagerAdapter extends PagerAdapter {

    private ImageGalleryData imageData;

    /**
     * Package-private so PhotoViewTapListener can read it at tap time; a null value makes taps do
     * nothing.
     */
    View.OnClickListener tapListener;

    private int maxWidth;

    private int maxHeight;

    private Map<String, View> viewCache = new HashMap<String, View>();

    public PhotoPagerAdapter(Context context, View.OnClickListener tapListener) {
        this.tapListener = tapListener;
        // The clip size passed to each PhotoView is 1.3 times the screen, for example 1404 by 2496
        // on a 1080 by 1920 screen.
        this.maxWidth =  (int) (InputMethodUtils.getScreenWidth(context) * 1.3);
        this.maxHeight = (int) (InputMethodUtils.getScreenHeight(context) * 1.3);
    }

    public void setImageData(ImageGalleryData imageData) {
        this.imageData = imageData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null gallery or null picture list gives zero pages, so instantiateItem is not reached
        // before setImageData supplies real data.
        return imageData != null && imageData.pictures != null ? imageData.pictures.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Picture pic = this.imageData.pictures.get(position);
        final String url = pic.path;
        // The path plus id key is also stored as the view's tag, so destroyItem can remove exactly
        // this entry.
        String cacheUrl = pic.path + pic.id;
        View view = viewCache.get(url);
        if (view == null) {
            view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.li, null);
            viewCache.put(cacheUrl, view);
        }
        Logger2.log("position:", position,
                view.hashCode(),
                "url:", url);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.cp);
        imageView.getAsyncOptions().setClipSize(maxWidth, maxHeight);
        imageView.setAsyncImage(url);
        imageView.setOnViewTapListener(new PhotoViewTapListener(this));
        imageView.setOnLongClickListener(new PhotoLongClickListener(this, url));
        // destroyItem reads this tag back to find the cache entry to remove.
        view.setTag(cacheUrl);
        // Adding a view that already has this container as its parent would fail, so it is only
        // added when it is not yet attached.
        if (view.getParent() != container) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        viewCache.remove(view.getTag());
        Logger2.log("position:", position, "remove:", object);
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
