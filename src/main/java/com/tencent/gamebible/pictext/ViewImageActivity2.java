/*
 * Full-screen viewer for a topic's pictures that zooms out of the thumbnail the user tapped. start
 * passes the thumbnail's screen bounds with the topic; onCreate builds an ImageZoomAnimator from
 * those bounds over imageView with maskView behind it, fills a ViewPager of PhotoViews with a dot
 * indicator, loads the first picture into the zoom image and posts the entry runnable after 50 ms.
 * Closing goes through the overridden finish(), which loads the current picture into the zoom view
 * and starts the exit animation; the activity itself closes only through finishActivity(). The
 * handler, currentIndex and thumbAnimator are package-visible for the listener classes.
 */
package com.tencent.gamebible.pictext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.ImageViewHelper;
import com.tencent.gamebible.picture.view.PictureSaveHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConditionalLog;
import unnamed.PictureUrlUtils;

public class ViewImageActivity2 extends CommonControlActivity {
    static final String TAG = ViewImageActivity2.class.getSimpleName();
    private Topic topic;
    private ArrayList<Picture> pictures;

    View placeholderView;
    AsyncImageView imageView;
    DotView dotView;
    Handler handler = new Handler();
    private View maskView;
    private ViewPager pager;
    private PictureAdapter adapter;
    private long startTime;
    private String pageId;
    ImageZoomAnimator thumbAnimator;
    /**
     * Picture that finish() zooms back from; starts at the first picture.
     */
    int currentIndex = 0;
    /**
     * Set once the exit animation has started; from then on the back key is swallowed.
     */
    boolean thumbReturned = false;
    boolean pendingFinish;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewImagePageListener2(this);
    private ImageZoomAnimator.ZoomAnimationListener thumbCallback = new ZoomCallback2(this);

    /**
     * The view must already be laid out, because its size and screen position become the start
     * bounds of the zoom animation.
     */
    public static void start(Context context, Topic topic, String pageId, View view) {
        Intent intent = new Intent(context, ViewImageActivity2.class);

        Rect rect = new Rect();
        int[] location = new int[2];

        view.getLocationOnScreen(location);
        // Screen coordinates; example: a 200x150 view at (40, 300) gives the rect (40, 300, 240,
        // 450).
        rect.set(location[0], location[1], location[0]
                + view.getWidth(), location[1] + view.getHeight());
        intent.putExtra("thumbRect", rect);

        intent.putExtra("topic", topic);
        intent.putExtra("pageId", pageId);
        context.startActivity(intent);
        // Turns off the system transition so the zoom animation is the only visible one.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarVisible(false);
        setContentView(R.layout.b4);

        collectListeners();
        // A topic without pictures has closed the activity; there is nothing to show.
        if (isFinishing()) return;
        bindViews();
        startThumbAnimation();
        // Hidden so that only the zooming image shows during the entry animation.
        placeholderView.setVisibility(View.INVISIBLE);
        setupPager();
        if(pictures.size() > 0) {
            // Size 1 requests the sized variant, the same URL choice the pager uses for page 0.
            loadImage(pictures.get(0), 1);
        }
        if(pictures.size() == 1) {
            dotView.setVisibility(View.GONE);
        }
        scheduleEntryAnimation();

        // Start of the viewing time measured in onDestroy.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        long duration = System.currentTimeMillis() - startTime;
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("duration", String.valueOf(duration));
    }

    private void collectListeners() {
        topic = getIntent().getParcelableExtra("topic");
        if(topic != null){
            pictures = topic.topicBase.pictext.picList;
            pageId = getIntent().getStringExtra("pageId");
            // With no picture there is nothing to zoom back, so the activity closes at once rather
            // than through the overridden finish().
            if (pictures == null || pictures.size() == 0) finishActivity();
        }
    }



    //初始化view
    private void bindViews() {
        maskView = findViewById(R.id.it);
        imageView = (AsyncImageView) findViewById(R.id.iu);
        placeholderView = findViewById(R.id.iv);
        pager = (ViewPager) findViewById(R.id.iw);
        dotView = (DotView) findViewById(R.id.i8);
        dotView.setDotDrawable(R.drawable.ck);
    }

    private void startThumbAnimation() {
        // The bounds written by start(); the animator runs between these and the full-screen
        // image.
        Rect rect = getIntent().getParcelableExtra("thumbRect");
        thumbAnimator = new ImageZoomAnimator(imageView, rect);
        thumbAnimator.setAnimationListener(thumbCallback);
        thumbAnimator.setBackgroundView(maskView);
    }

    /**
     * Size 0, or an image already in the loader cache, uses the original path; otherwise it uses
     * the sized URL from pictureRich and falls back to the path when that is empty. Example:
     * showPicture(2) passes 0, so the path is used.
     */
    private void loadImage(Picture picture, int size) {
        String url;
        boolean fromInternalCache = ImageLoader.isInCache(this, picture.path);
        if (size == 0 || fromInternalCache) {
            url = picture.path;
        } else {
            url = PictureUrlUtils.getPictureUrl(picture.pictureRich, size);
            if (TextUtils.isEmpty(url))
                url = picture.path;
        }
        ConditionalLog.debug(TAG, "url:" + url);
        // Clears the old drawable so the previous picture does not show while the new URL loads.
        imageView.setImageDrawable(null);
        imageView.setAsyncImageUrl(url);
    }

    //初始化viewPager
    private void setupPager() {
        adapter = new PictureAdapter(this, pictures);
        pager.setAdapter(adapter);
        dotView.setDotCount(pictures.size());
        // Also hides the dots when the list is empty.
        if (pictures.size() <= 1) {
            dotView.setVisibility(View.GONE);
        }
        pager.addOnPageChangeListener(pageChangeListener);
    }

    private void scheduleEntryAnimation() {
        // ViewImageShowRunnable2 runs 50 ms later on the main-thread handler.
        handler.postDelayed(new ViewImageShowRunnable2(this), 50);
    }


    //退出图片查看界面
    void showPicture(int index) {
        ConditionalLog.debug(TAG,"close:"+index);
        Picture picture = pictures.get(index);
        if(index == 0) {
            loadImage(picture, 1);
        }else{
            loadImage(picture, 0);
        }
        imageView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.INVISIBLE);
        thumbAnimator.startExitAnimation();
        thumbReturned = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the exit animation has started, back is consumed so finish() is not entered again.
        if (keyCode == KeyEvent.KEYCODE_BACK && thumbReturned) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        showPicture(currentIndex);
    }

    final void finishActivity() {
        // Calls the base finish directly, skipping the override, and suppresses the system close
        // transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    class PictureAdapter extends PagerAdapter {
        final ViewImageActivity2 activity = ViewImageActivity2.this;
        private LayoutInflater inflater;
        PictureSaveHelper imageSaver;
        private ArrayList<Picture> pictures;

        PictureAdapter(Context context, ArrayList<Picture> pictures) {
            this.pictures = pictures;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page view serves as its own key object.
            return view.equals(obj);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.gj, container, false);
            final View tip = view.findViewById(R.id.oe);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.yx);
            photoView.setOnDoubleTapListener(new PhotoDoubleTapListener(photoView.getAttacher()));
            Picture picture = pictures.get(position);
            // Fade-in is turned off on every page.
            photoView.getAsyncOptions().setAnimationEnabled(false);
            ImageViewHelper.initImageView(container.getContext(), photoView);
            tip.setOnClickListener(new ViewImageClickListener2(this));
            photoView.setAsyncImageListener(new ViewImageSwitchListener2(this, tip, photoView));
            if (position == 0) {
                String url = PictureUrlUtils.getPictureUrl(picture.pictureRich, 1);
                if (TextUtils.isEmpty(url)) {
                    url = picture.path;
                }
                ConditionalLog.debug(TAG, "url:" + url);
                photoView.setAsyncImageUrl(url);

                handler.post(new ImageLoadRunnable2(this, container, picture, photoView));
            } else {
                photoView.setAsyncImageUrl(picture.path);
            }
            bindGestures(photoView, pictures.get(position));
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        private void bindGestures(PhotoView view, Picture picture) {
            view.setOnLongClickListener(new PictureLongClickListener(this, picture));
            view.setOnPhotoTapListener(new PhotoTapListener2(this));
        }

        /**
         * The save helper is created on first use and reused; it always saves the original path.
         */
        void savePicture(Picture picture) {
            if (imageSaver == null) {
                imageSaver = new PictureSaveHelper();
            }
            imageSaver.showSaveDialog(ViewImageActivity2.this, picture.path);
        }
    }
}
