package com.tencent.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The soft keyboard, screen size, click throttling and a few small helpers used beside them.
 */
public class InputMethodUtils {

	private static final int FAST_CLICK_INTERVAL = 500;

	private static volatile boolean sSoftInputShowing;
	private static long sLastClickTime;
	private static MediaPlayer sPlayer;

	public static void showSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			sSoftInputShowing = true;
		}
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		sSoftInputShowing = false;
	}

	/** Hides the keyboard of the activity's focused view. */
	public static void hideSoftInput(Context context) {
		View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
		if (focus == null && context instanceof Activity) {
			focus = ((Activity) context).getWindow().getDecorView();
		}
		hideSoftInput(context, focus);
	}

	public static boolean isSoftInputShowing() {
		return sSoftInputShowing;
	}

	/** The height the keyboard covers: the part of the screen below the visible frame. */
	public static int getKeyboardHeight(Activity activity) {
		Rect frame = new Rect();
		View decor = activity.getWindow().getDecorView();
		decor.getWindowVisibleDisplayFrame(frame);
		return Math.max(0, decor.getRootView().getHeight() - frame.bottom);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dpToPx(float dp, Context context) {
		return DisplayUtils.dpToPx(context, dp);
	}

	/** True when called again within 500 ms of the last accepted click. */
	public static boolean isFastDoubleClick() {
		return isFastClick(FAST_CLICK_INTERVAL);
	}

	public static synchronized boolean isFastClick(int intervalMillis) {
		long now = SystemClock.elapsedRealtime();
		if (now - sLastClickTime < intervalMillis) {
			return true;
		}
		sLastClickTime = now;
		return false;
	}

	public static int parseColor(String color, int defaultColor) {
		if (color == null || color.length() == 0) {
			return defaultColor;
		}
		try {
			return Color.parseColor(color.startsWith("#") ? color : "#" + color);
		} catch (IllegalArgumentException e) {
			return defaultColor;
		}
	}

	/** True for a char that text fields keep: not a half of a surrogate pair (emoji) or a control. */
	public static boolean isSupportedChar(char c) {
		return c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
	}

	/** A count as shown in lists: 12345 reads 1.2万. */
	public static String formatCount(long count) {
		if (count < 10000) {
			return String.valueOf(count);
		}
		return String.format(Locale.US, "%.1f万", count / 10000f);
	}

	public static String getTodayDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	/** Plays a raw sound, stopping the one playing before. */
	public static synchronized void playSound(Context context, int rawResId) {
		releaseSound(context);
		sPlayer = MediaPlayer.create(context, rawResId);
		if (sPlayer != null) {
			sPlayer.start();
		}
	}

	public static synchronized void stopSound(Context context) {
		if (sPlayer != null && sPlayer.isPlaying()) {
			sPlayer.stop();
		}
	}

	public static synchronized void releaseSound(Context context) {
		if (sPlayer != null) {
			sPlayer.release();
			sPlayer = null;
		}
	}

	public static class NumberParser {

		public static long parseLong(String s, long defaultValue) {
			try {
				return Long.parseLong(s.trim());
			} catch (RuntimeException e) {
				return defaultValue;
			}
		}

		public static int parseInt(String s) {
			try {
				return Integer.parseInt(s.trim());
			} catch (RuntimeException e) {
				return 0;
			}
		}
	}
}
