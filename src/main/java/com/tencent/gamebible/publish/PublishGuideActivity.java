/*
 * Guide screen that fades in a set of hint views. onCreate binds the views, shifts the hint group
 * down, hides the five hint views and posts GuideStartRunnable to run 500 ms later; that runnable
 * uses createFadeInAnimation and FadeInListener to reveal them one after another. Tapping the root
 * view goes through onClick to onBackPressed, and finish suppresses the closing transition.
 */
package com.tencent.gamebible.publish;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;

import unnamed.ViewBinder2;

public class PublishGuideActivity extends CommonControlActivity
{
    /**
     * Animation listener that keeps a view shown after its fade: on end it sets the view VISIBLE,
     * and start and repeat events are ignored.
     */
    static class FadeInListener implements Animation.AnimationListener
    {
        protected View view;
        
        public FadeInListener(View view)
        {
            this.view = view;
        }
        
        @Override
        public void onAnimationStart(Animation animation)
        {
        }
        
        @Override
        public void onAnimationEnd(Animation animation)
        {
            view.setVisibility(View.VISIBLE);
        }
        
        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
        
    }
    
    @Bind(R.id.om)
    protected ViewGroup vRoot;
    @Bind(R.id.a_6)
    protected ViewGroup vGroup;
    @Bind(R.id.a_7)
    protected ImageView vGameTagIcon;
    @Bind(R.id.a_8)
    protected TextView vGameTagText;
    @Bind(R.id.a__)
    protected ImageView vUserTagIcon;
    @Bind(R.id.a_9)
    protected TextView vUserTagText;
    @Bind(R.id.a_a)
    protected ImageView vArrowDown;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lr);
        ViewBinder2.bind(this);
        // The top margin, in pixels, comes from the intent extra "margint_top" and is 200 when the
        // extra is absent.
        int marginTop = this.getIntent().getIntExtra("margint_top", 200);
        // The cast assumes vGroup's parent is a LinearLayout; a parent of another type would
        // supply other params and the cast would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vGroup.getLayoutParams();
        layoutParams.topMargin = marginTop;
        vGroup.setLayoutParams(layoutParams);
        // INVISIBLE hides the views but keeps their space, so revealing them later does not shift
        // the layout.
        vGameTagIcon.setVisibility(View.INVISIBLE);
        vGameTagText.setVisibility(View.INVISIBLE);
        vUserTagIcon.setVisibility(View.INVISIBLE);
        vUserTagText.setVisibility(View.INVISIBLE);
        vArrowDown.setVisibility(View.INVISIBLE);
        postDelayed(new GuideStartRunnable(this), 500);
    }
    
    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish() with 0 and 0, so the screen closes with no transition
        // animation.
        overridePendingTransition(0, 0);
    }
    
    @OnClick(R.id.om)
    public void onClick(View view)
    {
        // Only the root id is handled; any other view id falls through with no action.
        switch (view.getId())
        {
            case R.id.om:
                onBackPressed();
                break;
        }
    }
    
    /**
     * Builds an alpha fade from 0 to 1 with an accelerating curve. For example, (1000, 2000) waits
     * 2 s after start, then fades over 1 s.
     */
    public Animation createFadeInAnimation(int duration, int startOffset)
    {
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(startOffset);
        set.addAnimation(animation);
        return animation;
    }
    
}
