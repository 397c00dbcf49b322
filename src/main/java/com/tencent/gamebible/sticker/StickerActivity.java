/*
 * Lets the user place stickers on the pictures of the post being published. The pictures come from
 * the shared PublishManager params, and each one is a StickerFragment page in a view pager; the
 * title bar holds one thumbnail per picture plus a trailing add indicator. The pager adapter
 * caches page fragments by position, and sticker edits, the content check and teardown all reach
 * pages through that cache. Saving goes through the bound CreateStickerRemoteServer:
 * bindCreatorService either binds or posts message 1002, which runs SaveStickersTask on a thread
 * pool. handleMessage takes 1000 to publish the resulting params or 1001 to report failure. The
 * overridden finish clears the shared params and draft, while publishResult keeps them by calling
 * the base finish.
 */
package com.tencent.gamebible.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.KeyValue;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.sticker.decals.DecalBoard;
import com.tencent.gamebible.sticker.layout.StickerViewPager;
import com.tencent.gamebible.sticker.stickerview.BaseStickerView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ConditionalLog;
import unnamed.Logger2;

public class StickerActivity extends ActionBarActivity implements Handler.Callback, StickerDialog.StickerDialogListener {

    static final String TAG = StickerActivity.class.getSimpleName();

    /**
     * 所有图片集合
     */
    ArrayList<String> pictureList;

    /**
     * 读取数据源
     */
    StickerPagerAdapter pagerAdapter;

    /**
     * 显示贴纸的
     */
    @Bind(R.id.er)
    StickerViewPager stickerViewPager;

    TextView doneButton;

    /**
     * 图片缓略图的大小,长度
     */
    private int thumbnailWidth;

    /**
     * 图片缓略图的大小，宽度
     */
    private int thumbnailHeight;

    /**
     * 存储对话框
     */
    private StickerDialog shareDialog;

    /**
     * 拼图图片
     */
    DecalBoard decalBoard;

    /**
     * Carries save results and the start-save signal into handleMessage; it is emptied and cleared
     * in onDestroy.
     */
    Handler handler;

    /**
     * 放图片的容器
     */
    private LinearLayout indicatorContainer;

    /**
     * 是否正在保存图片
     */
    boolean saving = false;

    /**
     * 调用贴纸合成服务
     */
    StickerCreator stickerCreator = null;

    /**
     * 服务绑定标志位
     */
    boolean serviceBound = false;

    /**
     * 缩略图点击监听
     */
    private View.OnClickListener thumbClickListener = new IndicatorClickListener(this);

    /**
     * 文本编辑监听
     */
    StickerEditCallback editListener = new StickerEditDelegate(this);

    /**
     * 服务连接
     */
    private ServiceConnection serviceConnection = new CreatorServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("1", System.currentTimeMillis());
        setContentView(R.layout.nh);
        setImmersiveEnabled(false);
        // The handler is created on the main thread with this activity as its callback, so
        // messages arrive in handleMessage on that thread.
        handler = new Handler(this);

        Intent intent = getIntent();

        // pictureList is still null on a fresh instance, so a new list is always created here.
        if (pictureList == null) {
            pictureList = new ArrayList<String>();
        }

        // Pictures come from the shared publish params, which start(Context, ArrayList, int, int)
        // fills before launching; null entries are skipped.
        ArrayList<Picture> imageList = PublishManager.getInstance().getParams().getImages();

        for(int i = 0; i < imageList.size(); i ++) {
            Picture picture = imageList.get(i);
            if(picture != null) {
               pictureList.add(picture.path);
            }
        }

        // Removes only the first null path, if any picture carried one.
        pictureList.remove(null);

        // 缩略图大小
        thumbnailWidth = DisplayUtils.dpToPx(22, this);
        thumbnailHeight = DisplayUtils.dpToPx(22, this);

        setupActionBar();

        Logger2.log("2", System.currentTimeMillis());

        // The pager must be set up before showPage, which uses pagerAdapter and the indicator
        // strip.
        setupViewPager();

        // 拼图图片
        decalBoard = (DecalBoard) findViewById(R.id.ae_);
        Logger2.log("3", System.currentTimeMillis());
        // Starts on the page given by the INDEX extra, defaulting to the first page.
        showPage(intent.getIntExtra("INDEX", 0));
    }

    private void setupActionBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.a2));
        doneButton = addLeftTextButton(getString(R.string.nh), thumbClickListener);
        doneButton.setTextColor(getResources().getColor(R.color.l));
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    private void setupViewPager() {
        // The indicator strip is inflated without a parent and becomes the title bar's custom
        // title view.
        View view = LayoutInflater.from(this).inflate(R.layout.ni, null);
        indicatorContainer = (LinearLayout) view.findViewById(R.id.aeb);

        getTitleBar().setCustomTitle(view);

        fillIndicators();

        stickerViewPager = (StickerViewPager) findView(R.id.er);

        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager());
        stickerViewPager.setAdapter(pagerAdapter);

        // 拦截点击
        stickerViewPager.setOnInterceptTouchEventListener(pagerAdapter.getCurrentStickerFragment());

        // 当前选中
        selectIndicator(0);
        // Keeps up to six pages on each side of the current one alive, so their fragments stay
        // attached while the user swipes.
        stickerViewPager.setOffscreenPageLimit(6);
        stickerViewPager.setOnPageChangeListener(new StickerPageListener(this));
    }

    /**
     * 构造缩略图容器
     */
    private void fillIndicators() {
        // With no pictures the strip is left as it was, not cleared.
        if (pictureList != null && pictureList.size() > 0) {
            clearIndicators();
            for (int i = 0; i < pictureList.size(); i ++) {
                // Each picture gets a thumbnail tagged with its index, followed by one add
                // indicator tagged -1. For example, 3 pictures give children 0, 1 and 2, with the
                // add indicator at 3.
                indicatorContainer.addView(createIndicator(i), i);
            }
            indicatorContainer.addView(createAddIndicator(), pictureList.size());
        }
    }

    /**
     * 生成普通缩略图
     * @param index 图片位置
     * @return 缩略图视图
     */
    private View createIndicator(int index) {
        View indicator = createIndicatorView();
        indicator.setTag(index);
        ImageView image = (ImageView) indicator.findViewById(R.id.aeg);
        // Decodes a downsampled bitmap of the picture at thumbnail size, then corrects its
        // rotation using the same file path.
        image.setImageBitmap(BitmapUtils.correctRotation(
                BitmapUtils.decodeSampledBitmap(pictureList.get(index), thumbnailWidth, thumbnailHeight),
                pictureList.get(index)));
        ConditionalLog.debug(TAG, "ethan >> indicator w:" + image.getWidth() + "#" + image.getMeasuredWidth());
        return indicator;
    }

    /**
     * 生成指示图的容器
     * @return 容器
     */
    private View createIndicatorView() {
        // Inflated against the container for its layout params but not attached; callers add it at
        // a chosen index.
        View view = LayoutInflater.from(this).inflate(
                R.layout.nm, indicatorContainer, false);
        view.setOnClickListener(thumbClickListener);
        return view;
    }

    /**
     * 生成 + 缩略图
     * @return
     */
    private View createAddIndicator() {
        View indicator = createIndicatorView();
        indicator.setTag(-1);
        ImageView image = (ImageView) indicator.findViewById(R.id.aeg);
        // The add icon gets 3dp padding on every side, so it draws inset from the image bounds.
        final int padding = DisplayUtils.dpToPx(3, this);
        image.setPadding(padding, padding, padding, padding);
        image.setImageResource(R.drawable.a2c);
        return indicator;
    }

    final void selectIndicator(int index) {
        // Stops one short of the last child, so the trailing add indicator is never marked
        // selected; for example, with 4 children only 0 to 2 are checked.
        for (int i = 0; i < indicatorContainer.getChildCount() - 1; i++) {
            View child = indicatorContainer.getChildAt(i);
            if (child != null) {
                if (i == index) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    private void clearIndicators() {
        indicatorContainer.removeAllViews();
    }

    private void showPage(int index) {
        // Refreshes the adapter for added pictures, rebuilds all thumbnails, then animates to
        // index and highlights the pager's current item, which the pager keeps within its range.
        pagerAdapter.notifyDataSetChanged();
        fillIndicators();
        stickerViewPager.setCurrentItem(index, true);
        selectIndicator(stickerViewPager.getCurrentItem());
    }

    /**
     * 释放贴纸资源
     */
    private void releaseStickerViews() {
        if (pagerAdapter != null) {
            // Walks integer keys from 0 up to the cache size, skipping missing keys, and tears
            // down each found fragment's views directly.
            for (int i = 0; i < pagerAdapter.getFragmentCache().size(); i ++) {
                StickerFragment fragment = pagerAdapter.getFragmentCache().get(i);
                if (fragment != null) {
                    fragment.onDestroyView();
                }
            }
        }
    }

    /**
     * 调用贴纸合成服务
     */
    private void saveStickers() {
        // Saving runs off the main thread on the shared pool, and the task receives this activity.
        ThreadPool.execute(new SaveStickersTask(this));
    }

    /**
     * 发送结果给下次发帖用
     * @param params 自定义参数
     */
    private void publishResult(PublishParams params) {
        ArrayList<Picture> imageList = params.getImages();
        ArrayList<TPictextPhizInfo> bisList = params.getBisReportDatas();
        ArrayList<KeyValue> mtaList = params.getMtaReportDatas();

        // Copies the images and both report lists from the received params into the shared publish
        // params.
        PublishParams realParams = PublishManager.getInstance().getParams();

        realParams.setImages(imageList);
        realParams.setMtaReportDatas(mtaList);
        realParams.setBisReportDatas(bisList);

        dismissLoading();
        setResult(RESULT_OK);
        // Calls the base finish rather than this class's override, which would clear the shared
        // params just written and the draft.
        super.finish();
    }

    /**
     * Returns true as soon as one cached fragment, at positions 0 up to the adapter's page count,
     * has stickers.
     */
    private boolean hasStickerContent() {
        boolean flag = false;

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            StickerFragment child = pagerAdapter.getFragmentCache().get(i);
            if(child != null && child.hasStickers()) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * 显示存储对话框
     */
    private void showSaveDialog() {
        // The dialog is created once and reused; this activity handles its discard and continue
        // callbacks.
        if (shareDialog == null) {
            shareDialog = new StickerDialog(this);
            shareDialog.setListener(this);
        }
        shareDialog.show();
    }

    /**
     * 在编辑时添加图片
     */
    private void addPicturesFromIntent(Intent intent) {
        // After removing the first null entry, appends the picked paths and jumps to the first new
        // one. For example, 3 existing pictures plus 2 new ones show page 3. Nothing changes for a
        // missing or empty list.
        ArrayList<String> result = intent.getStringArrayListExtra("picture_array");
        if (result != null) {
            result.remove(null);
            if (result.size() > 0) {
                int start = 0;
                if (pictureList != null) {
                    start = pictureList.size();
                    pictureList.addAll(result);
                } else {
                    // When there is no list yet, the received list is used as is and paging starts
                    // at 0.
                    pictureList = result;
                }
                showPage(start);
            }
        }
    }

    public static void start(Context activity, ArrayList<Picture> pictureList, int index, int requestCode) {
        // Stores the pictures in the shared publish params, where onCreate reads them, then
        // launches the screen.
        PublishManager.getInstance().getParams().setImages(pictureList);
        StickerActivity.start(activity, index, requestCode);
    }

    /**
     * 图片编辑
     * @param activity 上下文
     * @param index
     */
    public static void start(Context activity, int index, int requestCode) {
        // The context must be an Activity, since it is cast in order to start for a result; a null
        // context does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, StickerActivity.class);
            intent.putExtra("INDEX", index);
            ((Activity)activity).startActivityForResult(intent, requestCode);
        }
    }

    /*------------------贴纸弹出窗回调-----------------*/
    /**
     * add a sticker to current current
     * @param sticker new sticker to add
     */
    public void addStickerView(BaseStickerView sticker) {
        // A null sticker only shows a toast. Otherwise the sticker goes to the current page's
        // fragment, if one is cached, after that fragment gets the edit listener.
        if(sticker == null) {
            showToastRes(R.string.u8);
        } else {
            StickerFragment stickerFragment = pagerAdapter.getCurrentStickerFragment();
            // 设置贴纸监听回调
            if(stickerFragment != null) {
                stickerFragment.setSelectedListener(editListener);
                stickerFragment.addSticker(this, sticker);
            }
        }
    }

    /**
     * 设置文字到图片贴纸
     * @param text 文字
     */
    public void setStickerText(String text) {
        // Only the current page's fragment is updated, and nothing happens if it is not cached.
        StickerFragment stickerFragment = pagerAdapter.getCurrentStickerFragment();
        if (stickerFragment != null) {
            stickerFragment.updateSelectedBigText(text);
        }
    }

    /*------------------贴纸弹出窗回调-----------------*/

    @Override
    protected void onPause() {
        ConditionalLog.debug(TAG, "onPause");
        dismissLoading();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resuming clears the saving flag and records this screen as the current edit activity in
        // the shared params.
        saving = false;
        PublishManager.getInstance().getParams()
                .setCurrentEditActivityName(StickerActivity.class.getName());
        super.onResume();
        Logger2.log(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 brings newly picked pictures, 1000 brings edited text under "__key_text" for the
        // selected sticker, and 1001 closes this screen without a transition.
        if(requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                addPicturesFromIntent(data);
            }
        } else if(requestCode == 1000) { // 文字编辑
            if (resultCode == RESULT_OK) {
                pagerAdapter.getCurrentStickerFragment().updateSelectedText(data.getStringExtra("__key_text"));
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // This is the overridden finish, so the shared params and the draft are cleared
                // too.
                finish();
                overridePendingTransition(0, 0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLeftButtonClick(ActionBar actionBar, View v) {
        // Leaving asks for confirmation only when some page has stickers; otherwise the screen
        // closes and the shared state is cleared.
        if (hasStickerContent()) { // 询问是否保存草稿
            showSaveDialog();
        } else {
            finish();
        }
    }

    /**
     * 关闭按钮
     */
    @Override
    public void onDiscard() {
        shareDialog.dismiss();
        finish();
    }

    /**
     * 继续编辑按钮
     */
    @Override
    public void onContinueEditing() {
        Logger2.log(new Object[]{"Cancel"});
        shareDialog.dismiss();
    }

    @Override
    public void finish() { // 清除状态
        // Every exit through here clears the shared publish params and the draft, then plays the
        // exit animation with no enter animation.
        PublishManager.getInstance().setParams((PublishParams) null);
        PublishManager.clearDraft();
        super.finish();
        overridePendingTransition(0, R.anim.l);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the decal board, then pending handler messages so none arrive after
        // destruction, then fragment views, then the service binding.
        if (decalBoard != null) {
            decalBoard.release();
            decalBoard = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        releaseStickerViews();

        unbindCreatorService();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same path as the left button, and every key, back or not, is consumed by
        // returning true.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftButtonClick(getTitleBar(), getTitleBar().getLeftButton());
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1000 carries the resulting PublishParams in obj. 1001 reports a failed composition and
        // clears saving so the user can try again. 1002 starts the save task. Returning false also
        // lets the Handler's own handleMessage run.
        switch (msg.what) {
            case 1000:
                publishResult((PublishParams) msg.obj);
                break;
            case 1001:
                dismissLoading();
                showToast("贴纸合成失败，请稍后再试！");
                saving = false;
                break;
            case 1002:
                saveStickers();
                break;
        }
        return false;
    }

    /**
     * 绑定服务
     */
    final void bindCreatorService() {
        // Once bound, saving is started through message 1002; otherwise only the bind is requested
        // here, with auto-create.
        if (serviceBound) {
            handler.obtainMessage(1002).sendToTarget();
        } else {
            ConditionalLog.debug(TAG, "bindService");
            bindService(new Intent(this, CreateStickerRemoteServer.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindCreatorService() {
        if(serviceBound) {
            unbindService(serviceConnection);
        }
    }

    /**
     * viewpager adapter
     */
    class StickerPagerAdapter extends FragmentStatePagerAdapter {

        private StickerFragment currentFragment;
        /**
         * Fragments by page position, filled by getItem and read by the activity to reach pages
         * directly.
         */
        private HashMap<Integer, StickerFragment> fragmentCache;

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentCache = new HashMap<Integer, StickerFragment>();
        }

        @Override
        public Fragment getItem(int position) {
            String picturePath = getPicturePath(position);
            ConditionalLog.debug(TAG, "instantiate get item position:" + position + ",path:" + picturePath);
            StickerFragment f = null;
            // An empty or out-of-range path yields a null fragment, and nothing is cached.
            if (!TextUtils.isEmpty(picturePath)) {
                f = getCachedFragment(position);
                ConditionalLog.debug(TAG, "instantiate get item f:" + f);
                if (f == null) {
                    // Page 0 is created without delay and other pages with a delay of 100; each
                    // new fragment is cached under its position.
                    if (position == 0) { // 首页不延迟加载
                        f = StickerFragment.newInstance(picturePath);
                    } else {
                        f = StickerFragment.newInstanceWithDelay(picturePath, 100);
                    }
                    fragmentCache.put(position, f);
                }
            }
            return f;
        }

        @Override
        public int getCount() {
            return pictureList != null ? pictureList.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            ConditionalLog.debug(TAG, "instantiate get item position object:" + object);
            // Reporting every page as unchanged keeps existing fragments in place when
            // notifyDataSetChanged runs, so only appended positions get new pages.
            return POSITION_UNCHANGED;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ConditionalLog.debug(TAG, "instantiate item position:" + position + ",container:" + container);
            // A cached fragment is returned as is; otherwise the base class restores or creates
            // one, which goes through getItem.
            Object fragment = fragmentCache.get(position);
            if (fragment != null) {
                ConditionalLog.debug(TAG, "instantiate item position, fragment found:" + fragment);
            } else {
                fragment = super.instantiateItem(container, position);
            }

            return fragment;
        }

        public String getPicturePath(int index) {
            return pictureList != null && pictureList.size() > index && index >= 0 ? pictureList.get(index) : null;
        }

        public StickerFragment getCurrentStickerFragment() {
            // Looked up by the pager's current item, so this is null when that page has not been
            // cached.
            currentFragment = fragmentCache.get(stickerViewPager.getCurrentItem());
            return currentFragment;
        }

        public HashMap<Integer, StickerFragment> getFragmentCache() {
            return fragmentCache;
        }

        public StickerFragment getCachedFragment(int index) {
            // Returns null unless the index is non-negative and below the number of cached
            // entries. For example, with two cached entries, index 2 returns null and getItem then
            // creates a new fragment.
            return fragmentCache != null && index >= 0 && fragmentCache.size() > index ?
                    fragmentCache.get(index) : null;
        }
    }
}
