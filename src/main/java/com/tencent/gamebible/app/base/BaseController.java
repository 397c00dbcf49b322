/*
 * Controller base that, after the parent's destroy handling, asks RequestManager to cancel the
 * requests tied to this instance.
 */
package com.tencent.gamebible.app.base;

import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestManager;

import unnamed.ViewDelegate;

public class BaseController extends ViewDelegate implements Finishable {

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        RequestManager.cancelAll(this);
    }

}
