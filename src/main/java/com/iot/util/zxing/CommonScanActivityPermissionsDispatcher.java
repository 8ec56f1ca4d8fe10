/*
 * Gates CommonScanActivity's camera() behind the CAMERA runtime permission: it calls camera() at
 * once if the permission is held, otherwise it asks for it. The activity passes the permission
 * result back here, which then calls camera() or showRecordDenied().
 */
package com.iot.util.zxing;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CommonScanActivityPermissionsDispatcher {

    /**
     * Tags the request so onRequestPermissionsResult can tell this result apart from others.
     */
    private static final int REQUEST_CAMERA = 5;

    private static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};

    private CommonScanActivityPermissionsDispatcher() {
    }

    static void cameraWithCheck(CommonScanActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
            target.camera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(CommonScanActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // For apps that target an SDK below 23, this checks the permission's real state
                // instead of trusting grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23
                        && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CAMERA)) {
                    target.showRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.camera();
                } else {
                    target.showRecordDenied();
                }
                break;
            default:
                // Results for any other request code are ignored.
                break;
        }
    }
}
