/*
 * Shows a community page screen: it sets the status bar colour and layout, binds the header, info,
 * link and code views, and loads the page data through ApiClient into CommunityPageCallback, with
 * a cached copy stored under pageUrl. Clicks open the info page, copy or open the link, offer to
 * save the code image through a bottom dialog, go back, or share. Scrolling the custom scroll view
 * darkens the header text and icons and fades the title bar in. Several fields and saveBitmap are
 * package-private rather than private, so code in the same package, such as the callback and
 * listener given this activity, can reach them.
 */
package com.eltevio.dgc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbyme.app158351.R;
import com.eltevio.cache.CacheHelper;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.CommunityPageAdapter;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.util.DensityUtil;
import com.eltevio.dgc.util.StatusBarUtil;
import com.eltevio.dgc.util.device.DeviceInfo;
import com.eltevio.dgc.util.share.ShareUtil;
import com.eltevio.dgc.widget.CustomBoundScrollView;
import com.eltevio.dgc.widget.LogisticsDetailPhoneView;
import com.eltevio.dgc.widget.ShapeImageView;
import com.eltevio.dgc.widget.common.CommonDialog;
import com.eltevio.dgc.widget.custom.LoadingDialog;
import com.eltevio.net.ApiClient;
import com.eltevio.net.RxTransformers;
import com.eltevio.net.lifecycle.ActivityEvent;
import com.waychel.tools.utils.GalleryUtil;
import com.waychel.tools.utils.LogUtil;
import com.waychel.tools.widget.RoundImageView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommunityPageActivity extends BaseFragmentActivity implements View.OnClickListener, CustomBoundScrollView.OutScrollListener {

    private ImageView backImage;
    private TextView titleText, shareText;
    TextView nameText, memberNumText, channelNumText, briefContentText, idText, linkText;
    private TextView linkCopyText, codeSaveText;
    ImageView androidImage, iosImage, codeImage;
    ShapeImageView communityImage;
    ImageView bgImage;

    TextView photoNameText, photoLinkText;
    RoundImageView photoImage;
    ImageView photoCodeImage;
    View photoView;

    /**
     * Scroll progress, clamped to the range 0 to 1 by onOutScroll; 0 means the top of the page.
     */
    private float scrollAlpha = 0;
    /**
     * Cache key for the page data, built per user in initData; it must be set before
     * requestCommunityPage runs.
     */
    private String pageUrl;
    private LinearLayout titleBarBg;
    private RecyclerView recyclerView;
    CommunityPageAdapter adapter;
    private RelativeLayout loadLayout;
    LoadingDialog loadingDialog;

    @Override
    protected void initContentView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.xn_title_bg_color));
        setContentView(R.layout.activity_community_page);
        // initData and saveBitmap both use this dialog, so it has to exist before either of them
        // runs.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initViews() {
        communityImage = (ShapeImageView) findViewById(R.id.community_page_iv);
        bgImage = (ImageView) findViewById(R.id.community_page_bg_iv);
        backImage = (ImageView) findViewById(R.id.community_page_back_iv);
        titleText = (TextView) findViewById(R.id.community_page_title_tv);
        shareText = (TextView) findViewById(R.id.community_page_share_tv);
        nameText = (TextView) findViewById(R.id.community_page_name_tv);
        memberNumText = (TextView) findViewById(R.id.community_page_member_num_tv);
        channelNumText = (TextView) findViewById(R.id.community_page_channel_num_tv);
        briefContentText = (TextView) findViewById(R.id.community_page_brief_content_tv);
        idText = (TextView) findViewById(R.id.community_page_id_tv);
        linkText = (TextView) findViewById(R.id.community_page_link_tv);
        linkCopyText = (TextView) findViewById(R.id.community_page_link_copy_tv);
        codeSaveText = (TextView) findViewById(R.id.community_page_code_save_tv);

        androidImage = (ImageView) findViewById(R.id.community_page_android_iv);
        iosImage = (ImageView) findViewById(R.id.community_page_ios_iv);
        codeImage = (ImageView) findViewById(R.id.community_page_code_iv);
        titleBarBg = (LinearLayout) findViewById(R.id.me_new_title_bar_bg);
        loadLayout = (RelativeLayout) findViewById(R.id.community_page_app_load_rl);
        ((CustomBoundScrollView) findViewById(R.id.community_page_cbs)).setOutScrollListener(this);

        loadLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        shareText.setOnClickListener(this);
        linkCopyText.setOnClickListener(this);
        linkText.setOnClickListener(this);
        codeSaveText.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.community_page_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter's items are laid out side by side in one scrolling row, not stacked.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommunityPageAdapter(this);
        recyclerView.setAdapter(adapter);

        // Inflated with no parent, so this view is not part of the screen's layout; its children
        // are kept in the photo fields for other code to fill.
        photoView = LayoutInflater.from(getContext()).inflate(R.layout.community_page_photo_view, null);
        photoNameText = (TextView) photoView.findViewById(R.id.community_page_photo_name_tv);
        photoLinkText = (TextView) photoView.findViewById(R.id.community_page_photo_link_tv);
        photoImage = (RoundImageView) photoView.findViewById(R.id.community_page_photo_iv);
        photoCodeImage = (ImageView) photoView.findViewById(R.id.community_page_photo_code_iv);
    }

    @Override
    protected void initData() {
        // Appending the device uid gives each user a separate cache entry.
        pageUrl = getString(R.string.app_shequn_page) + DeviceInfo.getInstance().getUid();
        loadingDialog.showLoading(getString(R.string.oc_x_list_view_loading));
        // Passing true lets CacheHelper.loadCached serve the copy stored under pageUrl.
        requestCommunityPage(true);
    }

    private void requestCommunityPage(boolean readCache) {
        // The request is sent with the ibg_kind string and then passed through the cache step. It
        // is bound to the activity's DESTROY event so results stop arriving once the screen is
        // gone. The scheduler transformer is applied before CommunityPageCallback receives the
        // result.
        ApiClient.getInstance()
                .getCommunityPage(getResources().getString(R.string.ibg_kind))
                .compose(CacheHelper.loadCached(readCache, pageUrl, CommunityPageApi.class))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxTransformers.applySchedulers()).subscribe(new CommunityPageCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.community_page_app_load_rl:
                openInfoPage(view);
                break;
            case R.id.community_page_link_copy_tv:
                // Trimmed text is passed on, so copyToClipboard's empty check also rejects text
                // made only of whitespace.
                copyToClipboard(linkText.getText().toString().trim());
                break;
            case R.id.community_page_link_tv:
                openLink(linkText.getText().toString().trim());
                break;
            case R.id.community_page_code_save_tv:
                showSaveDialog(view);
                break;
            case R.id.community_page_back_iv:
                finish();
                break;
            case R.id.community_page_share_tv://分享
                shareCommunity();
                break;
        }
    }

    /**
     * Sends only the device uid under "to_uid", not a URL.
     */
    private void openInfoPage(View view) {
        Intent intent = new Intent(view.getContext(), MoreInfoWebViewActivity.class);
        intent.putExtra("to_uid", DeviceInfo.getInstance().getUid());
        startActivity(intent);
    }

    /**
     * Shows a bottom dialog anchored at the tapped view; tapping its text runs
     * SaveImageClickListener, which is given the dialog.
     */
    private void showSaveDialog(View v) {
        LogisticsDetailPhoneView logisticsDetailPhoneView = new LogisticsDetailPhoneView(this);
        logisticsDetailPhoneView.getPhoneTV().setText(getString(R.string.xn_save_to_phone_photo));
        CommonDialog commonDialog = new CommonDialog.DialogBuilder(this)
                .fromBottom()
                .cancelable().setContentView(logisticsDetailPhoneView).showAt(v);
        logisticsDetailPhoneView.setCancel(commonDialog);
        logisticsDetailPhoneView.getPhoneTV().setOnClickListener(new SaveImageClickListener(this,commonDialog));
    }

    /**
     * 保存图纸到本地
     *
     * @param bmp
     * @param filePath
     */
    void saveBitmap(Bitmap bmp, String filePath) {
        // Writes the image as PNG, so the quality value of 100 has no effect. The finally block
        // closes the stream even if compress or flush throws.
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // The loading dialog is hidden on every path here, after a success and in each catch
            // block.
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_success) + "！");
            // A failed gallery refresh gets its own message and a log entry; the file is already
            // written, so it still counts as saved.
            try {
                GalleryUtil.refreshGallery(this, filePath);
            } catch (Exception e) {
                showToast(getString(R.string.xn_failed_to_refresh_gallery) + "：" + e.getMessage());
                LogUtil.error(e.getMessage(), e);
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException, raised when the path cannot be opened, is a subclass of
            // IOException, so it has to be caught first; both cases are handled the same way.
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_failed) + "：" + e.getMessage());
        } catch (IOException e) {
            loadingDialog.hideLoading();
            showToast(getString(R.string.xn_save_failed) + "：" + e.getMessage());
        }
    }

    private void copyToClipboard(String content) {
        // Only an empty string is rejected here, since callers trim the text first.
        if ("".equals(content)) {
            showToast(getString(R.string.xn_opy_content_cannot_be_empty) + "!");
        } else {
            // Android 3.0 (API 11) and later use android.content.ClipboardManager; older versions
            // fall back to the android.text one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clipboardManager.setText(content);
            } else {
                android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clipboardManager.setText(content);
            }
            showToast(getString(R.string.xn_copy_success) + "!");
        }
    }

    private void openLink(String link) {
        Intent intent = new Intent(this, MoreInfoWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("load_url", "http://" + link);
        intent.putExtra("data", bundle);
        this.startActivity(intent);
    }

    private void shareCommunity() {
        // The shared text is the friend-invite message followed directly by the more-info URL.
        String content = getResources().getString(R.string.share_friend_info)
                + getResources().getString(R.string.more_info_url);
        ShareUtil.share(this, getString(R.string.app_name), getString(R.string.more_info_url), content, null, null, false, true, null, null, null);
    }

    @Override
    public void onOutScroll(int scrollY) {
        // Maps 0 to 300 px of scroll onto 0 to 1. For example, scrollY 150 gives 0.5 and a grey
        // level of 127; scrollY 300 or more gives 1, which is black; a negative overscroll clamps
        // to 0, which is white.
        scrollAlpha = (float) scrollY / 300;
        if (scrollAlpha < 0) {
            scrollAlpha = 0;
        }
        if (scrollAlpha >= 1) {
            scrollAlpha = 1;
        }
        float alpha = 255 * (1 - scrollAlpha);
        titleText.setTextColor(Color.argb(255, (int) alpha, (int) alpha, (int) alpha));
        backImage.setColorFilter(Color.argb(255, (int) alpha, (int) alpha, (int) alpha));
        shareText.setTextColor(Color.argb(255, (int) alpha, (int) alpha, (int) alpha));
        // The cast expects shareText's background to be a GradientDrawable, or it throws
        // ClassCastException. Its 0.5dp border is recoloured to match the text.
        GradientDrawable drawable = (GradientDrawable) shareText.getBackground();
        drawable.setStroke(DensityUtil.dip2px(shareText.getContext(), 0.5f),
                Color.argb(255, (int) alpha, (int) alpha, (int) alpha));
        // The title bar background fades in as the text darkens, and is fully opaque from 300 px
        // on.
        ViewCompat.setAlpha(titleBarBg, scrollAlpha);
    }
}
