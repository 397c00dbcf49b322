package com.tencent.component.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;

/**
 * Toasts, dp to px, and a few screen and clipboard helpers on the application context.
 */
public class DisplayUtils {

	public static void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	public static void showToast(int resId) {
		showToast(ComponentContext.getContext().getString(resId));
	}

	/** Shows the text for the given Toast duration; callable from any thread. */
	public static void showToast(final String text, final int duration) {
		if (text == null || text.length() == 0) {
			return;
		}
		if (Looper.myLooper() != Looper.getMainLooper()) {
			ThreadPool.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showToast(text, duration);
				}
			});
			return;
		}
		Toast.makeText(ComponentContext.getContext(), text, duration).show();
	}

	public static int dpToPx(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(float dp, Context context) {
		return dpToPx(context, dp);
	}

	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		if (frame.top > 0) {
			return frame.top;
		}
		Resources res = activity.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	public static int getOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	public static String getClipboardText() {
		ClipboardManager cm = (ClipboardManager) ComponentContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = cm == null ? null : cm.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
			return null;
		}
		return clip.getItemAt(0).getText().toString();
	}

	public static void copyToClipboard(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (cm != null) {
			cm.setPrimaryClip(ClipData.newPlainText(null, text));
		}
	}

	public static int generateViewId() {
		return View.generateViewId();
	}
}
