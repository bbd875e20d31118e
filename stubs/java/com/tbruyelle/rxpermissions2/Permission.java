/*
 * Stand-in for RxPermissions 0.x for RxJava 2 (com.tbruyelle.rxpermissions2), not the real
 * library. No registry serves it, so this class was written from this app's calls only
 * (BaseConsumerPermission reads granted and shouldShowRequestPermissionRationale).
 */
package com.tbruyelle.rxpermissions2;

/**
 * The outcome for one permission (or, from requestEachCombined, for several at once).
 */
public class Permission {
    /** The permission name, e.g. android.permission.CAMERA; combined results join the names with ", ". */
    public final String name;
    /** true when the permission is granted (combined: all of them are). */
    public final boolean granted;
    /**
     * Only meaningful when not granted: true = denied but may be asked again; false = denied with
     * "don't ask again" (or blocked by policy). Combined: true when it is true for any denied one.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
