/*
 * Activity that hands its lifecycle to a ContentViewController. onCreate attaches the controller
 * with this activity as host, and each later callback and activity result is forwarded after the
 * superclass handles it. Pages are passed to the controller under a page id, and presenters are
 * added to it as delegates.
 */
package com.tencent.gamebible.app.base;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.app.BaseActivity;

import unnamed.ActivityHost;
import unnamed.ContentViewController;
import unnamed.PlaceholderController;
import unnamed.ViewDelegate;

public class ViewControllerActivity extends BaseActivity implements ActivityHost {
    final static String TAG = ViewControllerActivity.class.getSimpleName();

    /**
     * Created with the activity, so it already exists when onCreate attaches it.
     */
    private ContentViewController controller = new ContentViewController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller must be attached before its onCreate, since this activity is passed as
        // its host there.
        controller.attach(this, this);
        controller.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.onStart2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume2();
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.onStop2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.onPause3();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResult2(requestCode, resultCode, data);
    }

    public void showPage(int pageId, ViewDelegate page) {
        // Hands the page to the controller's replaceView under pageId.
        controller.replaceView(pageId, page);
    }

    public void hidePage(int pageId, ViewDelegate page) {
        // Passes the page to the controller's addView under pageId; nothing is removed here.
        controller.addView(pageId, page);
    }

    protected void attachPresenter(PlaceholderController presenter) {
        // Presenters become delegates of the content controller.
        controller.addDelegate(presenter);
    }
}
