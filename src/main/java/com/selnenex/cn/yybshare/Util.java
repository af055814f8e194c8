package com.selnenex.cn.yybshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class Util {
    public static Bitmap getBitmap(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decoding only fills the size fields of options and returns no
        // bitmap; the second decode returns the bitmap.
        options.inJustDecodeBounds = true;
        decodeBitmap(data, options);
        options.inJustDecodeBounds = false;
        return decodeBitmap(data, options);
    }



    /**
     * Returns null for null or undecodable data; OutOfMemoryError and other exceptions are logged,
     * not rethrown.
     */
    private static Bitmap decodeBitmap(byte[] data, BitmapFactory.Options opts) {
        Bitmap bm = null;

        if (data == null) {
            return bm;
        }
        try {
            bm = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (OutOfMemoryError e) {
            Log.e("decodeBitmap", "Out of memory, trying GC...", e);
            System.gc();
        } catch (Exception e) {
            Log.e("decodeBitmap", "Error decoding bitmap", e);
        }
        return bm;
    }
}
