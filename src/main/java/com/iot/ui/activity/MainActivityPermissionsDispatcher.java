/*
 * Gates two MainActivity actions behind runtime permissions. Each WithCheck method runs its action
 * at once when both permissions of its pair are already held, and otherwise asks the system for
 * them. MainActivity must forward its permission callback to onRequestPermissionsResult, which
 * then runs the action only if the request was granted. Request codes 7 and 8 tie each request to
 * its action.
 */
package com.iot.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_UPDATEPERMISSION = 7;

    private static final String[] PERMISSION_UPDATEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CONTACTSPERMISSION = 8;

    private static final String[] PERMISSION_CONTACTSPERMISSION = new String[] {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

    private MainActivityPermissionsDispatcher() {
    }

    static void updatePermissionWithCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATEPERMISSION)) {
            target.updatePermission();
        } else {
            // The literal 7 must equal case 7 in onRequestPermissionsResult, or the answer to this
            // request is ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_UPDATEPERMISSION, 7);
        }
    }

    static void contactsPermissionWithCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CONTACTSPERMISSION)) {
            target.contactsPermission();
        } else {
            // The literal 8 must equal case 8 in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CONTACTSPERMISSION, 8);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                // Below target SDK 23 the grant array alone is not relied on: the action is
                // skipped unless the permissions are really held.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATEPERMISSION)) {
                    return;
                }

                // Runs only when every entry of grantResults is granted; a denial of either
                // permission drops the action without any message.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.updatePermission();
                }
                break;
            case 8:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CONTACTSPERMISSION)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.contactsPermission();
                }
        }

    }
}
