/*
 * Lets the user publish an external link to a channel. A URL is typed or taken from the clipboard,
 * sent to ParseOutlinkTask, and the returned title is shown. A comment of up to 3000 characters
 * can include @-mentions. The link, title, text and subject are kept in the PublishParams shared
 * through PublishManager, which onCreate2 fetches and the other methods read and write. publish
 * builds the outlink bean from those params.
 */
package com.tencent.gamebible.publish.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.publish.business.ParseOutlinkTask;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.views.CommentInputLimiter;

import unnamed.Logger2;
import unnamed.ViewBinder2;

public class PublishChannelOutlinkController extends PublishControllerBase {

    @Bind(R.id.a9r)
    protected EditText vUrl;

    @Bind(R.id.ct)
    protected TextView vTitle;

    @Bind(R.id.a9t)
    protected View vClearUrl;
            
    /**
     * Inserts the user picked under request code 126 into the comment editor as a mention.
     */
    AtUserHelper userMentionHelper = new AtUserHelper();
    
    protected CommentInputLimiter inputView;

    /**
     * Handed to parseTask in parseUrl to receive the parsed article info.
     */
    private ActivityRequestCallback<ParseOutlinkTask.OutlinkArticleInfo> parseCallback = new ParseUrlCallback(this, null);
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    private ParseOutlinkTask parseTask = new ParseOutlinkTask();

    /**
     * The shared parameters from PublishManager. They are null until onCreate2 runs, and onResume,
     * onClick, parseUrl and getHost all use them.
     */
    PublishParams publishParams;
    private long channelId;
    
    public PublishChannelOutlinkController(long channelId) {
        this.channelId = channelId;
    }
    
    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The params must be fetched before the input limiter below reads getText from them.
        this.publishParams = PublishManager.getInstance().getParams();
        inflateView(R.layout.lm);
        ViewBinder2.bind(this, this.getView());
        // The editor starts with the params text. A non-empty subject then replaces that text,
        // with the cursor placed at its end.
        inputView = new CommentInputLimiter(this.getView(), publishParams.getText());
        inputView.setMaxLength(3000);
        if(!TextUtils.isEmpty(publishParams.getSubject())) {
            String text = publishParams.getSubject();
            inputView.editText.setText(text);
            inputView.editText.setSelection(text.length());
        }
        inputView.setListener(new OutlinkAtInputWatcher(this));
        inputView.editText.setOnFocusChangeListener(new OutlinkFocusListener(this));
        vUrl.addTextChangedListener(new OutlinkTitleWatcher(this));
        vUrl.setOnEditorActionListener(new UrlEditorActionListener(this));
        vTitle.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, clipboard text that is a network URL replaces the URL field. The title
        // is cleared first, so getHost stays false until a new title is set.
        String url = DisplayUtils.getClipboardText();
        Logger2.log("read from clipboard, text:", url);
        if(!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            publishParams.setTitle("");
            vUrl.setText(url);
        }
    }
    
    @OnClick(R.id.a9t)
    public void onClick(View v) {
        // The clear button empties both views and resets the outlink and title in the params, so
        // getHost returns false afterwards.
        switch(v.getId()) {
            case R.id.a9t:
                Logger2.log("Clear Clicked.");
                vUrl.setText("");
                vTitle.setText("");
                publishParams.setOutlink("");
                publishParams.setTitle("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 126 returns the picked user's uid and name, which the helper inserts into the
        // editor.
        if(requestCode == 126 && resultCode == Activity.RESULT_OK) {
           SimpleUserInfo userInfo = data.getParcelableExtra("userinfo");
           userMentionHelper.onAtTyped(getActivity(), inputView.editText, userInfo.uid, userInfo.userName);
        }
    }

    /**
     * Only a non-empty network URL is stored as the outlink and parsed. Anything else is just
     * logged, and the previous outlink is left as it was.
     */
    void parseUrl(String url) {
        if(!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            publishParams.setOutlink(url);
            Logger2.log("url=", publishParams.getOutlink());
            parseTask.parseOutlink(publishParams.getOutlink(), parseCallback);
        } else {
            Logger2.log("url=", url, "[cancel parse]");
        }
    }

    /**
     * An empty title clears the view but leaves the title in the params as it was. Only a
     * non-empty title is stored.
     */
    final void setTitleText(String title) {

        if(TextUtils.isEmpty(title)) {
            vTitle.setText("");
        } else {
            publishParams.setTitle(title);
            vTitle.setText(title);
        }
    }

    /**
     * The editor text is saved into the params first, so bean.text, read back from the params,
     * matches the content given to the constructor.
     */
    @Override
    public boolean publish(PublishParams params) {
        String content = getText2();
        params.setText(content);
        // 发布外链
        PublishBean bean = new PublishBean(content, null, null, null);
        bean.title = params.getTitle();
        bean.url = params.getOutlink();
        bean.text = params.getText();
        bean.channelId = channelId;
        bean.subject = params.getSubject();
        return PublishManager.getInstance().publishOutLink(bean);
    }

    /**
     * Publishing needs both URL text and a non-empty title in the params.
     */
    @Override
    public boolean getHost() {
        
        if(TextUtils.isEmpty(vUrl.getText().toString()) || TextUtils.isEmpty(publishParams.getTitle())) {
            return false;
        } else {
            return true;
        }
        
    }

    @Override
    public String getHint() {
        // This one message is returned whichever of the getHost checks failed.
        return "请粘贴有效的链接";
    }
    
    @Override
    public String getText2() {
        return this.getEditText().getText().toString();
    }

    @Override
    public EditText getEditText() {
        return inputView.editText;
    }

    /**
     * Reports input when either the comment or the URL field has text. The title does not count.
     */
    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(getText2()) || !TextUtils.isEmpty(vUrl.getText().toString());
    }
}
