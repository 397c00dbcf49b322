/*
 * Overlay screen with an ArcMenu holding two publish-type items. start launches it without
 * history, optionally passing a MARGIN_BOTTOM extra that moves view i4 up. onCreate adds the items
 * hidden and disabled, and posts EntranceAnimationRunnable 150 ms later. A tap on the background
 * or the menu button closes the screen. finish() is overridden to play a closing animation instead
 * of closing, and finishNow closes without it.
 */
package com.tencent.gamebible.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.publish.menu.ArcMenu;

public class PublishEntranceActivity extends CommonControlActivity {
    /**
     * Array order sets the item order: index 0 gets text l3 and every later index gets lo. The
     * index is also passed to MenuItemClickListener.
     */
    private static final int[] iconResIds = new int[] { R.drawable.mz, R.drawable.my };

    private Bundle extras = null;

    /**
     * -1 marks that no MARGIN_BOTTOM extra was given, in which case i4's layout is left untouched.
     */
    private int marginBottom = -1;

    @Bind(R.id.i2)
    FrameLayout frameLayout;

    ArcMenu arcMenu;

    public static void start(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, PublishEntranceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        ButterKnife.bind(this);
        if (this.getIntent() != null) {
            extras = this.getIntent().getExtras();
            if (extras != null) {
                marginBottom = extras.getInt("MARGIN_BOTTOM", -1);
            }
        }
        arcMenu = (ArcMenu) findViewById(R.id.i5);
        // Applied only when i4 uses FrameLayout params; for example, MARGIN_BOTTOM 120 sets its
        // bottom margin to 120 pixels.
        if ((marginBottom != -1) && (findViewById(R.id.i4).getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.i4).getLayoutParams();
            layoutParams.bottomMargin = marginBottom;
            findViewById(R.id.i4).setLayoutParams(layoutParams);
        }
        arcMenu.setOnClickListener(new EntranceBackClickListener(this));
        addMenuItems(arcMenu, iconResIds);
        postDelayed(new EntranceAnimationRunnable(this), 150);
        frameLayout.setOnClickListener(new EntranceCloseClickListener(this));
    }

    @Override
    public void finish() {
        // Does not call super.finish. It collapses the arc, rotates the toggle button from 135 to
        // 0 degrees over 200 ms, keeping the end state, and fades the whole frame out over 400 ms.
        // EntranceAnimationEndListener receives the fade's end.
        arcMenu.arcLayout.toggle(true);

        Animation rotateAnimation = new RotateAnimation(135, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                                                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        arcMenu.toggleButton.startAnimation(rotateAnimation);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setAnimationListener(new EntranceAnimationEndListener(this));

        frameLayout.startAnimation(alphaAnimation);
    }

    /**
     * Closes the screen at once, without the closing animation of finish().
     */
    final void finishNow() {
        super.finish();
    }

    private void addMenuItems(ArcMenu arcMenu, int[] imageResIds) {
        int itemCount = imageResIds.length;
        for (int i = 0; i < itemCount; i++) {
            PublishTypeItemView item = new PublishTypeItemView(this);
            item.icon.setImageResource(imageResIds[i]);
            // Items start fully transparent and disabled, so they can neither be seen nor clicked
            // until changed.
            item.icon.setAlpha(0.0f);
            item.text.setAlpha(0.0f);
            if (i == 0) {
                item.text.setText(R.string.l3);
            } else {
                item.text.setText(R.string.lo);
            }
            item.text.setTextColor(getResources().getColor(R.color.q));
            item.setEnabled(false);
            arcMenu.addItem(item, new MenuItemClickListener(this, i));
        }
    }

    @Override
    public String getPageName() {
        return super.getDefaultPageName();
    }
}
