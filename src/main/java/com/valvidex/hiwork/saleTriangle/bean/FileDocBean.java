/*
 * Describes one attachment that is either a local file or a remote item, plus whether it is
 * selected in a list.
 */
package com.valvidex.hiwork.saleTriangle.bean;

import java.io.File;
import java.io.Serializable;

public class FileDocBean implements Serializable {
    private String FilePath;
    private String fileName;    //附件显示的名字
    private File AnnexFile;
    private boolean isSeclect;  //是否选中
    private int objId;
    private String come;
    /**
     * New beans count as local, including those built with no arguments; only setLocal(false)
     * changes that.
     */
    private boolean isLocal = true;  //是本地还是远程
    private RemoteUrl remoteUrl;

    public FileDocBean() {

    }

    /**
     * Copies the path and name from the file once; a null file throws NullPointerException, and a
     * later setAnnexFile does not refresh FilePath or fileName.
     */
    public FileDocBean(File file) {
        this.AnnexFile = file;
        this.FilePath = file.getPath();
        this.fileName = file.getName();
    }

    /**
     * Getters here return fields as stored, so an unset String or object field is null.
     */
    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public File getAnnexFile() {
        return AnnexFile;
    }

    public void setAnnexFile(File file) {
        this.AnnexFile = file;
    }

    public boolean isSeclect() {
        return isSeclect;
    }

    public void setSeclect(boolean seclect) {
        this.isSeclect = seclect;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getCome() {
        return come;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public RemoteUrl getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(RemoteUrl remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
