/*
 * Shows a bottom-anchored share panel and sends a web page, link or image through ShareManager or
 * WeChatShareManager according to the share type in the launch extras. launchShare and
 * launchShareForResult pack the type and content into an Intent. onCreate sets up the dimmed
 * window, hides the entries for apps that are missing or unsupported, and reads the extras in
 * handleIntent, which shows the panel and slides it in through ViewLayoutListener. The
 * package-private share methods read the fields handleIntent filled. WeChat outcomes arrive as
 * wxlogin events 1 to 3, which set the result, finish, and re-post the outcome as 4 to 6 with the
 * caller's request code.
 */
package com.tencent.gamebible.share.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.share.wxshare.ShareAppUtil;
import com.tencent.gamebible.wxapi.WeChatShareManager;

import java.io.File;

import unnamed.ConditionalLog;
import unnamed.DiskCache;
import unnamed.Interpolators;
import unnamed.LogDispatcher;
import unnamed.ShareManager;

public class ShareActivity extends Activity implements EventReceiver {

    private static final String TAG = ShareActivity.class.getSimpleName();

    /**
     * One-shot flags: onCreate applies each to the instance being created and clears it. Being
     * static, they are shared by all instances.
     */
    private static boolean landscapePending = false;
    private static boolean fullScreenPending = false;

    /**
     * Sent as the payload of wxlogin events 4 to 6; stays 0 unless launchShareForResult supplied
     * it.
     */
    private int requestCode = 0;
    String shareTag = null;
    
    private String imageUrl = null;
    private String description = null;
    private String targetUrl = null;
    private String title = null;
    /**
     * Passed to WeChatShareManager.setRequestInfo along with shareType; no method in this class
     * assigns it.
     */
    int shareScene = -1;

    private LinearLayout panelLayout;
    private LinearLayout backgroundLayout;
    private Bitmap shareBitmap;
    /**
     * Result of the last share call; each share branch shows an error toast when it is false.
     */
    private boolean shareSucceeded = true;
    /**
     * Chosen by handleIntent: 0 is a web page with fallback text, 1, 2 and 4 are web pages or
     * links, 3 is an image; any other value makes handleIntent call finish().
     */
    int shareType = -1;

    /**
     * From the FORM_TYPE extra, default 0. A value of 1 makes Back send the task to the
     * background; image shares resolve the cached file only when it is 0.
     */
    private int formType;

    /**
     * Handed to setResult by finish(); stays 0, which is RESULT_CANCELED, until a wxlogin event
     * changes it.
     */
    private int resultCode = 0;

    private View.OnClickListener clickListener =  new ShareOptionClickListener(this);

    View panelView;
    private View maskView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogDispatcher.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        if (landscapePending) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            landscapePending = false;
        }
        // The layout must be set before initViews looks up views, and initViews must run before
        // handleIntent, which uses panelView.
        setContentView(R.layout.nb);
        initViews();
        handleIntent(savedInstanceState);
        if (fullScreenPending) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullScreenPending = false;
        }

        Window window = getWindow();
        // Pins the window to the bottom at full width and content height, and dims the activity
        // behind it to 55%.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);
        // Receives only wxlogin events 1, 2 and 3; onDestroy removes this observer.
        EventCenter.getInstance().addObserver(this, "wxlogin", 1, 2, 3);
    }

    /**
     * Moves the panel by dist pixels from where it is now over 260 ms, where positive values move
     * it down. The animator is returned so a caller can attach a listener, as dismissPanel does.
     */
    ViewPropertyAnimator slideBy(float dist) {
        final ViewPropertyAnimator animator = panelView.animate()
                .setDuration(260)
                .setInterpolator(Interpolators.Presets.SLIDE)
                .yBy(dist);
        animator.start();
        return animator;
    }

    private void attachLayoutListener() {
        if (panelView != null) {
            panelView.addOnLayoutChangeListener(new ViewLayoutListener(this));
        }
    }

    final void dismissPanel() {
        if (panelView != null) {
            // Sliding down by the panel's height plus one pixel moves it past its own full height;
            // FinishOnAnimationEnd then finishes the activity.
            slideBy(panelView.getHeight() + 1).setListener(new FinishOnAnimationEnd(this));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a Back down event is consumed, and only while the panel is visible. Every other key
        // event is passed to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (panelView == null || panelView.getVisibility() != View.VISIBLE) {
                return super.dispatchKeyEvent(event);
            }
            dismissPanel();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        try {
            // The catch means a failure here cannot skip removing the event observer or calling
            // super.onDestroy.
            WeChatShareManager.getInstance().unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
       EventCenter.getInstance().removeObserver(this);   
       super.onDestroy();
    }    

    private void handleIntent(Bundle savedInstanceState) {
        ConditionalLog.info(TAG, "handleIntent");
        Bundle bundle = null;
        // A saved-state Bundle takes precedence over the launch extras. A missing SHARE_TYPE or
        // requestCode reads as 0.
        if (savedInstanceState == null) {
            if (getIntent() != null) {
                bundle = getIntent().getExtras();
            }
        } else {
            bundle = savedInstanceState;
        }

        if (bundle != null) {
            formType = bundle.getInt("FORM_TYPE", 0);
            shareType = bundle.getInt("SHARE_TYPE");
            requestCode = bundle.getInt("requestCode");
            // Image shares return here, skipping the target-URL check and also leaving the panel's
            // visibility and slide-in untouched.
            if (shareType == 3) {
                imageUrl = bundle.getString("ShareActivity_SHARE_IMG_URL");
                return;
            } else if (shareType == 2 || shareType == 1 || shareType == 4) {
                targetUrl = bundle.getString("ShareActivity_SHARE_TARGET_URL");
                imageUrl = bundle.getString("ShareActivity_SHARE_IMG_URL");
                description = bundle.getString("ShareActivity_SHARE_DESCRIPT");
                title = bundle.getString("ShareActivity_SHARE_TITLE");
            } else if (shareType == 0) {
                targetUrl = bundle.getString("ShareActivity_SHARE_TARGET_URL");
                imageUrl = bundle.getString("ShareActivity_SHARE_IMG_URL");
                description = bundle.getString("ShareActivity_SHARE_DESCRIPT");
                title = bundle.getString("ShareActivity_SHARE_TITLE");
                // Only type 0 gets fallback title and description text when the extras leave them
                // empty.
                if (TextUtils.isEmpty(title)) {
                    title = "牛逼的视频，快来围观吧！";
                }
                if (TextUtils.isEmpty(description)) {
                    description = "【手游宝】精彩手游视频!";
                }
            } else {
                finish();
            }
        }
        // An empty target URL shows an error toast and finishes. This also covers a null bundle,
        // because targetUrl then stays null. finish() does not return, so the lines below still
        // run.
        if (TextUtils.isEmpty(targetUrl)) {
            DisplayUtils.showToast("分享数据错误，请重试");
            finish();
        }
        panelView.setVisibility(View.VISIBLE);
        // The listener waits for the panel's first measured layout before animating it in.
        attachLayoutListener();
    }

    private void initViews() {
        // panelView and panelLayout are found by the same id, so they refer to one view.
        panelView = findViewById(R.id.adx);

        backgroundLayout = (LinearLayout) findViewById(R.id.adw);
    	panelLayout = (LinearLayout) findViewById(R.id.adx);
        panelLayout.setOnClickListener(new EmptyShareClickListener(this));
        // The panel and the surrounding background area get different click listeners.
        backgroundLayout.setOnClickListener(new ShareDismissClickListener(this));

        View qqFriendLayout = findViewById(R.id.ae2);
        View wxFriendLayout = findViewById(R.id.ae0);
        View wxSphereLayout = findViewById(R.id.adz);
        View shareToQzone = findViewById(R.id.ae1);
        View emptyview = findViewById(R.id.ip);

        // defViewCount counts the four entries that remain: QQ missing leaves 2, WeChat missing
        // then takes 2 away, so only with neither app installed does it reach 0 and show the empty
        // view.
        int defViewCount = 4;
        if (!ShareAppUtil.isQQInstalled(this)) {
            defViewCount = 2;
            qqFriendLayout.setVisibility(View.GONE);
            shareToQzone.setVisibility(View.GONE);
        }
        if (!ShareAppUtil.isWeChatInstalled(this)) {
            defViewCount -= 2;
            wxFriendLayout.setVisibility(View.GONE);
            wxSphereLayout.setVisibility(View.GONE);
        }

        if (defViewCount == 0) { // 全部没有显示，所以显示emptyview
            emptyview.setVisibility(View.VISIBLE);
        }
        maskView = findViewById(R.id.w1);

        qqFriendLayout.setOnClickListener(clickListener);
        wxFriendLayout.setOnClickListener(clickListener);
        wxSphereLayout.setOnClickListener(clickListener);
        shareToQzone.setOnClickListener(clickListener);
        // Registered with the application context; onDestroy unregisters it.
        WeChatShareManager.getInstance().register(getApplicationContext());

        // These checks hide single WeChat entries but leave defViewCount alone, so they never
        // bring up the empty view.
        if (!WeChatShareManager.getInstance().isSdkSupported()) {
            wxFriendLayout.setVisibility(View.GONE);
        }
        if (!WeChatShareManager.getInstance().isTimelineSupported()) {
            wxSphereLayout.setVisibility(View.GONE);
        }
    }

    final void shareToPlatform() {
        // With no image URL, the bundled icon is saved as a JPEG in the disk cache under the key
        // defaultIcon and that path is used; without a cache file imageUrl is set to an empty
        // string.
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a1w);
            File tmpFile = DiskCache.getInstance(ComponentContext.getContext()).getFile("defaultIcon", true);
            if (tmpFile != null) {
                imageUrl = BitmapUtils.saveBitmapAsJpeg(bitmap, tmpFile.getAbsolutePath());
            } else {
                imageUrl = "";
            }
        }

        switch (shareType) {
            // Type 0 passes description before title, while types 1, 2 and 4 pass title before
            // description.
            case 0:
                shareSucceeded = ShareManager.getInstance().shareWebPage(targetUrl, description, title,
                        imageUrl, this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                break;
            case 1:
            case 4:
                shareSucceeded = ShareManager.getInstance().shareWebPage2(targetUrl, title, description,
                        imageUrl, this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                break;
            case 2:
                shareSucceeded = ShareManager.getInstance().shareWebPage2(targetUrl, title, description,
                        imageUrl, this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                break;
            case 3:
                // With formType 0 the image URL is resolved to ImageLoader's cached file and that
                // local path is shared; if no cached file exists only a toast is shown. Other form
                // types pass imageUrl unchanged.
                if (formType == 0) {
                    File imgFile = ImageLoader.getCacheFile(this, imageUrl);
                    if (imgFile != null) {
                        shareSucceeded = ShareManager.getInstance().shareText(imgFile.getAbsolutePath(),
                                this);
                        if (!shareSucceeded) {
                            DisplayUtils.showToast("分享错误，请重试");
                        }
                    } else {
                        DisplayUtils.showToast(getString(R.string.l4));
                    }
                } else {
                    boolean b = ShareManager.getInstance().shareText(imageUrl, this);
                    if (!b) {
                        DisplayUtils.showToast("分享错误，请重试");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same steps as shareToPlatform, but calls ShareManager's shareToTimeline,
     * shareToTimeline2 and shareImage. Type 2 shares WeChatShareManager.getShareUrl() instead of
     * the launch target URL. The verbose log 统计上报 is written only when formType is 0.
     */
    final void shareToPlatformWithStats() {
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a1w);
            File tmpFile = DiskCache.getInstance(ComponentContext.getContext()).getFile("defaultIcon", true);
            if (tmpFile != null) {
                imageUrl = BitmapUtils.saveBitmapAsJpeg(bitmap, tmpFile.getAbsolutePath());
            } else {
                imageUrl = "";
            }
        }

        switch (shareType) {
            case 0:
                shareSucceeded = ShareManager.getInstance().shareToTimeline(targetUrl, description, title,
                        imageUrl, this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 1:
            case 4:
                shareSucceeded = ShareManager.getInstance().shareToTimeline2(targetUrl, title, description,
                        imageUrl, this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                break;
            case 2:
                shareSucceeded = ShareManager.getInstance().shareToTimeline2(WeChatShareManager.getShareUrl(),
                        title, description,
                        imageUrl,
                        this);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 3:
                if (formType == 0) {
                    File imgFile = ImageLoader.getCacheFile(this, imageUrl);
                    if (imgFile != null) {
                        shareSucceeded = ShareManager.getInstance().shareImage(
                                imgFile.getAbsolutePath(), this);
                        if (!shareSucceeded) {
                            DisplayUtils.showToast("分享错误，请重试");
                        } else {
                            ConditionalLog.verbose(TAG, "统计上报");
                        }
                    } else {
                        DisplayUtils.showToast(getString(R.string.l4));
                    }
                } else {
                    shareSucceeded = ShareManager.getInstance().shareImage(imageUrl, this);
                    if (!shareSucceeded) {
                        DisplayUtils.showToast("分享错误，请重试");
                    }
                }
                break;
            default:
                break;
        }
    }

    final void shareToWeixinSession() {
        // The share type and scene are recorded with WeChatShareManager before any send.
        WeChatShareManager.getInstance().setRequestInfo(shareType, shareScene, this);
        switch (shareType) {
            case 0:
                shareSucceeded = ShareManager.getInstance().sendWebPage(targetUrl, description, title,
                        imageUrl);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 1:
            case 4:
                // A non-empty image URL goes to WeChatShareManager to load in the background, with
                // first argument 0 where the timeline path passes 1. Otherwise the bundled icon
                // bitmap is sent with the link, with no default file saved first.
                if (!TextUtils.isEmpty(imageUrl)) {
                    shareSucceeded = WeChatShareManager.getInstance().shareWebPageInBackground(
                            0, targetUrl, title, description, imageUrl);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.a1w);
                    Bitmap bmpIcon = ((BitmapDrawable) drawable).getBitmap();
                    shareSucceeded = ShareManager.getInstance().sendLink(targetUrl, title,
                            description, bmpIcon);
                }
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 2: {
                // Type 2 passes the bitmap ImageLoader returns for the URL, not the URL itself.
                Bitmap weixin = ImageLoader.loadBitmap(this, imageUrl);
                shareSucceeded = WeChatShareManager.getInstance().shareWebPageToSession(targetUrl, title, description,
                        weixin);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("分享错误，请重试");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                }
                break;
            case 3: {
                // Image shares here run only with formType 0; other form types send nothing and
                // leave shareSucceeded as it was.
                if (formType == 0) {
                    shareBitmap = decodeImage(imageUrl);
                    if (shareBitmap != null) {
                        shareSucceeded = ShareManager.getInstance().sendImage(shareBitmap);
                        if (!shareSucceeded) {
                            DisplayUtils.showToast("分享错误，请重试");
                        } else {
                            ConditionalLog.verbose(TAG, "统计上报");
                        }
                    } else { // 取不到图片时改为分享图片地址
                        // If no bitmap is available the image URL is sent as text, and this
                        // fallback shows no toast on failure.
                        shareSucceeded = ShareManager.getInstance().sendText(imageUrl, 2);
                    }
                }
                }
                break;
        }
    }

    /**
     * Mirrors shareToWeixinSession for the timeline, except that the title sent is title and
     * description joined by a space, so title "A" and description "B" go out as "A B". Failures
     * show a toast about WeChat's image limit.
     */
    final void shareToWeixinTimeline() {
        WeChatShareManager.getInstance().setRequestInfo(shareType, shareScene, this);
        switch (shareType) {
            case 0:
                shareSucceeded = ShareManager.getInstance().sendWebPage2(targetUrl, description,
                        title + " " + description,
                        imageUrl);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("图片超过微信限制");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 1:
            case 4:
                if (!TextUtils.isEmpty(imageUrl)) {
                    shareSucceeded = WeChatShareManager.getInstance().shareWebPageInBackground(
                            1, targetUrl, title, description, imageUrl);
                    ConditionalLog.debug("debug",
                            "dev----------------------分享到朋友圈,图片为url不是空串");
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.a1w);
                    Bitmap bmpIcon = ((BitmapDrawable) drawable).getBitmap();
                    shareSucceeded = ShareManager.getInstance().sendLink2(targetUrl,
                            title + " " + description, description,
                            bmpIcon);
                }
                ConditionalLog.debug("debug",
                        "dev----------------------分享到微信朋圈友");
                if (!shareSucceeded) {
                    DisplayUtils.showToast("图片超过微信限制");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                break;
            case 2: {
                Bitmap weixin = ImageLoader.loadBitmap(this, imageUrl);
                shareSucceeded = WeChatShareManager.getInstance().shareWebPageToTimeline(targetUrl,
                        title + " " + description,
                        description, weixin);
                if (!shareSucceeded) {
                    DisplayUtils.showToast("图片超过微信限制");
                }
                if (formType == 0) {
                    ConditionalLog.verbose(TAG, "统计上报");
                }
                }
                break;
            case 3: {
                if (formType == 0) {
                    shareBitmap = decodeImage(imageUrl);
                    if (shareBitmap != null) {
                        shareSucceeded = ShareManager.getInstance().sendImage2(shareBitmap);
                        if (!shareSucceeded) {
                            DisplayUtils.showToast("分享错误，请重试");
                        } else {
                            ConditionalLog.verbose(TAG, "统计上报");
                        }
                    } else { // 取不到图片时改为分享图片地址
                        shareSucceeded = ShareManager.getInstance().sendText2(imageUrl, 2);
                    }
                } else {
                    // Unlike the session path, other form types still send the image URL as text.
                    shareSucceeded = ShareManager.getInstance().sendText2(imageUrl, 1);
                    if (!shareSucceeded) {
                        DisplayUtils.showToast("分享错误，请重试");
                    }
                }
                }
                break;
        }
    }

    /**
     * Adds no FORM_TYPE or requestCode extra, so both read as 0 in handleIntent. Android requires
     * FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is not an Activity.
     */
    public static void launchShare(Context context, int type, String targetUrl, String title, String description,
            String imgUrl) {
        ConditionalLog.verbose(TAG, "分享的参数：targetUrl>>" + targetUrl + " title>>>" + title + " desc>>" + description
                + " imgurl>>"
                + imgUrl);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("SHARE_TYPE", type);
        intent.putExtra("ShareActivity_SHARE_TARGET_URL", targetUrl);
        intent.putExtra("ShareActivity_SHARE_TITLE", title);
        intent.putExtra("ShareActivity_SHARE_DESCRIPT", description);
        intent.putExtra("ShareActivity_SHARE_IMG_URL", imgUrl);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Also stores requestCode in the extras so the activity can send it with wxlogin events 4 to
     * 6. The caller's onActivityResult receives the resultCode passed to setResult in finish().
     */
    public static void launchShareForResult(Activity context, int type, String targetUrl, String title,
            String description,
            String imgUrl, int requestCode) {
        ConditionalLog.verbose(TAG, "分享的参数：targetUrl>>" + targetUrl + " title>>>" + title + " desc>>" + description
                + " imgurl>>"
                + imgUrl);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("SHARE_TYPE", type);
        intent.putExtra("ShareActivity_SHARE_TARGET_URL", targetUrl);
        intent.putExtra("ShareActivity_SHARE_TITLE", title);
        intent.putExtra("ShareActivity_SHARE_DESCRIPT", description);
        intent.putExtra("ShareActivity_SHARE_IMG_URL", imgUrl);
        intent.putExtra("requestCode", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to ShareManager after the default handling.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private Bitmap decodeImage(String imagePath) {
        return ImageLoader.loadBitmap(this, imageUrl);
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) moves the whole task to the background even when this activity is
        // not its root.
        if (formType == 1) { // 来自外部调用
            finish();
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every close path, including the slide-out listener, Back and onEvent, goes through here,
        // so resultCode must be set before finish() is called.
        setResult(resultCode);
        super.finish();
    }

    @Override
    public void onEvent(Event event) {
        // Only codes 1 to 3 arrive, as registered in onCreate, so the codes 4 to 6 posted here
        // never reach this activity again.
        if (event.source.name.equals("wxlogin")) {
            switch (event.what) {
                case 1:
                    DisplayUtils.showToast("分享成功");
                    // resultCode is assigned before finish() in every case, because finish()
                    // passes it to setResult.
                    resultCode = Activity.RESULT_OK;
                    finish();
                    EventCenter.getInstance().post("wxlogin", 4,  Integer.valueOf(requestCode));
                    break;
                case 2:
                    resultCode = Activity.RESULT_CANCELED;
                    EventCenter.getInstance().post("wxlogin", 5, Integer.valueOf(requestCode));
                    DisplayUtils.showToast("分享失败");
                    finish();
                    break;
                case 3:
                    resultCode = Activity.RESULT_CANCELED;
                    EventCenter.getInstance().post("wxlogin", 6, Integer.valueOf(requestCode));
                    finish();
                    break;
            }
        }
    }
}
