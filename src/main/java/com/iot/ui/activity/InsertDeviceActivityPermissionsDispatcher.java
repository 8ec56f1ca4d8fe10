/*
 * Gates the activity's camera and location actions behind runtime permissions. Each WithCheck
 * method runs the action at once if every permission in its set is held; otherwise it requests
 * them with its own request code. The activity forwards permission results here, and the matching
 * action runs only if every result is granted.
 */
package com.iot.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InsertDeviceActivityPermissionsDispatcher {
    private static final String[] PERMISSION_NEXT = {"android.permission.CAMERA"};

    /**
     * Request codes 5 and 6 tell the two requests apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_NEXT = 5;

    private static final String[] PERMISSION_NEXT2 = {"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};

    private static final int REQUEST_NEXT2 = 6;

    private InsertDeviceActivityPermissionsDispatcher() {
    }

    static void nextWithCheck(@NonNull InsertDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
            target.next();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT, REQUEST_NEXT);
        }
    }

    static void next2WithCheck(@NonNull InsertDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2)) {
            target.next2();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT2, REQUEST_NEXT2);
        }
    }

    static void onRequestPermissionsResult(@NonNull InsertDeviceActivity target,
            int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
        case REQUEST_NEXT:
            // For apps targeting below SDK 23, the real permission state decides the outcome; if
            // the permission is missing, nothing runs.
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.next();
            }
            break;
        case REQUEST_NEXT2:
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.next2();
            }
            break;
        // Codes from other requests are ignored.
        default:
            break;
        }
    }
}
