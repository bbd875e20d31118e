/*
 * Routes each RxPermissions result to one of three callbacks, chosen by whether the permission was
 * granted and whether a rationale may still be shown.
 */
package com.valvidex.hiwork.utils;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumerPermission implements Consumer<Permission> {

    @Override
    public void accept(Permission permission) throws Exception {
        // Granted is checked first. Any result that is neither granted nor rationale-eligible
        // falls through to OnFailedNotAsking.
        if (permission.granted) {
            /**
             *   用户已经同意该权限
             */
            OnSuccess();
        } else if (permission.shouldShowRequestPermissionRationale) {
            /**
             * 用户拒绝了该权限，没有勾选『不再询问』
             */
            OnFailed();
        } else {
            /**
             *  用户拒绝了该权限，并且选中『不再询问』
             */
            OnFailedNotAsking();
        }
    }

    public abstract void OnSuccess();

    public abstract void OnFailed();

    public abstract void OnFailedNotAsking();
}
