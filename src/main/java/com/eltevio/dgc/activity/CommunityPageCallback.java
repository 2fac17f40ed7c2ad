/*
 * Copies one CommunityPageApi reply into the activity's text views, its Picasso images and its
 * image adapter, then hides the loading dialog. It runs once for each emitted reply. With a stored
 * copy, the views are filled twice, and the later reply overwrites the earlier one.
 */
package com.eltevio.dgc.activity;

import com.appbyme.app158351.R;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.squareup.picasso.Picasso;

import rx.Subscriber;

/**
 * Fills CommunityPageActivity with each reply of app/app_shequn_page, the stored copy first when
 * there is one.
 */
class CommunityPageCallback extends Subscriber<CommunityPageApi> {

    private final CommunityPageActivity activity;

    CommunityPageCallback(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CommunityPageApi page) {
        // openLink prepends http://, so the link is shown without its scheme.
        String link = page.link.replaceFirst("^https?://", "");
        activity.nameText.setText(page.name);
        // Each count is shown as its label string directly followed by the number, for example the
        // member label and then 1280.
        activity.memberNumText.setText(activity.getString(R.string.community_page_member_num) + page.member_num);
        activity.channelNumText.setText(activity.getString(R.string.community_page_channel_num) + page.channel_num);
        activity.briefContentText.setText(page.brief);
        activity.idText.setText(activity.getString(R.string.community_page_id) + page.id);
        activity.linkText.setText(link);

        Picasso picasso = Picasso.with(activity);
        picasso.load(page.logo).into(activity.communityImage);
        picasso.load(page.bg_img).into(activity.bgImage);
        picasso.load(page.android_img).into(activity.androidImage);
        picasso.load(page.ios_img).into(activity.iosImage);
        picasso.load(page.qr_code).into(activity.codeImage);
        // imgs replaces the adapter's list and redraws the strip of images.
        activity.adapter.setImages(page.imgs);

        // The off-screen view that "save" draws into the poster.
        activity.photoNameText.setText(page.name);
        activity.photoLinkText.setText(link);
        picasso.load(page.logo).into(activity.photoImage);
        picasso.load(page.qr_code).into(activity.photoCodeImage);
        // The dialog is hidden on every reply, so a stored copy already ends the waiting state.
        activity.loadingDialog.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingDialog.hideLoading();
        // The views keep whatever they showed; the toast is the failure label, a full-width colon
        // and the error message.
        activity.showToast(activity.getString(R.string.community_page_load_failed) + "：" + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
