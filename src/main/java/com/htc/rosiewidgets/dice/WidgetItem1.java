/*
 * Describes one widget item to the home framework: a factory for a new WidgetView1, its icon and
 * label resources, a fixed internal name and default extra properties.
 */
package com.htc.rosiewidgets.dice;

import com.htc.home.WidgetItemInterface;
import com.htc.home.WidgetItemProperties;
import com.htc.home.WidgetViewInterface;

public class WidgetItem1 implements WidgetItemInterface {
    public WidgetViewInterface createWidgetView() {
        return new WidgetView1();
    }

    public int getIconResource() {
        return R.drawable.icon;
    }

    public String getName() {
        return "ChildItem1";
    }

    public int getTextResource() {
        return R.string.app_name;
    }

    public WidgetItemProperties getExtraProperties() {
        return new WidgetItemProperties();
    }
}
