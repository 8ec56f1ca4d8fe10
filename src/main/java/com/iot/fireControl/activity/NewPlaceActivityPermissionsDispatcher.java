/*
 * Checks and requests the two location permissions for NewPlaceActivity, and routes the outcome to
 * its next() or cancle() method.
 */
package com.iot.fireControl.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NewPlaceActivityPermissionsDispatcher {
    private static final int REQUEST_NEXT = 1;

    private static final String[] PERMISSION_NEXT = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private NewPlaceActivityPermissionsDispatcher() {
    }

    /**
     * With both permissions held, next() runs at once; otherwise the system prompt opens and the
     * answer arrives later through onRequestPermissionsResult with request code 1.
     */
    static void nextWithCheck(NewPlaceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
            target.next();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT, REQUEST_NEXT);
        }
    }

    static void onRequestPermissionsResult(NewPlaceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEXT:
                // Below target SDK 23 a missing permission goes straight to cancle(), before the
                // grant array is checked.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
                    target.cancle();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.next();
                } else {

                    target.cancle();

                }
                break;
            default:
                break;
        }
    }
}
