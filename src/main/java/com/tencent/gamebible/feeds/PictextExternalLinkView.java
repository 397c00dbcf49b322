/*
 * Renders a PictextBean's outer link as a card in one of two layouts. The first layout is used
 * only when a picture exists and picSizeType is 1. It shows the title with a leading icon span,
 * the picture, and a flag view when siteType is 3. Every other case uses the second layout, which
 * shows the title and either the picture or the default image. A bean without an outer link hides
 * the card. Clicks on the whole card go to the listener created at construction.
 * ReportWebViewActivityCallback measures the time between onOpen and onClose and reports it with
 * the bean and the url.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.pictext.OuterLink;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Picture;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.webview.WebViewActivityLifecycleCallback;
import com.lanvevan.qqface.EmojiImageSpan;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConditionalLog;
import unnamed.ViewBinder2;

@Deprecated
public class PictextExternalLinkView extends FrameLayout {

    static final String logTag = PictextExternalLinkView.class.getSimpleName();

    /**
     * The fields are package-visible because the generated binder in the same package assigns them
     * directly. They are filled during initViews.
     */
    @Bind(R.id.a0n)                 View llStye1;
    @Bind(R.id.a0o)                 TextView tvExternalLink1;
    @Bind(R.id.a0p)                 GameBibleAsyncImageView ivExternalLingk1;
    @Bind(R.id.a0q)                 View ivVideoFlag1;

    @Bind(R.id.a0r)                 View llStye2;
    @Bind(R.id.a0u)                 TextView tvExternalLink2;
    @Bind(R.id.a0s)                 GameBibleAsyncImageView ivExternalLingk2;
    @Bind(R.id.a0t)                 View ivVideoFlag2;

    /**
     * Replaced on every setData call, including calls whose outer link is null.
     */
    PictextBean data;

    private OnClickListener clickListener = new ExternalLinkClickListener(this);

    /**
     * With sizeType 1, "- " is prepended and the "-" at index 0 is covered by an EmojiImageSpan of
     * drawable sl, so the icon replaces the dash. For example, "Title" becomes icon, space,
     * "Title". Any other sizeType sets the text unchanged. The second layout also passes
     * picSizeType here, so a link with sizeType 1 but no picture shows the icon in the second
     * layout.
     */
    private static void setLinkText(TextView textView, String text, int sizeType) {
        if (sizeType == 1) {
            text = "- " + text;

            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            Drawable d = textView.getContext().getResources().getDrawable(R.drawable.sl);
            // The drawable is given its intrinsic size as bounds before being wrapped in the span.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            EmojiImageSpan span = new EmojiImageSpan(d, 1);
            sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(sb);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Returns the activity's page id only when the context is a CommonControlActivity. Any other
     * context gives null.
     */
    final String getPageId() {

        String pageId = null;

        if (getContext() instanceof  CommonControlActivity) {
            CommonControlActivity activity = (CommonControlActivity) getContext();
            pageId = activity.getPageId();
        }

        return pageId;
    }

    public PictextExternalLinkView(Context context) {
        super(context);
        initViews();
    }

    public PictextExternalLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PictextExternalLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.hl, this);
        ViewBinder2.bind(this, this);

        // The default and failure images are set only on the second layout's image, which is also
        // the one that may receive a null url.
        ivExternalLingk2.setAsyncDefaultImage(R.drawable.se);
        ivExternalLingk2.setAsyncFailImage(R.drawable.se);

        setOnClickListener(clickListener);
    }

    /**
     * data must not be null, since its outerLink is read immediately.
     */
    public void setData(PictextBean data) {

        this.data = data;
        OuterLink link = data.outerLink;
        if (link == null) {
            do {
                if (getVisibility() != View.GONE) {
                    setVisibility(View.GONE);
                } else {
                    break;
                }
            } while(false);

            return;
        }

        setVisibility(View.VISIBLE);
        Picture picture = link.picture;

        // The first layout needs both conditions. A picture with any other picSizeType, or a
        // picSizeType of 1 without a picture, falls to the second layout.
        if (picture != null && link.picSizeType == 1) {

            do {
                if (llStye1.getVisibility() != View.VISIBLE) {
                    llStye1.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
            } while(false);

            do {
                if (llStye2.getVisibility() != View.GONE) {
                    llStye2.setVisibility(View.GONE);
                } else {
                    break;
                }
            } while(false);

            setLinkText(tvExternalLink1, link.title, link.picSizeType);

            ivExternalLingk1.setAsyncImageUrl(picture.path);
            ConditionalLog.debug(logTag, "path:" + picture.path);

            // Only siteType 3 shows the first layout's flag view. Every other value hides it.
            if (link.siteType == 3) {
                do {

                    if (ivVideoFlag1.getVisibility() != View.VISIBLE) {
                        ivVideoFlag1.setVisibility(View.VISIBLE);
                    } else {
                        break;
                    }

                } while(false);

            } else {

                do {

                    if (ivVideoFlag1.getVisibility() != View.GONE) {
                        ivVideoFlag1.setVisibility(View.GONE);
                    } else {
                        break;
                    }

                } while(false);
            }

        } else {

            do {
                if (llStye1.getVisibility() != View.GONE) {
                    llStye1.setVisibility(View.GONE);
                } else {
                    break;
                }
            } while(false);

            do {
                if (llStye2.getVisibility() != View.VISIBLE) {
                    llStye2.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
            } while(false);

            setLinkText(tvExternalLink2, link.title, link.picSizeType);

            // Without a picture no image URL is requested and the default image is shown.
            if (picture != null) {
                ConditionalLog.debug(logTag, "path:" + picture.path);
                ivExternalLingk2.setAsyncImageUrl(picture.path);
            } else {
                ivExternalLingk2.setAsyncImageUrl(null);
            }
        }
    }

    /**
     * A Parcelable web view lifecycle callback that reports how long the page stayed open,
     * measured from onOpen to onClose.
     */
    static class ReportWebViewActivityCallback extends WebViewActivityLifecycleCallback {

        static final String logTag = ReportWebViewActivityCallback.class.getSimpleName();

        /**
         * Parcelable implementations must expose a static CREATOR field. This one is built by
         * ReportCallbackCreator.
         */
        public static final Parcelable.Creator<ReportWebViewActivityCallback> CREATOR
                = new ReportCallbackCreator();

        private PictextBean pictext;
        private String feedUrl;
        /**
         * Set only in onOpen and never written to the parcel, so an instance rebuilt from a parcel
         * holds 0 until onOpen runs.
         */
        private long startTime;

        public ReportWebViewActivityCallback(PictextBean pictext, String feedUrl) {
            this.pictext = pictext;
            this.feedUrl = feedUrl;
        }

        @Override
        public void onOpen() {
            ConditionalLog.debug(logTag, "onActivityCreate");
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onClose() {
            ConditionalLog.debug(logTag, "onActivityDestory");
            long endTime = System.currentTimeMillis();
            // The duration is in milliseconds, taken from System.currentTimeMillis. If onClose
            // runs without a prior onOpen on this instance, the result is the full current epoch
            // time.
            long duration = endTime - startTime;

            Map<String, String> extras = new HashMap<String, String>();
            extras.put("duration", String.valueOf(duration));
            // The duration travels as a string under the key "duration" in the extras map, and the
            // feed url is passed as the first argument.
            PictextStatistics.reportEventWithExtras(feedUrl, "feed_url_duration", pictext, extras);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, the bean and then the url, must match the read order in the Parcel
            // constructor below.
            dest.writeParcelable(this.pictext, flags);
            dest.writeString(this.feedUrl);
        }

        protected ReportWebViewActivityCallback(Parcel in) {
            this.pictext = in.readParcelable(PictextBean.class.getClassLoader());
            this.feedUrl = in.readString();
        }
    }

}
