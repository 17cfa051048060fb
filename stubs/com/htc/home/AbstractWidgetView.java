// Stand-in for the API of the home screen that loads this widget, a host program served nowhere.
package com.htc.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Base of a widget view: keeps what the home screen hands over; runs UI messages on the main thread.
 */
public abstract class AbstractWidgetView implements WidgetViewInterface {
	protected Context mResContext;
	protected Activity mHostActivity;
	protected View mHostView;

	protected final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			handleUiMessage(msg);
		}
	};

	public void setHost(Context resContext, Activity hostActivity, View hostView) {
		mResContext = resContext;
		mHostActivity = hostActivity;
		mHostView = hostView;
	}

	public void onOrientationChanged(int orientation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			onLandscape();
		} else {
			onPortrait();
		}
	}

	public void onLayoutInflated(View layout, int itemId, Intent intent) { }

	public void onLayoutRemoved() { }

	public void onActivityDestroy() { }

	public void handleMessage(Message msg) { }

	public void handleUiMessage(Message msg) { }

	protected void onLandscape() { }

	protected void onPortrait() { }
}
