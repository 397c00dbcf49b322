/*
 * Shows the app's about page with logo, name, version text, a red dot for a pending update, and
 * two entries that open web pages. onCreate lays out and binds the views, fills the version
 * string, and decides the red dot from UpdateManager's cached result, reporting which state was
 * shown. Clicks are dispatched by id in onClick, which starts an update check or launches
 * WebViewActivity, and each action is reported.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.update.CheckUpdateResult;
import com.tencent.gamebible.update.UpdateManager;
import com.tencent.gamebible.update.UpdatePresenter;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.AccessReportManager;
import unnamed.ViewBinder2;
import unnamed.AppInfo;

public class AboutActivity extends ActionBarActivity {

    @Bind(R.id.e_) ImageView aboutLogo;
    @Bind(R.id.ea) TextView aboutAppName;
    @Bind(R.id.eb) TextView aboutVersionName;
    @Bind(R.id.ed) ImageView checkUpdateRedPoint;

    @Bind(R.id.ee) TextView gamehallAboutVisgov;
    @Bind(R.id.ef) TextView lawDecleartionView;

    public static final String getLawDeclarationUrl() {
        return "http://static.example/images/app/contract.html";
    }

    public static final String getLatestFunctionUrl() {
        return "http://static.example/images/app/new.html";
    }

    public static void start(Context context)
    {
        Intent i = new Intent(context, AboutActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a1);
        setTitle(R.string.sl);

        // The fields read right below are declared with @Bind, so binding has to come after
        // setContentView and before they are touched.
        ViewBinder2.bind(this);

        aboutLogo.setOnLongClickListener(new UidLongClickListener(this));
        // The version name is filled into the am format string, so that resource must carry a
        // matching placeholder.
        aboutVersionName.setText(String.format(getString(R.string.am), AppInfo.VersionInfo.getInstance().getVersionName()));

        // A null result takes the else branch, hiding the dot and reporting red as false; only a
        // weak upgrade shows it.
        CheckUpdateResult result = UpdateManager.getInstance().getResult();
        if (result != null && result.isWeakUpgrade()) {
            checkUpdateRedPoint.setVisibility(View.VISIBLE);
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "version_update_exposure", AccessReportManager.PropertiesBuilder.create()
                    .addBoolean("red", true)
                    .build()
            );
        } else {
            checkUpdateRedPoint.setVisibility(View.GONE);
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "version_update_exposure", AccessReportManager.PropertiesBuilder.create()
                    .addBoolean("red", false)
                    .build()
            );
        }
    }

    /**
     * Asks UpdateManager for an update, passing the last notify time from UpdatePresenter; the
     * outcome goes to a CheckUpdateCallback built with this activity.
     */
    private void checkUpdate() {
        UpdateManager.getInstance().requestUpdate(true,
                UpdatePresenter.getLastNotifyTime(),
                new CheckUpdateCallback(this, this));
    }

    @OnClick({R.id.ec, R.id.ee, R.id.ef})
    public void onClick(View v) {
        switch (v.getId()) {
            // The red property reflects the dot's visibility at click time, which onCreate set
            // from the cached update result.
            case R.id.ec:
                checkUpdate();
                AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "version_update_click", AccessReportManager.PropertiesBuilder.create()
                                .addBoolean("red", checkUpdateRedPoint.getVisibility() == View.VISIBLE)
                                .build()
                );
                break;
            case R.id.ee:
                WebViewActivity.launch(this, getLatestFunctionUrl(), getString(R.string.ah));
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "latest_function");
                break;
            case R.id.ef:
                WebViewActivity.launch(this, getLawDeclarationUrl(), getString(R.string.ai));
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "law_declareation");
                break;
        }

    }
}
