/*
 * Saves bitmaps as PNG files in a jmPhoto folder and asks the media scanner to index them.
 * getRootDir chooses public Pictures storage when external storage is mounted and falls back to
 * the app's cache directory otherwise. getImagePath makes sure that folder exists and returns a
 * fixed poster file name inside it, which saveFile can then write, replacing any earlier poster.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.jaldaro.app.MyApplication;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilesUtils {

    /**
     * This is appended to a base directory, which is why it begins with a slash.
     */
    public static final String ROOT_DIR_PATH = "/jmPhoto";

    /**
     * Creates the folder if it is missing and returns the same fixed file name inside it, for
     * example <Pictures>/jmPhoto/mlPoster.png.
     */
    public static String getImagePath(Context context) {
        String path = getRootDir(context);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file + File.separator + "mlPoster.png";
    }

    public static String getRootDir(Context context) {
        String path;
        // For example, mounted storage gives <Pictures>/jmPhoto, and otherwise the result is
        // <cache>/jmPhoto.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // SD卡可用
            String sdPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            path = sdPath + ROOT_DIR_PATH;
        } else {
            String cachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
            path = cachePath + ROOT_DIR_PATH;
        }
        return path;
    }


    public static boolean saveFile(Bitmap bm, String pathName) {
        File myCaptureFile = new File(pathName);
        boolean isCompress = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality value of 100 has no effect; the return value reports
            // whether the compression write succeeded.
            isCompress = bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            KLog.d("  FileNotFoundException = " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            KLog.d("  IOException = " + e.toString());
            e.printStackTrace();
        } finally {
            try {
                // This covers the case where an exception skipped the close inside try; after a
                // normal run the stream is closed a second time.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                KLog.d("  IOException 2 = " + e1.toString());
                e1.printStackTrace();
            }
        }

        // The scan broadcast is sent whether or not the write succeeded.
        Uri uri = Uri.fromFile(myCaptureFile);

        MyApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        return isCompress;
    }
}
