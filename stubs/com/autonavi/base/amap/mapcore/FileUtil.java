// Stand-in for the AMap 3D map SDK's file helper (com.autonavi.base.amap.mapcore): deletes a file or a folder with all it holds.
package com.autonavi.base.amap.mapcore;

import java.io.File;

public final class FileUtil {
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        return file.delete();
    }
}
