/*
 * Handles the save row of the poster dialog. It closes the dialog and shows the loading dialog. It
 * then renders the activity's photo view into a bitmap and passes that bitmap, with a new file
 * path, to the activity's saveBitmap.
 */
package com.eltevio.dgc.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.appbyme.app158351.R;
import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.widget.common.CommonDialog;

import java.io.File;

/**
 * Draws the off-screen photo view (name, link, logo and QR code) into a PNG in the app's pictures
 * folder.
 */
class SaveImageClickListener implements View.OnClickListener {

    private final CommunityPageActivity activity;
    private final CommonDialog dialog;

    SaveImageClickListener(CommunityPageActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.loadingDialog.showLoading(activity.getString(R.string.oc_x_list_view_loading));
        View photoView = activity.photoView;
        // The width is fixed at 300dp, for example 600px at density 2, while an unspecified height
        // lets the view take its content's height.
        photoView.measure(View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(activity, 300), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // No window lays out the photo view, so it must be measured and laid out here before it
        // can draw.
        photoView.layout(0, 0, photoView.getMeasuredWidth(), photoView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(photoView.getMeasuredWidth(), photoView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        photoView.draw(new Canvas(bitmap));
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp in the name gives each save its own file.
        activity.saveBitmap(bitmap, new File(folder, "community_page_" + System.currentTimeMillis() + ".png").getPath());
    }
}
