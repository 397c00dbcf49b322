/*
 * A full-screen text entry screen for an out-link post. launch starts it for a result with the
 * initial text in the "text" extra. onCreate binds the views and seeds an input limiter with that
 * text, and onResume focuses the field and shows the keyboard after a short delay. Tapping the
 * right title button or the float area calls finish. finish hides the keyboard, posts the current
 * text on the event center under "publish_input_word", and fades vFloat out before the real finish
 * runs.
 */
package com.tencent.gamebible.publish;

import com.tencent.component.utils.InputMethodUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.Bind;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.publish.views.CommentInputLimiter;

import unnamed.ViewBinder2;

public class PublishOutlinkInputWordActivity extends ActionBarActivity {
    
    @Bind(R.id.gr)
    protected View vFloat;
    @Bind(R.id.gs)
    protected FaceKeyBordPanel faceKeyBordPanel;
    
    private CommentInputLimiter inputView;
    
    public static final void launch(final Activity activity, final String contentText)
    {
        // A null activity makes launch do nothing; no intent is built.
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, PublishOutlinkInputWordActivity.class);
        intent.putExtra("text", contentText);
        // Request code 1. The text does not come back as an activity result; finish posts it
        // through EventCenter.
        activity.startActivityForResult(intent, 1);
        // Zero for both animations turns off the enter transition, and onAnimationEnd does the
        // same on exit.
        activity.overridePendingTransition(0, 0);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        
        super.onCreate(bundle);
        
        setContentView(R.layout.al);
        
        // Must come after setContentView so the ids resolve in the inflated layout; vFloat and
        // faceKeyBordPanel are null until then.
        ViewBinder2.bind(this);
        
        String text = getIntent().getStringExtra("text");
        
        // Built over the window's decor view with the passed text, which is null if the extra was
        // absent.
        inputView = new CommentInputLimiter(getWindow().getDecorView(), text);

        // Puts the cursor after the text, for example at 12 for a 12-character string; a missing
        // extra gives 0.
        inputView.editText.setSelection(text != null ? text.length() : 0);
        
        // 不显示返回按钮
        getTitleBar().getLeftButtonContainer().setVisibility(View.INVISIBLE);

        // 显示右侧按钮，点击后结束编辑
        getTitleBar().setRightButton(getString(R.string.gm), new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
            
        });
        
        vFloat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 点击空白区域后，回退保存所输入内容
                finish();
            }
            
        });
        
        // The panel is attached to the same edit field the limiter holds, so both act on one text.
        faceKeyBordPanel.attachEditText(inputView.editText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Runs 50 ms after resume. The field is made focusable and focused first so that
        // getCurrentFocus returns it when the keyboard is shown.
        postDelayed(new Runnable(){

            @Override
            public void run() {
                inputView.editText.setFocusableInTouchMode(true);
                inputView.editText.requestFocus();
                inputView.editText.setFocusable(true);

                InputMethodUtils.showSoftInput(PublishOutlinkInputWordActivity.this, getCurrentFocus());
            }
            
        }, 50);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the text is read and the fade starts.
        InputMethodUtils.hideSoftInput(this, getCurrentFocus());
        
        // These null checks cover a finish that runs before onCreate has built the limiter.
        if (inputView != null && inputView.editText != null) {
            EventCenter.getInstance().post("publish_input_word", 1, inputView.editText.getText().toString());
        }
        
        // Fades from full to zero opacity over 500 ms. The activity really closes only in
        // onAnimationEnd, so closing waits for the fade.
        Animation mAnim = new AlphaAnimation(1.0f, 0f);
        mAnim.setDuration(500); 
        mAnim.setAnimationListener(new Animation.AnimationListener() 
        {                  
            @Override
            public void onAnimationStart(Animation animation)
            {                        
            }
            
            @Override
            public void onAnimationRepeat(Animation animation)
            {                     
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                overridePendingTransition(0, 0);
                // Calls Activity.finish directly, passing over this override so the keyboard and
                // event steps do not run again.
                PublishOutlinkInputWordActivity.super.finish();
            }                  
        });
        
        if (vFloat != null) {
            vFloat.startAnimation(mAnim);
        }
    }
}
