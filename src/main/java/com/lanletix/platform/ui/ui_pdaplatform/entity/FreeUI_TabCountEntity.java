/*
 * Describes one tab: its title, its normal and selected icons (each given both by name and by raw
 * bytes), which fragment to show, how many grid cells go in a row, and the grid entries inside it.
 * The getters swap missing values for defaults so readers need no null checks: strings become
 * empty, the entry list becomes a new empty list, and a column count that is not positive becomes
 * 3. The byte arrays and whatFragment come back exactly as stored.
 */
package com.lanletix.platform.ui.ui_pdaplatform.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeUI_TabCountEntity implements Serializable {
    //每行几个
    private int rowGridCount;//0取默认值=3
    //显示什么数据
    private String showFragmentPlugin;
    //底部图片显示
    private String normalPicName;
    //选中图片显示
    private String selectPicName;
    //底部文本
    private String title;
    //要显示哪个fragment
    private int whatFragment;
    //fragment集合内容
    private List<FreeUI_TabIndexGridEntity> tabIndexGridEntityList;
    //字节数组
    private byte[] normalPicBytes;
    private byte[] selectPicBytes;

    /**
     * Zero and negative values are treated alike, so 0 or -2 both read as 3, while 4 reads as 4.
     * The setter stores the raw value, so the default applies only when reading.
     */
    public int getRowGridCount() {
        return rowGridCount <= 0 ? 3 : rowGridCount;
    }

    public void setRowGridCount(int rowGridCount) {
        this.rowGridCount = rowGridCount;
    }

    public String getShowFragmentPlugin() {
        return showFragmentPlugin == null ? "" : String.valueOf(showFragmentPlugin);
    }

    public void setShowFragmentPlugin(String showFragmentPlugin) {
        this.showFragmentPlugin = showFragmentPlugin;
    }

    public byte[] getNormalPicBytes() {
        return normalPicBytes;
    }

    public void setNormalPicBytes(byte[] normalPicBytes) {
        this.normalPicBytes = normalPicBytes;
    }

    public byte[] getSelectPicBytes() {
        return selectPicBytes;
    }

    public void setSelectPicBytes(byte[] selectPicBytes) {
        this.selectPicBytes = selectPicBytes;
    }

    public String getNormalPicName() {
        return normalPicName == null ? "" : String.valueOf(normalPicName);
    }

    public void setNormalPicName(String normalPicName) {
        this.normalPicName = normalPicName;
    }

    public String getSelectPicName() {
        return selectPicName == null ? "" : String.valueOf(selectPicName);
    }

    public void setSelectPicName(String selectPicName) {
        this.selectPicName = selectPicName;
    }

    /**
     * Has no default, so an unset value reads as 0.
     */
    public int getWhatFragment() {
        return whatFragment;
    }

    public void setWhatFragment(int whatFragment) {
        this.whatFragment = whatFragment;
    }

    /**
     * When unset, this returns a fresh list on each call, so items added to it are not kept by
     * this entity; call setTabIndexGridEntityList to store them.
     */
    public List<FreeUI_TabIndexGridEntity> getTabIndexGridEntityList() {
        return tabIndexGridEntityList == null ? new ArrayList<>() : tabIndexGridEntityList;
    }

    public void setTabIndexGridEntityList(List<FreeUI_TabIndexGridEntity> tabIndexGridEntityList) {
        this.tabIndexGridEntityList = tabIndexGridEntityList;
    }

    public String getTitle() {
        return title == null ? "" : String.valueOf(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
