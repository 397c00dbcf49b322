/*
 * Applies shared defaults to an async image holder: one colour drawable as both placeholder and
 * failure image, and a pressed overlay. It also adds a page id extra taken from whichever activity
 * AppActivityManager reports as current at the moment the view is built.
 */
package com.tencent.gamebible.image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;

import unnamed.AsyncImageHolder;

public class ImageViewHelper {
    public static void initImageView(Context context, AsyncImageHolder holder) {
        // A null holder makes the call do nothing.
        if (holder != null) {
            Resources resources = context.getResources();
            // The same ColorDrawable instance serves as both the default and the failure image.
            ColorDrawable color = new ColorDrawable(resources.getColor(R.color.aq));
            holder.setAsyncDefaultImage(color);
            holder.setAsyncFailImage(color);

            Drawable overlayDrawable = resources.getDrawable(R.drawable.fb);
            holder.setPressedStateOverlay(overlayDrawable);

            AppActivityManager activityManager = AppActivityManager.getInstance(context);
            Activity currentActivity = activityManager.getCurrentActivity();
            // Kept as is when no activity is current.
            String reportString = "unknow";
            if (currentActivity != null) {
                if (currentActivity instanceof CommonControlActivity) {
                    // A CommonControlActivity supplies its own report page id. If that is empty,
                    // the fully qualified class name is used, as for any other activity.
                    reportString = ((CommonControlActivity) currentActivity).getReportPageId();
                    if (TextUtils.isEmpty(reportString)) {
                        reportString = currentActivity.getClass().getName();
                    }
                } else {
                    reportString = currentActivity.getClass().getName();
                }
            }
            holder.setAsyncExtra("__rpt_params_page_id__", reportString);
        }
    }
}
