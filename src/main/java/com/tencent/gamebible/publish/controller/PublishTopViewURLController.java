/*
 * A publish page for sharing a web link: it holds the link, its fetched page title and the user's
 * own text, shows the link area in a loading, result or error state, and turns all three into a
 * publish request. On creation it shows a preset link and title, schedules a title fetch for a
 * bare network URL, or falls back to the error state. On resume it can adopt a new network URL
 * from the clipboard. loadUrl starts the fetch through OutlinkLoader and records the link in
 * OutlinkManager's draft. isUrlValid and getErrorHint both require a network URL plus a non-empty
 * title.
 */
package com.tencent.gamebible.publish.controller;

import com.tencent.component.utils.DisplayUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.HintDialog;
import com.tencent.gamebible.core.base.ResultCallback;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.FakePictextBean;
import com.tencent.gamebible.publish.business.OutlinkLoader;
import com.tencent.gamebible.publish.business.OutlinkManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.views.InputWordView;
import com.lanvevan.celltextview.CellTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewBinder2;
import unnamed.Logger2;
import unnamed.PreferenceHelper;

public class PublishTopViewURLController extends BasePublishPage implements EventReceiver {
    /**
     * Initial text for the input field, applied once in onViewCreated.
     */
    private String title;
    /**
     * Current link; it is set by the constructor, the clipboard check or the activity result, and
     * it is only loaded when URLUtil.isNetworkUrl accepts it.
     */
    String url;
    /**
     * Fetched page title; null means not fetched yet or the fetch failed.
     */
    private String urlTitle;
    public InputWordView topView;
    @Bind(R.id.gv)
    ViewGroup vURLLayout;
    @Bind(R.id.c5)
    ImageView vIcon;
    @Bind(R.id.gw)
    CellTextView vURL;
    @Bind(R.id.gx)
    ImageView vHelp;
    @Bind(R.id.a2s)
    ViewGroup vLoadingLayout;
    @Bind(R.id.a2t)
    ProgressBar vLoadingPb;
    @Bind(R.id.a2v)
    TextView vURLTitle;
    @Bind(R.id.a2w)
    ImageView vReload;
    @Bind(R.id.a2u)
    ImageView vLoadError;
    /**
     * When true, onViewCreated never auto-fetches, and a preset link and title are shown through
     * updateLoadResult as a failed result, which clears the title and offers reload.
     */
    boolean fromExternal = false;
    /**
     * When true, this blocks the auto-fetch in onViewCreated, the clipboard check and the help
     * dialog in onResume.
     */
    public boolean isPaused = false;
    boolean helpDisplayed = false;

    private OutlinkLoader outlinkLoader = new OutlinkLoader();

    /**
     * Receives the OutlinkLoader result of each loadUrl call.
     */
    private ResultCallback<OutlinkLoader.OutlinkResult> loadCallback = new OutlinkLoadCallback(this, null);

    private OutlinkManager.OutlinkListener outlinkListener = new OutlinkChangeListener(this);

    private boolean firstShow = true;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The layout must be set before binding, because binding looks its views up in the content
        // view.
        setContentView(R.layout.ib);
        ViewBinder2.bind(this, getContentView());
        topView = new InputWordView(getContentView(), "");
        topView.editText.setText(title);

        // The help flag is read per logged-in user, so each account starts from its own stored
        // value.
        helpDisplayed = PreferenceHelper
                .getPreferencesForId(getContext(), LoginManager.getInstance().getCurrentUserId())
                .getBoolean("outlink_help_displayed", false);

        /*
         * 1. 已有链接和标题：直接显示结果
         *
         * 2. 链接为合法网址但还没有标题：延迟抓取标题
         *
         * 3. 其他情况：显示错误状态
         */
        if (url != null && urlTitle != null) {

            // A preset link and title count as success only when the page was not opened
            // externally.
            updateLoadResult(!fromExternal, url, urlTitle);
        } else if (!isPaused && URLUtil.isNetworkUrl(url) && urlTitle == null
                && !fromExternal) {
            // The fetch is postponed by 500 ms rather than run inside view creation.
            ThreadPool.postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadUrl();
                }
            }, 500);
        } else {

            showErrorState();
        }

        vHelp.setOnClickListener(new HelpClickListener(this));

        // The link field takes no keyboard focus; touches go to UrlTouchListener instead.
        vURL.setFocusable(false);
        vURL.setFocusableInTouchMode(false);

        vURL.setOnTouchListener(new UrlTouchListener(this));
    }

    final void showHintDialog() {
        HintDialog dialog = new HintDialog(getContext());
        dialog.vTitle.setText(R.string.gq);
        dialog.vContent.setText(R.string.gp);

        dialog.show();
    }

    public PublishTopViewURLController(String title, String url, String urlTitle) {
        this.title = title;
        this.url = url;
        this.urlTitle = urlTitle;
    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger2.trace();
        if (!isPaused) {
            // The flag is set in memory before the dialog is posted, so later resumes of this
            // instance don't post it again.
            if (!helpDisplayed) {
                helpDisplayed = true;
                ThreadPool.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showHintDialog();
                    }
                }, 500);
            }

            // Normally true, so each resume checks the clipboard; onActivityResult for request
            // 1069 sets it false, which skips exactly one check and then restores it.
            if (skipResumeCheck) {
                checkClipboardUrl();
            } else {

                skipResumeCheck = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.trace();
        // The icon, link and help views are shown again whatever the result; only RESULT_OK takes
        // the draft's link, clears the old title and refetches.
        if (requestCode == 1069) {
            skipResumeCheck = false;

            vIcon.setVisibility(View.VISIBLE);
            vURL.setVisibility(View.VISIBLE);
            vHelp.setVisibility(View.VISIBLE);
            if (resultCode == Activity.RESULT_OK) {

                this.url = OutlinkManager.getInstance().getDraft().getOutlink();
                urlTitle = null;
                loadUrl();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts true, so the first resume already checks the clipboard.
     */
    private boolean skipResumeCheck = true;

    private void checkClipboardUrl() {
        String mText = DisplayUtils.getClipboardText();
        OutlinkManager.init(getContext());
        Logger2.log("ClipboardText:", mText);
        boolean networkUrl = URLUtil.isNetworkUrl(mText);
        boolean sameUrl = mText.equals(url);
        if (!isPaused && networkUrl && !sameUrl) {

            url = mText;
            Logger2.log("parseUrl- onResume.");
            // The fetch is delayed by 600 ms after the link is replaced.
            ThreadPool.postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadUrl();
                }
            }, 600);
        }
    }

    @OnClick(R.id.a2w)
    public void onClick(View view) {

        if (view == vReload) {

            loadUrl();
        }
    }

    final void loadUrl() {
        Logger2.log("mURL=", url);

        if (URLUtil.isNetworkUrl(url)) {

            showLoadingState();
            outlinkLoader.load(url, loadCallback);
            // The link is both persisted through OutlinkManager and put into the current draft
            // before the load result arrives.
            OutlinkManager.saveOutlink(getContext(), url);

            OutlinkManager.getInstance().getDraft().setOutlink(url);
        } else {

            showErrorState();
        }
    }

    private void showLoadingState() {
        Logger2.trace();
        vURL.setText(url);
        vHelp.setImageResource(R.drawable.pu);
        vLoadingLayout.setVisibility(View.VISIBLE);
        vLoadingPb.setVisibility(View.VISIBLE);
        vURLTitle.setText(R.string.gt);
        vURLTitle.setTextColor(getContext().getResources().getColor(
                R.color.v));
        vReload.setVisibility(View.GONE);
        vLoadError.setVisibility(View.GONE);
    }

    final void showErrorState() {
        Logger2.trace();
        vURL.setText(R.string.gr);
        vHelp.setImageResource(R.drawable.n5);
        vLoadingLayout.setVisibility(View.GONE);
    }

    private void updateLoadResult(boolean isSuccess, String url, String title) {
        Logger2.log("isSuccess:", isSuccess, "url", url, "title:", title);

        // The link text shows the stored url before the success branch replaces it with the url
        // argument.
        vURL.setText(this.url);
        vHelp.setImageResource(R.drawable.pu);
        vLoadingLayout.setVisibility(View.VISIBLE);

        // On success, the url, the title and the draft title are all updated; on failure, the
        // title is cleared here and in the draft, and reload plus the error icon become visible.
        if (isSuccess) {

            this.url = url;
            this.urlTitle = title;
            OutlinkManager.getInstance().getDraft().setTitle(title);
            vLoadingPb.setVisibility(View.GONE);
            vURLTitle.setText(urlTitle);
            vURLTitle.setTextColor(getContext().getResources().getColor(
                    R.color.n));
            vReload.setVisibility(View.GONE);
            vLoadError.setVisibility(View.GONE);
        } else {

            OutlinkManager.getInstance().getDraft().setTitle(null);
            this.urlTitle = null;
            vLoadingPb.setVisibility(View.GONE);
            vURLTitle.setText(R.string.gs);
            vURLTitle.setTextColor(getContext().getResources().getColor(
                    R.color.v));
            vReload.setVisibility(View.VISIBLE);
            vLoadError.setVisibility(View.VISIBLE);
        }

        // The event is posted for both outcomes, so listeners are told each time a result is
        // shown.
        EventCenter.getInstance().post("publish", 0x04);
    }

    @Override
    public boolean publish(PublishParams params) {

        String inputText = topView.editText.getText().toString().trim();

        // The request carries exactly one tag built from the selected game's name with id 0, plus
        // the user's own tags; type is fixed at 2 for link posts.
        params.removeSpecialTag();
        List<Tag> tag = new ArrayList<Tag>();
        tag.add(new Tag(0L, params.getGame().gameName));
        FakePictextBean articleBean = new FakePictextBean(inputText, null,
                tag, params.getUserTags());
        articleBean.url = url;
        articleBean.title = urlTitle;
        articleBean.type = 2;

        return OutlinkManager.getInstance().publish(articleBean);
    }

    @Override
    public EditText getInputView() {
        return topView.editText;
    }

    public void setFromExternal(boolean fromExternal) {
        this.fromExternal = fromExternal;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public boolean isUrlValid() {
        return URLUtil.isNetworkUrl(url)
                && !TextUtils.isEmpty(urlTitle);
    }

    @Override
    public String getErrorHint() {

        // The checks run in order: without a network URL, the hint asks the user to copy a correct
        // link; with a URL but an empty title, it reports an invalid link; with both, it returns
        // null.
        return !URLUtil.isNetworkUrl(url) ? "复制正确的链接到剪切板"
                : TextUtils.isEmpty(urlTitle) ? "链接不合法" : null;
    }

    @Override
    public String getInputText() {

        return getInputView().getText().toString();
    }

    @Override
    public boolean hasContent() {

        // Any link or title alone already counts as content, even when the input text is empty.
        return super.hasContent() || !TextUtils.isEmpty(url) || !TextUtils.isEmpty(urlTitle);
    }
}
