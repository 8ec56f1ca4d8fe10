/*
 * Gates PlaceActivity.next2 behind the fine and coarse location permissions. next2WithCheck calls
 * next2 at once when both are held, and otherwise requests them under code 9. The result handler
 * calls next2 only when that code comes back with every permission granted.
 */
package com.iot.ui.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PlaceActivityPermissionsDispatcher {
    private static final String[] PERMISSION_NEXT2 = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_NEXT2 = 9;

    private PlaceActivityPermissionsDispatcher() {}

    static void next2WithCheck(PlaceActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2)) {
            target.next2();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT2, REQUEST_NEXT2);
        }
    }

    static void onRequestPermissionsResult(PlaceActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case REQUEST_NEXT2:
            // When the target SDK is below 23, the permissions are checked again directly instead
            // of trusting the grant array, and nothing happens if they are missing.
            if((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2))) {
                return;
            } else if(PermissionUtils.verifyPermissions(grantResults)) {
                target.next2();
            }
            break;
        default:
            break;
        }
    }
}
