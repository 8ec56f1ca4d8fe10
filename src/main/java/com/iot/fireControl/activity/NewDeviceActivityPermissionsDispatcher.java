/*
 * Guards NewDeviceActivity.next behind the camera permission: it either calls next at once or
 * requests the permission with code 0, and when the answer arrives it calls next only if the
 * request was granted.
 */
package com.iot.fireControl.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NewDeviceActivityPermissionsDispatcher {
    private static final int REQUEST_NEXT = 0;

    private static final String[] PERMISSION_NEXT = new String[]{"android.permission.CAMERA"};
    private NewDeviceActivityPermissionsDispatcher() { }

    static void nextWithCheck(NewDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
            target.next();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEXT, REQUEST_NEXT);
        }
    }

    static void onRequestPermissionsResult(NewDeviceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEXT:
                // Below target SDK M the reported grant is not relied on; the permission is
                // checked directly and the callback ends if it is still missing.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
                    break;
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
