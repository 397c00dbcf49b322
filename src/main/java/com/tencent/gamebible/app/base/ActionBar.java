/*
 * Builds a fixed-height title bar in code from layers stacked in one FrameLayout: a background
 * view, a full-size container with the centered title, a left container with the back button, a
 * right-aligned menu container, and a bottom line. Clicks on the back button go to an
 * ActionBarClickListener given this bar, and dispatchLeftButtonClick forwards them to the
 * OnLeftButtonClickListener when one is set. Other methods add buttons to the menu container, swap
 * the title view, and recolor the background while keeping the title readable.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;

/**
 * 标题栏: 左侧返回按钮, 居中标题, 右侧按钮区, 底部分割线
 */
public class ActionBar extends FrameLayout {

    /**
     * 左侧按钮点击回调
     */
    public interface OnLeftButtonClickListener {
        void onLeftButtonClick(ActionBar actionBar, View view);
    }

    /**
     * A separate background child, so the setBackgroundColor override colors it and not the
     * FrameLayout itself.
     */
    private View backgroundView;
    private LinearLayout leftButtonContainer;
    private ImageButton leftButton;
    private FrameLayout titleContainer;
    private TextView titleView;
    private LinearLayout menuContainer;
    private ImageButton rightButton;
    private TextView rightTextButton;
    private View bottomLine;
    private OnLeftButtonClickListener onLeftButtonClickListener;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Color.WHITE);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The title container spans the whole bar and is added before the button containers, so
        // the title centers on the full width and the buttons draw above it.
        titleContainer = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.rgb(34, 34, 34));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleContainer.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftButtonContainer = new LinearLayout(context);
        leftButtonContainer.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new ImageButton(context);
        leftButton.setImageResource(R.drawable.action_bar_back);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(new ActionBarClickListener(this));
        leftButtonContainer.addView(leftButton, new LinearLayout.LayoutParams(dp(48), LinearLayout.LayoutParams.MATCH_PARENT));
        addView(leftButtonContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));

        menuContainer = new LinearLayout(context);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        rightButton = new ImageButton(context);
        rightButton.setBackgroundColor(Color.TRANSPARENT);
        // Stays gone until a caller shows it through getRightButton.
        rightButton.setVisibility(GONE);
        menuContainer.addView(rightButton, new LinearLayout.LayoutParams(dp(48), LinearLayout.LayoutParams.MATCH_PARENT));
        addView(menuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.rgb(221, 221, 221));
        // The height is 1 raw pixel, not 1 dp.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * The cast truncates. For example, 48 dp at density 1.5 gives 72 px, and 12 dp at density 1.75
     * gives 21 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar keeps its standard height whatever its parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Puts a view in the title's place; null brings the text title back.
     */
    public void setCustomTitle(View view) {
        // The old title view is removed first, so titleView can be re-added. A custom view that
        // already has another parent makes addView throw.
        titleContainer.removeAllViews();
        if (view == null) {
            view = titleView;
        }
        titleContainer.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getLeftButton() {
        return leftButton;
    }

    /**
     * The same object as getLeftButton, typed as an ImageView.
     */
    public ImageView getLeftImageButton() {
        return leftButton;
    }

    public ViewGroup getLeftButtonContainer() {
        return leftButtonContainer;
    }

    public ImageView getRightButton() {
        return rightButton;
    }

    public View getBottomLine() {
        return bottomLine;
    }

    public View getBackgroundView() {
        return backgroundView;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundView.setBackgroundColor(color);
        // Only a fully opaque color with luminance below 0.18 turns the title white. Black
        // (luminance 0) does; Color.TRANSPARENT (alpha 0) does not. A translucent dark color
        // leaves the title as it was.
        if (Color.alpha(color) == 255 && Color.luminance(color) < 0.18f) {
            // A title on a dark bar reads in white.
            titleView.setTextColor(Color.WHITE);
        } else if (titleView.getCurrentTextColor() == Color.WHITE) {
            titleView.setTextColor(Color.rgb(34, 34, 34));
        }
    }

    /**
     * The button goes into the right-hand menu container, after any views already there.
     */
    public TextView addLeftTextButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.rgb(21, 101, 192));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setOnClickListener(listener);
        menuContainer.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    /**
     * The same placement as the text button, at a fixed width of 48 dp.
     */
    public ImageButton addLeftButton(int iconRes, OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(iconRes);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(listener);
        menuContainer.addView(button, new LinearLayout.LayoutParams(dp(48), LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    /**
     * The view keeps its own layout params, or gets the LinearLayout defaults when it has none.
     */
    public void addMenuView(View view) {
        menuContainer.addView(view);
    }

    public void setMenuVisible(boolean visible) {
        // This hides every menu child at once: rightButton, the text button and any added views.
        menuContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * One text button at the right end; a second call changes its text and listener.
     */
    public void setRightButton(String text, OnClickListener listener) {
        // The first call appends the button to the end of the menu container; buttons added later
        // go after it. Later calls reuse the same view.
        if (rightTextButton == null) {
            rightTextButton = addLeftTextButton(text, listener);
        } else {
            rightTextButton.setText(text);
            rightTextButton.setOnClickListener(listener);
        }
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        onLeftButtonClickListener = listener;
    }

    public void dispatchLeftButtonClick(View view) {
        // Without a listener the click does nothing here.
        if (onLeftButtonClickListener != null) {
            onLeftButtonClickListener.onLeftButtonClick(this, view);
        }
    }
}
