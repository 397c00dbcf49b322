/*
 * A text editing screen for a picture-and-text post. launch passes the picture list under "images"
 * and the text under "content", then starts the screen for a result. onCreate hands both to a
 * PictextController and makes its content view unfocusable. Tapping vBottom returns RESULT_OK with
 * the edited text under "content" and finishes, while the right title button finishes without
 * setting a result. finish hides the keyboard and fades vBottom out for 500 ms before the real
 * finish.
 */
package com.tencent.gamebible.publish;

import com.tencent.component.utils.InputMethodUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.publish.controller.PictextController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewBinder2;

public class PublishPictextInputWordActivity extends ActionBarActivity implements View.OnClickListener {
    
    public static void launch(final Context context, final ArrayList<Picture> pictures, final String content, final int requestCode) {
        final Intent intent = new Intent(context, PublishPictextInputWordActivity.class);
        // ArrayList is Serializable, so the list travels as a Serializable extra and onCreate
        // reads it back with getSerializableExtra.
        intent.putExtra("images", pictures);
        intent.putExtra("content", content);
        // Only an Activity can start for a result. For any other context the intent is built and
        // then dropped, and nothing opens.
        if (context instanceof Activity ) {
            ((Activity)context).startActivityForResult(intent, requestCode);
            ((Activity)context).overridePendingTransition(0, 0);
        }
    }
    
    @Bind(R.id.gu)
    protected View vBottom;
    @Bind(R.id.gs)
    protected FaceKeyBordPanel faceKeyBordPanel;
    /**
     * Created in onCreate. It supplies the content view, the input field read by onClick, and the
     * edit text the face panel attaches to.
     */
    PictextController pictextController;
    
    private String contentText;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        
        setActionBarTitle("");
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.di));

        setContentView(R.layout.am);
        
        ViewBinder2.bind(this);
        
        getTitleBar().getLeftButton().setVisibility(View.INVISIBLE);
        getTitleBar().setRightButton(getString(R.string.gm), new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any exception from finish is caught and printed, so a failed close does not
                // crash the click handler.
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        });
        
        // The activity itself handles vBottom clicks; onClick builds the result it returns.
        vBottom.setOnClickListener(this);
        
        List<Picture> images = null;
        Serializable ser = getIntent().getSerializableExtra("images");
        if (ser != null) {
            // An unchecked cast. A missing extra leaves images null, and null is passed on to the
            // controller.
            images = (List<Picture>) ser;
        }
        
        contentText = getIntent().getStringExtra("content");
        // The controller is created and stored inside the argument, so pictextController is set
        // before the lines below use it.
        hidePage(R.id.gt, pictextController = new PictextController(images, contentText));
        
        pictextController.contentView.setFocusableInTouchMode(false);
        pictextController.contentView.setFocusable(false);
               
        // Only a non-empty text moves the cursor, to its end; for example, "hello" puts it at 5.
        // Otherwise the field keeps its default selection.
        if (contentText != null && contentText.length() > 0) {
            pictextController.inputView.editText.setSelection(contentText.length());
        }
        
        vBottom.setVisibility(View.VISIBLE);
        
        faceKeyBordPanel.attachEditText(pictextController.getEditText());
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // After 50 ms, shows the keyboard for whichever view holds focus at that moment. Unlike
        // the out-link screen, it does not request focus first.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                
                InputMethodUtils.showSoftInput(PublishPictextInputWordActivity.this, getCurrentFocus());
            }
            
        }, 50);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        InputMethodUtils.hideSoftInput(this, getCurrentFocus());
        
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
                // Calls Activity.finish directly, passing over this override so the keyboard hide
                // and the fade do not start again.
                PublishPictextInputWordActivity.super.finish();
            }                  
        });
        // Only vBottom fades. The activity closes when its 500 ms animation ends.
        vBottom.startAnimation(mAnim);
        
    }

    @Override
    public void onClick(View v) {
        // Only the gu id is handled, which is vBottom, the one view this listener is set on.
        switch (v.getId()) {
        case R.id.gu:
            
            // 设置返回的值
            final Intent intent = new Intent();
            if (pictextController != null && pictextController.inputView != null && pictextController.inputView.editText != null) {
                intent.putExtra("content", pictextController.inputView.editText.getText().toString());
            }
            // RESULT_OK is set even when the text could not be read; in that case the intent
            // carries no "content" extra.
            setResult(RESULT_OK, intent);
            finish();
            break;
        }
    }


}
