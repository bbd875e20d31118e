/*
 * Describes one grid or list entry: its display text, an icon given as bytes, as a Drawable or as
 * a picture name, a plugin name, and the name of a class to open. Gson reads showPlugin, picName
 * and skipClass from either camelCase or lowercase JSON keys, so both spellings of a payload load.
 * The string getters return an empty string for null.
 */
package com.lanletix.platform.ui.ui_pdaplatform.entity;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreeUI_TabIndexGridEntity implements Serializable {
    //上部文本显示
    private String content;
    //扩展参数名称
    @SerializedName(value = "showPlugin", alternate = {"showplugin"})
    private String showPlugin;
    //下部图片显示
    private byte[] picBytes;
    private Drawable drawable;
    @SerializedName(value = "picName", alternate = {"picname"})
    private String picName;
    //上部文本显示
    private String text;
    //跳转的类名
    @SerializedName(value = "skipClass", alternate = {"skipclass"})
    private String skipClass;

    public String getContent() {
        return content == null ? "" : String.valueOf(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowPlugin() {
        return showPlugin == null ? "" : String.valueOf(showPlugin);
    }

    public void setShowPlugin(String showPlugin) {
        this.showPlugin = showPlugin;
    }

    public byte[] getPicBytes() {
        return picBytes;
    }

    public void setPicBytes(byte[] picBytes) {
        this.picBytes = picBytes;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getPicName() {
        return picName == null ? "" : String.valueOf(picName);
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getText() {
        return text == null ? "" : String.valueOf(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * An empty result means there is no target: FreeUI_SettingFragment then does nothing on a tap,
     * and otherwise passes this value to Class.forName, so it must be a fully qualified class
     * name.
     */
    public String getSkipClass() {
        return skipClass == null ? "" : String.valueOf(skipClass);
    }

    public void setSkipClass(String skipClass) {
        this.skipClass = skipClass;
    }
}
