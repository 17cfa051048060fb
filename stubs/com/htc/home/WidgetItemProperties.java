// Stand-in for the API of the home screen that loads this widget, a host program served nowhere.
package com.htc.home;

public class WidgetItemProperties {
}
