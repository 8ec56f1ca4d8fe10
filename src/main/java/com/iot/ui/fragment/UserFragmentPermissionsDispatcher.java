package com.iot.ui.fragment;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission flow for UserFragment's update check. next() runs only once both permissions
 * are held. The fragment asks through its own requestPermissions, so the result comes back to
 * UserFragment.onRequestPermissionsResult, which forwards it here.
 */
final class UserFragmentPermissionsDispatcher {
    private static final int REQUEST_NEXT = 10;

    private static final String[] PERMISSION_NEXT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private UserFragmentPermissionsDispatcher() {
    }

    static void nextWithCheck(UserFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEXT)) {
            target.next();
        } else {
            target.requestPermissions(PERMISSION_NEXT, REQUEST_NEXT);
        }
    }

    static void onRequestPermissionsResult(UserFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEXT:
                // Below target SDK 23 the current permission state decides, not the result array.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEXT)) {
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
