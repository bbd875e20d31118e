package com.lanletix.platform.ui.ui_pdaplatform.entity;

import android.graphics.drawable.Drawable;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab of the FreeUI home screens: a title and the selected / unselected icons rebuilt
 * from the bytes carried in FreeUI_TabCountEntity.
 * <p>
 * The served FlycoTabLayout asks for icons as drawable resource ids. These icons exist only as
 * Drawables built at run time and have no resource id, so both id getters return 0, which
 * CommonTabLayout shows as a tab without an image; the title is shown as usual.
 */
public class FreeUI_TabEntity implements CustomTabEntity {
    private final String title;
    private final Drawable selectedIcon;
    private final Drawable unSelectedIcon;

    public FreeUI_TabEntity(String title, Drawable selectedIcon, Drawable unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * Never returns null; a missing title reads as "".
     */
    @Override
    public String getTabTitle() {
        return title == null ? "" : title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
