/*
 * Bottom sheet of full-width action rows that slides up into view. setItems rebuilds the rows,
 * adds their heights into contentHeight and derives animDuration from the row count, so it must
 * run before show for the slide to have a distance and a duration. show animates the container's y
 * to 0. cancel animates it back to contentHeight and posts a DismissRunnable that closes the
 * dialog while the slide is still running.
 */
package com.tencent.gamebible.app.base.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;

import java.util.List;

import unnamed.Interpolators;

public class ActionSheetDialog extends Dialog {
    static final String TAG = ActionSheetDialog.class.getSimpleName();

    public static class ActionItem {
        public String text = null;
        public View.OnClickListener listener;
        public View customView;
        public int textColor = 0;

        public ActionItem() {

        }

        public ActionItem(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        public ActionItem setTextColor(int color) {
            this.textColor = color;
            return this;
        }
    }

    private LinearLayout container;
    private float contentHeight;

    /**
     * Stays 0 until setItems runs, and until then the show and cancel animations are instant.
     */
    private long animDuration = 0;

    public ActionSheetDialog(Context context) {
        super(context);
        getContext().setTheme(android.R.style.Theme_Holo_Panel);
        setContentView(R.layout.ei);
        initWindow();
        container = (LinearLayout) findViewById(R.id.t0);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);
        window.setWindowAnimations(R.style.cr);
        // Touches outside the sheet reach the overridden cancel below, so they also play the
        // slide-out.
        setCanceledOnTouchOutside(true);
    }

    public void setItems(List<ActionItem> items, boolean hasCancelButton) {
        // A null or empty list returns early and leaves the previous rows, height and duration as
        // they were.
        if (items == null || items.size() == 0) return;
        container.removeAllViews();
        contentHeight = 0f;
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i));
            // Each row adds 56dp, the same fixed height that addView gives it.
            contentHeight += com.tencent.component.utils.DisplayUtils.dpToPx(getContext(), 56.0f);
        }
        if (hasCancelButton) {
            View spacing = new View(getContext());
            spacing.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.tencent.component.utils.DisplayUtils.dpToPx(getContext(), 4.0f)));
            container.addView(spacing);
            contentHeight += com.tencent.component.utils.DisplayUtils.dpToPx(getContext(), 4.0f);

            // 添加取消
            addView(createItemView(new ActionItem("取消", null)));
            contentHeight += com.tencent.component.utils.DisplayUtils.dpToPx(getContext(), 56.0f);
        }

        // Each row, the cancel row included, adds 116 ms. For example, 3 items plus cancel give 4
        // * 29 * 4 = 464 ms and a contentHeight of 4 * 56dp + 4dp = 228dp.
        this.animDuration = (items.size() + (hasCancelButton ? 1 : 0)) * 29 * 4;
        // Moves the container down by its full height, the position show slides it up from.
        container.setY(contentHeight);
    }

    private View createItemView(final ActionItem item) {
        View itemView = null;
        if (item.customView == null) {
            Button button = new Button(getContext());
            itemView = button;
            button.setText(item.text);
            button.setTextColor(getContext().getResources().getColor(R.color.n));
            // A textColor of 0 means no override, so the default color from R.color.n stays.
            if (item.textColor != 0) {
                button.setTextColor(item.textColor);
            }
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimension(R.dimen.ab));
        } else {
            // A custom view is wrapped in a frame and centered in the row at its own size.
            FrameLayout frame = new FrameLayout(getContext());
            itemView = frame;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            frame.addView(item.customView, lp);
        }
        itemView.setBackgroundResource(R.drawable.f8);
        // Every row, custom or not, gets the same background and a listener that runs the item's
        // callback and then cancels the sheet.
        itemView.setOnClickListener(new ActionItemClickListener(this, item));
        return itemView;
    }

    private void addItem(ActionItem item) {
        View view = createItemView(item);
        addView(view);
    }

    private void addView(View button) {
        int buttonHeight = com.tencent.component.utils.DisplayUtils.dpToPx(getContext(), 56.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        container.addView(button, params);
    }

    @Override
    public void show() {
        super.show();
        ObjectAnimator animator = createAnimator(0);
        animator.start();
    }

    @Override
    public void cancel() {
        ObjectAnimator animator = createAnimator(contentHeight);
        animator.start();
        // The dismiss is posted 200 ms before the slide ends, but never sooner than 200 ms after
        // cancel. With 464 ms it runs after 264 ms; with one row and no cancel row (116 ms) it
        // runs after 200 ms.
        long delay = Math.max(animDuration - 200, 200);
        ThreadPool.postDelayed(new DismissRunnable(this), delay);
    }

    ObjectAnimator createAnimator(float end) {
        // Animates the container's y from its current value to end, so the same builder serves
        // both the slide-in and the slide-out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "y", end);
        animator.setDuration(animDuration);
        animator.setInterpolator(Interpolators.Presets.SLIDE);
        return animator;
    }


}
