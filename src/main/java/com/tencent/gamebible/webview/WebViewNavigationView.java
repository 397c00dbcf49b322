/*
 * Compound view with back, forward and refresh buttons for a web page. initViews inflates them,
 * disables back and forward and starts the refresh animation. setPageFinished later enables each
 * button from the page's history and removes the animation. Clicks go to three listener classes
 * built with this view, and a WebViewNavigation passed to setWebViewNavigation is stored in the
 * package-private navigationListener field.
 */
package com.tencent.gamebible.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.webview.ui.WebViewWrapper;
import com.tencent.gamebible.R;

public class WebViewNavigationView extends FrameLayout
{

    private Animation loadingAnimation;

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;

    WebViewNavigation navigationListener;

    public WebViewNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setWebViewNavigation(WebViewNavigation navigationListener) {
        this.navigationListener = navigationListener;
    }

    public WebViewNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WebViewNavigationView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {

        // Inflated without a parent and then added with addView, so the inflated layout becomes
        // the single child of this frame.
        View container = LayoutInflater.from(context).inflate(R.layout.qc, null);
        // 三个按钮
        backButton = (ImageView) container.findViewById(R.id.akv);
        forwardButton = (ImageView) container.findViewById(R.id.akw);
        refreshButton = (ImageView) container.findViewById(R.id.akx);

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.ag);

        backButton.setOnClickListener(new WebViewNavigationFirstClickListener(this));

        forwardButton.setOnClickListener(new WebViewNavigationSecondClickListener(this));
        // Both stay disabled until setPageFinished reports whether the page can go back or
        // forward.
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        refreshButton.setOnClickListener(new WebViewNavigationThirdClickListener(this));

        refreshButton.startAnimation(loadingAnimation);
        addView(container);
    }

    public void setPageFinished(WebViewWrapper view) {
        backButton.setEnabled(view.canGoBack());
        forwardButton.setEnabled(view.canGoForward());
        // Removes the animation started in initViews.
        refreshButton.setAnimation(null);
    }

    public interface WebViewNavigation {

        void goBack();

        void goForward();

        void reload();
    }
}
