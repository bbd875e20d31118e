/*
 * Wraps one File in a public, mutable field with no accessors or checks.
 */
package com.lanletix.platform.ui.ui_pdaplatform.entity;

import java.io.File;

public class FreeUI_FileDocBean {
    /**
     * 文件目录路径
     */
    public File file;

    public FreeUI_FileDocBean(File file) {
        this.file = file;
    }
}
