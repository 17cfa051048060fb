// Stand-in for the API of the home screen that loads this widget, a host program served nowhere.
package com.htc.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

/** What the home screen calls on a widget view. */
public interface WidgetViewInterface {
	/** Hands over the widget's resource context, the home activity and the widget's cell. */
	void setHost(Context resContext, Activity hostActivity, View hostView);

	int getLayoutResource();

	int getSpanX();

	int getSpanY();

	int getNotifyType();

	void onLayoutInflated(View layout, int itemId, Intent intent);

	void onLayoutRemoved();

	void onActivityDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	/** 1 when the home screen resumes, 2 when it pauses. */
	void handleMessage(Message msg);

	void onOrientationChanged(int orientation);
}
