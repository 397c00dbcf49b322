/*
 * Forwards each Android lifecycle callback and each activity result to a UIControllerManager after
 * the superclass handler has run, and sends UI events to it through handleUIEvent. The manager is
 * created in the constructor through the overridable initController, so it is in place before
 * onCreate. Subclasses can supply a different manager by overriding initController and calling
 * setControllerManager there.
 */
package com.tencent.gamebible.core.base;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.app.BaseActivity;

import unnamed.UIContract;
import unnamed.UIControllerManager;
import unnamed.UIEvent;
import unnamed.UIHost;

public abstract class UIControllerActivity<C extends UIContract> extends BaseActivity implements UIHost {

    private UIControllerManager controllerManager;

    public UIControllerActivity() {
        // This runs during construction, before subclass field initializers. An override that
        // reads subclass fields sees their default values, and an override that never sets a
        // manager makes every dispatch call below throw NullPointerException.
        initController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerManager.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        controllerManager.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controllerManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        controllerManager.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        controllerManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controllerManager.dispatchDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controllerManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    protected void initController() {
        setControllerManager(new UIControllerManager(this, this));
    }

    protected void setControllerManager(UIControllerManager controllerManager) {
        this.controllerManager = controllerManager;
    }

    protected void handleUIEvent(UIEvent event) {
        controllerManager.dispatchEvent(event);
    }
}
