/*
 * Runs LoginActivity.update only once both external storage read and write are held.
 * updateWithCheck calls it at once, or else asks for both permissions under request code 1.
 * onRequestPermissionsResult calls it when that request comes back with every result granted.
 */
package com.iot.ui.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    private static final int REQUEST_UPDATE = 1;

    private static final String[] PERMISSION_UPDATE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void updateWithCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATE)) {
            target.update();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_UPDATE, REQUEST_UPDATE);
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_UPDATE:
                // For an app targeting below API 23, the held permissions are checked directly,
                // and the method returns without updating if they are missing.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATE)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.update();
                }
                break;
            default:
                break;
        }
    }
}
