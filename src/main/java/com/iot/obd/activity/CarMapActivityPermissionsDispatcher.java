/*
 * Gates next2 on fine and coarse location permission. next2WithCheck calls next2 at once when both
 * are held and otherwise requests them with code 2. onRequestPermissionsResult, fed by the
 * activity, calls next2 only when every result is granted.
 */
package com.iot.obd.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CarMapActivityPermissionsDispatcher {
  private static final int REQUEST_NEXT2 = 2;

  private static final String[] PERMISSION_NEXT2 = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private CarMapActivityPermissionsDispatcher() {
  }

  static void next2WithCheck(CarMapActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2)) {
      target.next2();
    } else {

      ActivityCompat.requestPermissions(target, PERMISSION_NEXT2, REQUEST_NEXT2);

    }
  }

  static void onRequestPermissionsResult(CarMapActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEXT2:
      // For a target SDK below 23, it rechecks the held permissions instead of reading
      // grantResults, and returns without calling next2 if either is missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEXT2)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.next2();
        }
        break;
      default:
        break;
    }
  }
}
