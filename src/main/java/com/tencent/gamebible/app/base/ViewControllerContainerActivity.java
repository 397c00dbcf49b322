package com.tencent.gamebible.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Hosts the {@link ActionBarFragment} named by the "ViewControllerCls" extra as the whole page,
 * under the title bar; the fragment gives the title (its name, else its subtitle).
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
        // the page's name is its title (AddGameController's subtitle is its report key); a page
        // without a name gives its title as the subtitle (MessageNoticeFragment)
        String title = TextUtils.isEmpty(controller.getHost()) ? controller.getSubtitleText() : controller.getHost();
        if (title != null) {
            setActionBarTitle(title);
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
