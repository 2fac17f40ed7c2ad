/*
 * Builds a plain-text ACTION_SEND intent and starts it through a chooser whose title is the share
 * title.
 */
package com.eltevio.dgc.util.share;

import android.content.Context;
import android.content.Intent;

public class ShareUtil {

    /**
     * Hands title, address and text to Android's share sheet. The image, platform and site
     * arguments are for share targets that this sheet does not offer.
     */
    public static void share(Context context, String title, String url, String text, String imagePath, String imageUrl,
                             boolean silent, boolean showContentEdit, String platform, String site, String siteUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The address is appended with no separator unless the text already contains it; for
        // example, text A and address B send AB.
        intent.putExtra(Intent.EXTRA_TEXT, text.contains(url) ? text : text + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
