/*
 * Bundles a plugin name string with a LinearLayout to add and an optional parent LinearLayout into
 * one serializable value object. The getters return the fields as set, except the plugin name,
 * which reads as an empty string when null.
 */
package com.lanletix.platform.ui.ui_pdaplatform.entity;

import android.widget.LinearLayout;

import java.io.Serializable;

public class FreeUI_AddViewEntity implements Serializable {
    private String showPlugin;
    //控件
    private LinearLayout addView;
    private LinearLayout parentMindView;

    /**
     * Leaves parentMindView null; use the three-argument constructor or setParentMindView to
     * supply it.
     */
    public FreeUI_AddViewEntity(String showPlugin, LinearLayout addView) {
        this.showPlugin = showPlugin;
        this.addView = addView;
    }

    public FreeUI_AddViewEntity(String showPlugin, LinearLayout addView, LinearLayout parentMindView) {
        this.showPlugin = showPlugin;
        this.addView = addView;
        this.parentMindView = parentMindView;
    }

    public LinearLayout getParentMindView() {
        return parentMindView;
    }

    public void setParentMindView(LinearLayout parentMindView) {
        this.parentMindView = parentMindView;
    }

    public LinearLayout getAddView() {
        return addView;
    }

    public void setAddView(LinearLayout addView) {
        this.addView = addView;
    }

    /**
     * Never returns null, so callers can compare or search the result without a null check.
     */
    public String getShowPlugin() {
        return showPlugin == null ? "" : String.valueOf(showPlugin);
    }

    public void setShowPlugin(String showPlugin) {
        this.showPlugin = showPlugin;
    }
}
