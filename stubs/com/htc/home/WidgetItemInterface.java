// Stand-in for the API of the home screen that loads this widget, a host program served nowhere.
package com.htc.home;

/** An entry of the home screen's widget list. */
public interface WidgetItemInterface {
	WidgetViewInterface createWidgetView();

	int getIconResource();

	String getName();

	int getTextResource();

	WidgetItemProperties getExtraProperties();
}
