// Stand-in for XXPermissions (com.hjq.permissions, not served): the permission names the app asks for.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
