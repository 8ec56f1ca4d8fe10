/*
 * Guards OBDEnclosureActivity.next behind the fine and coarse location permissions. nextWithCheck
 * runs next at once when both are held, and otherwise asks the system for them. The activity must
 * pass its permission result to onRequestPermissionsResult, which calls next only when the request
 * code matches and every permission was granted.
 */
package com.iot.obd.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OBDEnclosureActivityPermissionsDispatcher {
    private static final int REQUEST_NEXT = 3;

    private static final String[] PERMISSION_NEXT = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private OBDEnclosureActivityPermissionsDispatcher() {
    }

    static void nextWithCheck(OBDEnclosureActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
            target.next();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT, REQUEST_NEXT);
        }
    }

    static void onRequestPermissionsResult(OBDEnclosureActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEXT:
                // Apps targeting below API 23 get a live permission check first; if that check
                // fails, the result is dropped without calling next.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.next();
                }
                break;
            default:
                break;
        }
    }
}
