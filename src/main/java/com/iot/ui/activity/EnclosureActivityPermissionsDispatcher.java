/*
 * Runs EnclosureActivity.next() only once both fine and coarse location permissions are held.
 * nextWithCheck either calls it at once or requests the permissions under REQUEST_NEXT. The
 * activity forwards the result to onRequestPermissionsResult, which calls next() only if every
 * result was granted.
 */
package com.iot.ui.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EnclosureActivityPermissionsDispatcher {

  private static final String[] PERMISSION_NEXT = new String[]{"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};
  private static final int REQUEST_NEXT = 4;

  private EnclosureActivityPermissionsDispatcher() {
  }

  static void nextWithCheck(EnclosureActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
      target.next();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEXT, REQUEST_NEXT);
    }
  }

  static void onRequestPermissionsResult(EnclosureActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEXT:
        // For a target SDK below M, the permissions are checked again directly, and next() is
        // skipped when they are not held, whatever grantResults says.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT)) {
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
