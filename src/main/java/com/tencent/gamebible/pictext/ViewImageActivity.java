/*
 * Full-screen viewer for the pictures of a topic passed in the intent. onCreate reads the topic,
 * then builds the views, a zoom animator from the caller's thumbnail rectangle and a pager with
 * one page and one dot per picture. It then loads the zoom image and posts the enter animation.
 * finish is overridden to run the exit zoom for the picture at currentIndex; superFinish performs
 * the real finish, and closing blocks the back key while the exit runs. The pager adapter also
 * lets a long click save a picture to external storage.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.tencent.component.utils.HashUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.image.ImageViewHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConditionalLog;
import unnamed.LegacyLog;
import unnamed.PictureUrlUtils;

/**
 * 图片浏览的界面
 */
@Deprecated
public class ViewImageActivity extends CommonControlActivity
{
	final static String TAG = ViewImageActivity.class.getSimpleName();

	private Topic topic;
	private ArrayList<Picture> pictures;

	Handler handler = new Handler();

	View           container;
	AsyncImageView imageView;
	View           thumbView;
	DotView        dotView;

	private ViewPager viewPager;

	private PhotoPagerAdapter pagerAdapter;

	/**
	 * Index of the picture the exit zoom uses; finish reads it.
	 */
	int                   currentIndex     = 0;
	ImageZoomAnimator transitionHelper;
	/**
	 * Set once the exit animation has started; onKeyDown then swallows back presses.
	 */
	boolean               closing          = false;
	private String        pageId;
	/**
	 * Set at the end of onCreate; onDestroy measures the viewing time from it.
	 */
	private long          startTime;

	private ViewPager.OnPageChangeListener           pageChangeListener = new ViewImagePageListener(this);
	private ImageZoomAnimator.ZoomAnimationListener transitionListener = new ViewImageZoomCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarVisible(false);
		setContentView(R.layout.b4);
		// Must run first: it reads the pictures and may finish the activity, which the check below
		// relies on.
		collectListeners();
		// A topic without pictures has closed the activity; there is nothing to show.
		if (isFinishing())
		{
			return;
		}
		// Views must exist before the transition, which wraps imageView and uses container as its
		// background.
		initViews();
		setupTransition();
		// 放大图片前先隐藏缩略图
		thumbView.setVisibility(View.INVISIBLE);
		setupPager();
		if (pictures.size() > 0)
		{
			// Only the first picture is loaded into the zoom image, with mode 1, as the pager does
			// for its first page.
			loadPicture(pictures.get(0), 1);
		}
		if (pictures.size() == 1)
		{
			dotView.setVisibility(View.GONE);
		}
		startEnterAnimation();

		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		long duration = System.currentTimeMillis() - startTime;
		Map<String, String> param = new HashMap<String, String>();
		param.put("duration", String.valueOf(duration));

	}

	private void collectListeners()
	{
		// If the extra is missing, topic and pictures stay null.
		topic = getIntent().getParcelableExtra("pictext");
		if (topic != null)
		{
			pictures = topic.topicBase.pictext.picList;
			pageId = getIntent().getStringExtra("pageId");
			// A topic without pictures ends the activity at once: there is no picture to zoom back.
			if (pictures == null || pictures.size() == 0)
			{
				superFinish();
			}
		}
	}

	private void initViews()
	{
		container = findViewById(R.id.it);
		imageView = (AsyncImageView) findViewById(R.id.iu);
		thumbView = findViewById(R.id.iv);
		viewPager = (ViewPager) findViewById(R.id.iw);
		dotView = (DotView) findViewById(R.id.i8);
		dotView.setDotDrawable(R.drawable.ck);
	}

	private void setupTransition()
	{
		Rect rect = getIntent().getParcelableExtra("thumbRect");
		transitionHelper = new ImageZoomAnimator(imageView, rect);
		transitionHelper.setAnimationListener(transitionListener);
		transitionHelper.setBackgroundView(container);
	}

	private void loadPicture(Picture picture, int loadMode)
	{
		boolean cached = ImageLoader.isCached(this, picture.path);
		String picUrl;
		// Mode 0 or a cached path loads picture.path directly; otherwise the rich URL for the mode
		// is used, falling back to path when it is empty. For example, an uncached picture in mode
		// 1 with no rich URL loads its path.
		if (loadMode == 0 || cached)
		{
			picUrl = picture.path;
		}
		else
		{
			picUrl = PictureUrlUtils.getPictureUrl(picture.pictureRich, loadMode);
			if (TextUtils.isEmpty(picUrl))
			{
				picUrl = picture.path;
			}
		}
		ConditionalLog.debug(TAG, "url:" + picUrl);
		// Clearing first keeps the previous drawable from showing while the new URL loads.
		imageView.setImageDrawable(null);
		imageView.setAsyncImageUrl(picUrl);
	}

	private void setupPager()
	{
		pagerAdapter = new PhotoPagerAdapter(this, pictures);
		viewPager.setAdapter(pagerAdapter);
		dotView.setDotCount(pictures.size());
		// A single picture needs no page dots.
		if (pictures.size() <= 1)
		{
			dotView.setVisibility(View.GONE);
		}
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	private void startEnterAnimation()
	{
		// The enter animation is posted to start 50 ms later instead of running inside onCreate.
		handler.postDelayed(new ViewImageShowRunnable(this), 50);
	}

	void closePicture(int index)
	{
		ConditionalLog.debug(TAG, "close:" + index);
		Picture picture = pictures.get(index);
		// Picture 0 uses mode 1 as the entry did; other pages use the plain path.
		if (index == 0)
		{
			loadPicture(picture, 1);
		}
		else
		{
			loadPicture(picture, 0);
		}
		imageView.setVisibility(View.VISIBLE);
		thumbView.setVisibility(View.INVISIBLE);
		transitionHelper.startExitAnimation();
		closing = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Swallowing back while closing stops a second press from reaching finish and starting the
		// exit again.
		if (keyCode == KeyEvent.KEYCODE_BACK && closing)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish()
	{
		// Does not end the activity; it starts the exit zoom, and superFinish is what ends it.
		closePicture(currentIndex);
	}

	final void superFinish()
	{
		super.finish();
		// Passing zero for both resources turns off the window transition, leaving only the zoom
		// animation.
		overridePendingTransition(0, 0);
	}

	class PhotoPagerAdapter extends PagerAdapter
	{
		final ViewImageActivity activity = ViewImageActivity.this;
		private ArrayList<Picture> pictures;
		private LayoutInflater     inflater;
		private String             saveDir;
		private ActionSheetDialog  saveDialog;

		PhotoPagerAdapter(Context context, ArrayList<Picture> pictures)
		{
			this.pictures = pictures;
			inflater = LayoutInflater.from(context);
			createSaveDir();
		}

		private void createSaveDir()
		{
			String root = Environment.getExternalStorageDirectory().getAbsolutePath();
			// Saved pictures go to a gamebible folder at the root of external storage, created if
			// absent.
			saveDir = root + "/gamebible";
			File dir = new File(saveDir);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
		}

		@Override
		public int getCount()
		{
			return pictures != null ? pictures.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// instantiateItem returns the page view itself as its key, so matching is by view
			// identity.
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(final ViewGroup container, int position)
		{
			View view = inflater.inflate(R.layout.gj, container, false);
			final View progress = view.findViewById(R.id.oe);
			final PhotoView photoView = (PhotoView) view.findViewById(R.id.yx);
			photoView.setOnDoubleTapListener(new PhotoDoubleTapListener(photoView.getAttacher()));
			Picture picture = pictures.get(position);
			photoView.getAsyncOptions().setClipEnabled(false);
			ImageViewHelper.initImageView(container.getContext(), photoView);
			progress.setOnClickListener(new ViewImageClickListener(this));
			photoView.setAsyncImageListener(new ViewImageSwitchListener(this, progress, photoView));
			// Page 0 uses the mode-1 URL, falling back to path, and also posts an
			// ImageLoadRunnable; other pages load their path directly.
			if (position == 0)
			{
				String url = PictureUrlUtils.getPictureUrl(picture.pictureRich, 1);
				if (TextUtils.isEmpty(url))
				{
					url = picture.path;
				}
				ConditionalLog.debug(TAG, "url:" + url);
				photoView.setAsyncImageUrl(url);
				handler.post(new ImageLoadRunnable(this, container, picture, photoView));
			}
			else
			{
				photoView.setAsyncImageUrl(picture.path);
			}

			bindLongClick(photoView, pictures.get(position));

			container.addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view)
		{
			// The key object is the page view, so it is removed directly.
			container.removeView((View) view);
		}

		private void bindLongClick(final PhotoView photoView, Picture picture)
		{
			photoView.setOnLongClickListener(new ViewImageLongClickListener(this, picture));
			photoView.setOnPhotoTapListener(new PhotoTapListener(this));
		}

		void showSaveDialog(final Picture picture)
		{
			// The dialog is built once and reused; its single save item is rebuilt on each call so
			// it points at the given picture.
			if (saveDialog == null)
			{
				saveDialog = new ActionSheetDialog(ViewImageActivity.this);
			}
			List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
			ActionSheetDialog.ActionItem item = new ActionSheetDialog.ActionItem();
			item.text = "保存图片";
			item.listener = new PictureClickListener(this, picture);
			items.add(item);
			saveDialog.setItems(items, true);
			saveDialog.show();
		}

		void saveToGallery(String url)
		{
			// The bitmap is fetched through the image loader, and saving continues in
			// BitmapLoadCallback.
			ImageLoader.loadImage(ViewImageActivity.this, url, new BitmapLoadCallback(this, url));
		}

		void saveDrawable(Drawable drawable, String url)
		{
			// Only bitmap drawables are saved; any other drawable does nothing and shows no toast.
			if (drawable instanceof BitmapDrawable)
			{
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				String path = saveBitmap(bitmap, url);
				showToast(getString(R.string.l5, path));
			}
		}

		private String saveBitmap(Bitmap bitmap, String url)
		{
			// The name is the MD5 of the URL plus .jpg, so one URL maps to one file. Saving the
			// same picture twice finds the file and returns its path without writing or rescanning
			// it.
			String filename = HashUtil.md5String(url);
			filename += ".jpg";
			File file = new File(saveDir, filename);
			if (!file.exists())
			{
				FileOutputStream fos = null;
				try
				{
					fos = new FileOutputStream(file);
					// Always written as JPEG at quality 100, whatever the source format.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				}
				catch (IOException e)
				{
					LegacyLog.error(TAG, "saveBitmap error:" + e.getMessage());
				}
				finally
				{
					try
					{
						if (fos != null)
						{
							fos.close();
						}
					}
					catch (IOException e)
					{
					}
				}
				scanMediaFile(ViewImageActivity.this, file);
			}
			return file.getAbsolutePath();
		}
	}

	public void showToast(final String string)
	{
		// Posts to the UI thread, so a toast can be requested from a loader callback on another
		// thread.
		runOnUiThread(new ToastRunnable(this, string));
	}

	private static void scanMediaFile(Context context, File file)
	{
		// Asks the media scanner to index the new file so it appears in the gallery.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}
}
