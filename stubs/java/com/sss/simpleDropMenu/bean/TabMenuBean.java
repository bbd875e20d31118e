/*
 * Stand-in for SimpleDropMenu (com.sss.simpleDropMenu), not the real library. No registry this
 * build reaches serves it, so this bean was written from this app's only call site
 * (home/fragment/WorkChainFragment.java: new TabMenuBean("时间", true), new TabMenuBean("地点", true)).
 */
package com.sss.simpleDropMenu.bean;

/** One tab of a SimpleDropMenu: its title, and whether tapping it opens its drop-down list. */
public class TabMenuBean {

    private String menuTitle;
    private boolean canDropDown;

    /**
     * @param menuTitle   the text shown on the tab (until SimpleDropMenu.setMenuTabText replaces it)
     * @param canDropDown true: the tab has a drop-down list (the popup view at the same index)
     *                    and shows an arrow; false: a plain label that opens nothing
     */
    public TabMenuBean(String menuTitle, boolean canDropDown) {
        this.menuTitle = menuTitle;
        this.canDropDown = canDropDown;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public boolean isCanDropDown() {
        return canDropDown;
    }
}
