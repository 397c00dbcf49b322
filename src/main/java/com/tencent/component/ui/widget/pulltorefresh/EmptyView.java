/*
 * Frame layout that shows an icon and a message from an inflated layout. When its own visibility
 * changes, it sets an optional content view to the opposite state. Making it VISIBLE sets the
 * content view to GONE, and any other value makes the content view VISIBLE. Nothing toggles until
 * setContentView has supplied a view.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.R;

public class EmptyView
  extends FrameLayout
{
  /**
   * Starts true and nothing in this class changes it, so toggling depends only on contentView
   * being set.
   */
  private boolean autoToggleContent = true;
  private View contentView;
  private ImageView iconView;
  private TextView messageView;
  
  public EmptyView(Context context)
  {
    super(context);
    initView();
  }
  
  public EmptyView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }
  
  public EmptyView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView();
  }
  
  private void initView()
  {
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    // Inflated without a parent, then added with MATCH_PARENT params and horizontal centring.
    addView(View.inflate(getContext(), R.layout.widget_default_empty_view, null), layoutParams);
    this.iconView = ((ImageView)findViewById(R.id.empty_img));
    this.messageView = ((TextView)findViewById(R.id.empty_msg));
  }
  
  /**
   * Gives callers the message TextView for direct styling beyond the two setMessage overloads.
   */
  public TextView getEmptyMsgView()
  {
    return this.messageView;
  }
  
  public boolean isAutoToggleContent()
  {
    return this.autoToggleContent;
  }
  
  public void setContentView(View view)
  {
    this.contentView = view;
  }
  
  public void setIcon(int resId)
  {
    this.iconView.setImageResource(resId);
  }
  
  public void setMessage(int resId)
  {
    this.messageView.setText(resId);
  }
  
  public void setMessage(String message)
  {
    this.messageView.setText(message);
  }
  
  @Override
  public void setVisibility(int visibility)
  {
    // The view's own visibility is applied before the content view is flipped.
    super.setVisibility(visibility);
    if (visibility == View.VISIBLE)
    {
      if ((isAutoToggleContent()) && (this.contentView != null)) {
        this.contentView.setVisibility(View.GONE);
      }
      return;
    }
    // INVISIBLE and GONE both restore the content view to VISIBLE.
    if ((isAutoToggleContent()) && (this.contentView != null)) {
      this.contentView.setVisibility(View.VISIBLE);
    }
  }
}
