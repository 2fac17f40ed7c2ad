/*
 * Stand-in for the outside library com.waychel.tools, which can't be had: only the member that
 * the app calls, handing on to Android's media scanner.
 */
package com.waychel.tools.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class GalleryUtil {

    public static void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }
}
