/*
 * Path and file helpers: the app's private data folder path, folder creation, and JPEG writes that
 * create missing parent folders first.
 */
package com.prilavex.flyfish.util;

import android.graphics.Bitmap;

import com.prilavex.flyfish.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * The app's own data folder.
     */
    public static String getDataPath() {
        // The trailing slash lets callers append a file name directly.
        return MyApplication.getInstance().getFilesDir().getPath() + "/flyfish/";
    }

    public static void createFolder(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Writes the bitmap as a JPEG, replacing any file at that path.
     */
    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        // A bare file name has no parent, so no folder is created for it.
        if (file.getParentFile() != null) {
            createFolder(file.getParent());
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; errors are only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
