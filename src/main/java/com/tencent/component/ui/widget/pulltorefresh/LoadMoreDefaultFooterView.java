/*
 * Load-more footer with a tip text and a spinning icon. onRefreshStart shows the loading text and
 * starts the rotation. onRefreshStateChanged picks a message from the success and hasMore flags,
 * then stops and hides the icon. onRefreshEnd shows the footer with the click-to-load text, and
 * updateContentView hides both the text and the icon. The animation is built once in initView and
 * reused on every start.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.R;
import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.component.ui.widget.pulltorefresh.base.ContentLayout;

import unnamed.ConditionalLog;

public class LoadMoreDefaultFooterView
  extends ContentLayout
{
  private Animation loadingAnimation;
  private ImageView loadingIcon;
  private TextView tipText;

  public LoadMoreDefaultFooterView(Context context) {
    this(context, null);
  }

  public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer, this);
    this.tipText = ((TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view));
    this.loadingIcon = ((ImageView) findViewById(R.id.load_img));
    // MATRIX applies the image matrix, which is identity by default, so the image is not scaled to
    // fit the view.
    this.loadingIcon.setScaleType(ImageView.ScaleType.MATRIX);
    LinearInterpolator interpolator = new LinearInterpolator();
    // A full turn around the icon's centre, with 0.5 pivots relative to itself. It takes
    // 600 ms and repeats forever in RESTART mode. The linear interpolator keeps the speed
    // constant, so there is no pause at each turn.
    this.loadingAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.loadingAnimation.setInterpolator(interpolator);
    this.loadingAnimation.setDuration(600L);
    this.loadingAnimation.setRepeatCount(Animation.INFINITE);
    this.loadingAnimation.setRepeatMode(Animation.RESTART);
  }

  @Override
  public void onRefreshEnd(BasePullToRefresh pullToRefresh) {
    // Only the footer itself is made visible. The tip's own visibility stays as the last call left
    // it, for example INVISIBLE after a successful load with more data.
    setVisibility(View.VISIBLE);
    this.tipText.setText(R.string.cube_views_load_more_click_to_load_more);
  }

  @Override
  public void onRefreshStart(BasePullToRefresh pullToRefresh) {
    this.tipText.setText(R.string.cube_views_load_more_loading);
    this.tipText.setVisibility(View.VISIBLE);
    this.loadingIcon.setVisibility(View.VISIBLE);
    this.loadingIcon.startAnimation(this.loadingAnimation);
    ConditionalLog.debug("LoadMoreDefaultFooterView", "onLoadMore");
  }

  @Override
  public void onRefreshStateChanged(BasePullToRefresh pullToRefresh, boolean success, boolean hasMore) {
    // Outcomes: failure with more data shows error; failure without more shows error-no-more;
    // success without more shows loaded-no-more; success with more hides the text but keeps its
    // space.
    if (!success) {
      if (hasMore) {
        this.tipText.setVisibility(View.VISIBLE);
        this.tipText.setText(R.string.cube_views_load_more_error);
      } else {
        this.tipText.setVisibility(View.VISIBLE);
        this.tipText.setText(R.string.cube_views_load_more_error_no_more);
      }
    } else if (!hasMore) {
      this.tipText.setVisibility(View.VISIBLE);
      this.tipText.setText(R.string.cube_views_load_more_loaded_no_more);
    } else {
      this.tipText.setVisibility(View.INVISIBLE);
    }
    // The spinner is stopped and hidden in all four cases.
    this.loadingIcon.clearAnimation();
    this.loadingIcon.setVisibility(View.GONE);
  }

  @Override
  public void updateContentView() {
    // GONE for both views, so the footer takes no space for them.
    this.tipText.setVisibility(View.GONE);
    this.loadingIcon.setVisibility(View.GONE);
  }
}
