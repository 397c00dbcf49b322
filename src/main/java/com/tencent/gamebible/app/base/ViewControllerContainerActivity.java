package com.tencent.gamebible.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Hosts the {@link ActionBarFragment} named by the "ViewControllerCls" extra as the whole page,
 * under the title bar; the fragment gives the title.
 */
public class ViewControllerContainerActivity extends ActionBarActivity {

    static final String EXTRA_CONTROLLER = "ViewControllerCls";

    private ActionBarFragment controller;

    public static void start(Context context, Class<? extends ActionBarFragment> controllerCls, Bundle extras) {
        Intent intent = new Intent(context, ViewControllerContainerActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_CONTROLLER, controllerCls.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            controller = (ActionBarFragment) Class.forName(getIntent().getStringExtra(EXTRA_CONTROLLER)).newInstance();
        } catch (Exception e) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        showPage(android.R.id.widget_frame, controller);
        controller.onNewIntent(getIntent());
        if (controller.getSubtitleText() != null) {
            setActionBarTitle(controller.getSubtitleText());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (controller != null) {
            controller.onNewIntent(intent);
        }
    }
}
