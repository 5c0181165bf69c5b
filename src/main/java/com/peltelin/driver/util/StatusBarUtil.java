/*
 * Makes an activity's status bar transparent and picks light or dark status-bar icons, depending
 * on the API level. On Marshmallow and later it uses window flags, system UI visibility and a
 * transparent colour. On KitKat it sets the translucent-status flag, and below KitKat it does
 * nothing. It also sizes a placeholder view to the system status bar height. That height is read
 * once from the framework dimen and cached in a static field.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.peltelin.driver.app.AppConfig;

/**
 * 状态栏
 */
public final class StatusBarUtil {

	/**
	 * 0 means the height has not been read yet. If the resource is never found, the value stays 0
	 * and the lookup runs again on every call.
	 */
	private static int statusBarHeight = 0;

	private StatusBarUtil() {}

	/**
	 * 默认使用透明状态栏
	 */
	public static void setStatusBarTransparent(Activity activity) {
	    setStatusBarTransparent(activity, true); 
	}

	public static void setStatusBarTransparent(Activity activity, boolean setMenu) {
		if (supportsTranslucentStatus()) {
			applyTransparentStatusBar(activity, setMenu);
		}
	}

	@SuppressWarnings("unused")
	private static void applyTransparentStatusBarDefault(Activity activity) {
	    applyTransparentStatusBar(activity, false);
	}

	private static void applyTransparentStatusBar(Activity activity, boolean setMenu) {
		Window window = activity.getWindow();
		if (window == null) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int visibility = window.getDecorView().getSystemUiVisibility();
			// A status bar colour only takes effect when the translucent flag is cleared and the
			// window draws the system bar backgrounds.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// OR keeps the existing visibility bits. Layout-fullscreen lets the content draw under
			// the status bar.
			visibility = visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			window.getDecorView().setSystemUiVisibility(visibility);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// This call runs on every API level, but setStatusBarIconMode only acts on Marshmallow and
		// later.
		setStatusBarIconMode(window.getDecorView(), setMenu);
	}

	public static boolean supportsTranslucentStatus() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static void setStatusBarTransparentIfNeeded(Activity activity, boolean setMenu) {
	    // When the activity counts as full screen, nothing changes. Otherwise only the icon mode
	    // and the layout flag are set; the bar colour and window flags are left alone.
	    if (FullScreenUtil.isFullScreen(activity)) {
	        return;
	    }
	    setStatusBarIconMode(activity.getWindow().getDecorView(), setMenu);
	}

	private static void setStatusBarIconMode(View view, boolean setMenu) {
	    if (view == null) {
	        return;
	    }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int visibility = view.getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // setMenu true clears the light-status-bar flag, which gives light icons. false sets
            // the flag, which gives dark icons for a light background.
            if (setMenu) {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(visibility);
        }
	}

	public static void setStatusBarHeightView(View statusBarView) {
		if (supportsTranslucentStatus()) {
			// The height is written into the view's existing layout params, so the view must
			// already have params, for example from being inflated into a parent. The height comes
			// from AppConfig's context, not the view's.
			statusBarView.getLayoutParams().height = getStatusBarHeight(AppConfig.getContext());
			statusBarView.setVisibility(View.VISIBLE);
		} else {
			statusBarView.setVisibility(View.GONE);
		}
	}

	public static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		if (statusBarHeight <= 0) {
			// getIdentifier returns 0 when the dimen does not exist, and the check on the next
			// line keeps the cache at 0 in that case.
			int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = res.getDimensionPixelSize(resourceId);
			}
		}
		return statusBarHeight;
	}
}
