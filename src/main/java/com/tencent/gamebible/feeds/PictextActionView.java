/*
 * A bar with share, comment and praise buttons for one PictextBean. setData fills the comment and
 * praise counters and the praise icon, and keeps the bean for later clicks. onClick first offers
 * each button to an optional ActionListener with codes 0x01 share, 0x02 comment and 0x03 praise. A
 * listener that returns true consumes the click. Otherwise the default runs: share opens the share
 * screen; comment only makes sure the user is logged in; praise requires login, then plays an
 * effect, raises the count, sends the praise and reports it.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.share.share.ShareActivity;

import unnamed.ClickEffectHelper;
import unnamed.PictureUrlUtils;
import unnamed.PraiseManager;

@Deprecated
public class PictextActionView extends LinearLayout implements View.OnClickListener {

    static final String logTag = PictextActionView.class.getSimpleName();

    private TextView commentCountView;
    private ImageView praiseIcon;
    private TextView praiseCountView;

    /**
     * Label shown instead of a number when commentNum is 0. It starts as resource hm and can be
     * replaced through setCommentButtonText.
     */
    private String commentButtonText;
    private PictextBean data;
    private ActionListener actionListener;

    private ClickEffectHelper praiseAnimator;

    /**
     * Returning true stops the built-in handling for that button. For praise, the listener is
     * consulted only after the login check has passed.
     */
    public interface ActionListener {
        boolean onAction(int action, View view, PictextBean data);
    }

    public PictextActionView(Context context) {
        super(context);
        initViews();
    }

    public PictextActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PictextActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this view itself. The three clickable children are looked up
        // from it and all report to this onClick.
        LayoutInflater.from(getContext()).inflate(R.layout.hk, this);
        findViewById(R.id.a0j).setOnClickListener(this);
        findViewById(R.id.a0l).setOnClickListener(this);
        findViewById(R.id.je).setOnClickListener(this);

        commentCountView = (TextView) findViewById(R.id.a0m);

        praiseIcon = (ImageView) findViewById(R.id.jf);
        praiseCountView = (TextView) findViewById(R.id.jg);

        commentButtonText = (String) getContext().getResources().getText(R.string.hm);
    }

    /**
     * Returns the same a0l view that initViews wired to this class. A caller that sets its own
     * listener on it replaces the 0x02 branch of onClick.
     */
    public View getCommentView() {
        return findViewById(R.id.a0l);
    }

    public void setOnActionClickListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * The count is raised in place in the text. If the text equals the resource hm placeholder, it
     * becomes "1". If it parses as an integer, it is increased by one; for example, "5" becomes
     * "6". Any other text, including a custom label from setCommentButtonText or the fixed video
     * label, fails to parse and is reset to the hm placeholder.
     */
    public void incrementCommentCount() {

        do {
            if (commentCountView.getText().toString().equals(getResources().getText(R.string.hm))) {

            } else {
                break;
            }

            commentCountView.setText("1");
            return;

        } while(false);

        try {
            int numOfComments = Integer.parseInt(commentCountView.getText().toString());
            commentCountView.setText(String.valueOf(numOfComments + 1));
        } catch (NumberFormatException e) {
            commentCountView.setText(getResources().getText(R.string.hm));
        }
    }

    public void setCommentButtonText(String commentButtonText) {
        this.commentButtonText = commentButtonText;
        commentCountView.setText(commentButtonText);
    }

    /**
     * A count of zero shows resource o_ rather than "0".
     */
    public void setPraiseNum(int praiseNum) {
        if (praiseNum == 0) {
            praiseCountView.setText(R.string.o_);
        } else {
            praiseCountView.setText(String.valueOf(praiseNum));
        }
    }

    public void setData(PictextBean data) {

        this.data = data;

        // Video items always show a fixed literal label, whatever their commentNum.
        if (data.type == PictextBean.TYPE_VIDEO) {
            // video
            commentCountView.setText("\u5f39\u5e55");
        } else {
            if (data.commentNum == 0) {
                // show as comment action.
                commentCountView.setText(commentButtonText);
            } else {
                commentCountView.setText(String.valueOf(data.commentNum));
            }
        }

        if (data.praiseNum == 0) {
            // show as praise action
            praiseCountView.setText(getResources().getText(R.string.o_));
        } else {
            praiseCountView.setText(String.valueOf(data.praiseNum));
        }

        // The icon reflects only praiseFlag: drawable pt when the item is praised, p_ when it is
        // not.
        if (data.praiseFlag) {
            praiseIcon.setImageResource(R.drawable.pt);
        } else {
            praiseIcon.setImageResource(R.drawable.p_);
        }
    }

    /**
     * Forwards the event name and bean to PictextStatistics along with this view's context.
     */
    private void trackEvent(String eventType, PictextBean pictext) {
        PictextStatistics.reportEventFromContext(getContext(), eventType, pictext);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.a0j:
                // The whole share branch is skipped when InputMethodUtils.isFastDoubleClick
                // reports a quick repeat.
                if (!InputMethodUtils.isFastDoubleClick()) {
                    // The single-pass loop lets a consuming listener break out before the default
                    // share runs.
                    do {

                        if (actionListener != null && actionListener.onAction(0x01, view, data)) {
                            break;
                        }

                        share(data);
                    } while(false);
                }
                break;

            case R.id.a0l:
                if (!InputMethodUtils.isFastDoubleClick()) {

                    do {

                        if (actionListener != null && actionListener.onAction(0x02, view, data)) {
                            break;
                        }

                        // By default, a comment click only triggers the login flow for logged-out
                        // users. A logged-in user gets no action from this branch.
                        if (!LoginManager.getInstance().isLoggedIn()) {
                            // if not log in
                            LoginRouter.getInstance().ensureLoggedIn(getContext(), null);
                            break;
                        }

                    } while(false);
                }
                break;

            case R.id.je:
                do {
                    // Praise uses isFastClick(50) instead of the double-click check used by the
                    // other two buttons.
                    if (InputMethodUtils.isFastClick(50)) {
                        // ignore fast click
                        break;
                    }

                    // Login is checked before the listener is offered the praise click, so a
                    // logged-out user never reaches action 0x03.
                    if (!LoginManager.getInstance().isLoggedIn()) {
                        // if not log in
                        LoginRouter.getInstance().ensureLoggedIn(getContext(), null);
                        break;
                    }

                    do {
                        if (actionListener != null && actionListener.onAction(0x03, view, data)) {
                            break;
                        }

                        onPraiseClicked(praiseIcon, data);

                    } while(false);

                } while (false);

                break;

            default:
                break;
        }
    }

    /**
     * The click effect always plays. The icon and praiseFlag change only when the item was not yet
     * praised, but the count increment, the PraiseManager call and the report run on every call.
     * For example, with praiseNum 4 and the flag false, the icon switches, the flag turns true and
     * the text shows 5. A later call with the flag already true shows 6.
     */
    private void onPraiseClicked(ImageView view, PictextBean data) {
        if (praiseAnimator == null) {
            praiseAnimator = new ClickEffectHelper();
        }
        praiseAnimator.triggerEffect(view, true);

        do {
            if (!data.praiseFlag) {
                view.setImageResource(R.drawable.pt);
            } else {
                break;
            }
        } while (false);

        do {
            if (!data.praiseFlag) {
                data.praiseFlag = true;
            } else {
                break;
            }
        } while (false);

        // increment praise count
        data.praiseNum++;
        // The praise request is sent with a null second argument.
        PraiseManager.getInstance().praise(data.id, null);
        setPraiseNum(data.praiseNum);
        trackEvent("praise", data);
    }

    /**
     * The share picture depends on the item type. A TYPE_PICTEXT item uses the first picture's
     * pictureRich passed through getSecondaryPictureUrl with 2. Any other type uses the outer link
     * picture's path. When neither exists, shareUrl is used in its place. The tag text is "#" plus
     * the first tag's name, or "" when there are no tags.
     */
    private void share(PictextBean data) {

        String shareUrl = data.shareUrl;
        String sharePicture = null;
        if (data.type == PictextBean.TYPE_PICTEXT) {
            if (data.picItems != null && data.picItems.size() > 0) {
                sharePicture = PictureUrlUtils.getSecondaryPictureUrl(data.picItems.get(0).pictureRich, 2);
            }

        } else {
            // external link
            if (data.outerLink != null && data.outerLink.picture != null) {
                sharePicture = data.outerLink.picture.path;
            }
        }

        String shareTags = "";
        if (data.tags != null && data.tags.size() > 0) {
            shareTags = "#" + data.tags.get(0).name;
        }

        String shareText = data.text;

        // fall back to the share url when there is no picture
        if (sharePicture == null) {
            sharePicture = shareUrl;
        }

        // The share screen receives the url, the tag text, the body text and the chosen picture,
        // with 1 as the second argument.
        ShareActivity.launchShare(getContext(), 1, shareUrl, shareTags, shareText, sharePicture);

        trackEvent("share", data);
    }

}
