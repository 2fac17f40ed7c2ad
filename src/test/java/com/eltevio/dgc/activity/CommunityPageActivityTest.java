/*
 * Drives CommunityPageActivity under Robolectric against a MockWebServer that listens on the API
 * base URL's port. Each test queues a reply, opens the screen, then runs the main looper until the
 * reply has reached the views. The looper has to run because replies come back on an io thread and
 * are delivered through the main thread. The tests cover the cached first paint, errors, teardown,
 * scrolling, copying, links, the QR poster and sharing.
 */
package com.eltevio.dgc.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.appbyme.app158351.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityPageActivityTest {

    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Only the port of api_base_url is taken, so that ApiClient's requests reach this server.
        server.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A minimal reply holding text fields, counts, a link with a scheme and an empty image list;
     * the logo and image fields are absent.
     */
    private static MockResponse page(String name) {
        return new MockResponse().setBody("{\"name\":\"" + name + "\",\"member_num\":1280,\"channel_num\":12,"
                + "\"brief\":\"每周共读\",\"id\":\"158351\",\"link\":\"https://example.org/g/158351\",\"imgs\":[]}");
    }

    private CommunityPageActivity open() {
        // setup runs create, start and resume, so initData has already sent the request when this
        // returns.
        return Robolectric.buildActivity(CommunityPageActivity.class).setup().get();
    }

    private static void idleUntil(TextView view, String text) throws InterruptedException {
        // Polls up to 100 times at 50ms, about five seconds in all, running queued main-thread
        // work each time. It then asserts, so a timeout fails showing the actual text.
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }

    private CommunityPageActivity openFilled() throws InterruptedException {
        server.enqueue(page("阳光读书会"));
        CommunityPageActivity activity = open();
        idleUntil(activity.nameText, "阳光读书会");
        return activity;
    }

    @Test
    public void openFillsThePageAndNextOpenShowsTheStoredCopyFirst() throws Exception {
        // The 500ms delay keeps the reply pending, so the loading dialog is still showing at the
        // next check.
        server.enqueue(page("阳光读书会").setBodyDelay(500, TimeUnit.MILLISECONDS));
        CommunityPageActivity activity = open();
        assertTrue(activity.loadingDialog.isShowing());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The request must hit this path and carry app_kind as its form body.
        assertEquals("/liaoke?action=app/app_shequn_page", request.getPath());
        assertEquals("app_kind=ibuger_liaoke", request.getBody().readUtf8());
        idleUntil(activity.nameText, "阳光读书会");
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("成员：1280", activity.memberNumText.getText().toString());
        assertEquals("频道：12", activity.channelNumText.getText().toString());
        assertEquals("每周共读", activity.briefContentText.getText().toString());
        assertEquals("社群ID：158351", activity.idText.getText().toString());
        // The https scheme is stripped in both link views.
        assertEquals("example.org/g/158351", activity.linkText.getText().toString());
        assertEquals("阳光读书会", activity.photoNameText.getText().toString());
        assertEquals("example.org/g/158351", activity.photoLinkText.getText().toString());

        // The second open reads the copy stored from the first reply. The old name therefore
        // appears at once and the new one only after the one-second delay, so the two waits must
        // run in this order.
        server.enqueue(page("新名字").setBodyDelay(1, TimeUnit.SECONDS));
        CommunityPageActivity next = open();
        idleUntil(next.nameText, "阳光读书会");
        idleUntil(next.nameText, "新名字");
    }

    @Test
    public void serverErrorHidesTheDialogWithAToast() throws Exception {
        // A 500 status reaches onError, which hides the dialog and toasts the failure label
        // followed by a full-width colon.
        server.enqueue(new MockResponse().setResponseCode(500));
        CommunityPageActivity activity = open();
        for (int i = 0; i < 100 && activity.loadingDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败："));
        // No reply filled the views, so the name stays empty.
        assertEquals("", activity.nameText.getText().toString());
    }

    @Test
    public void replyAfterDestroyIsDropped() throws Exception {
        server.enqueue(page("阳光读书会").setBodyDelay(300, TimeUnit.MILLISECONDS));
        ActivityController<CommunityPageActivity> controller = Robolectric.buildActivity(CommunityPageActivity.class).setup();
        // The screen is destroyed while the reply is still held back by its 300ms delay.
        controller.pause().stop().destroy();
        server.takeRequest(5, TimeUnit.SECONDS);
        // Sleeping past the delay and draining the looper gives the reply every chance to arrive;
        // it must still not reach the destroyed screen's views.
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        assertEquals("", controller.get().nameText.getText().toString());
    }

    @Test
    public void scrollingFadesTheTitleBar() throws Exception {
        CommunityPageActivity activity = openFilled();
        TextView title = (TextView) activity.findViewById(R.id.community_page_title_tv);
        // scrollTo reaches onScrollChanged, so the title bar reacts without any touch.
        activity.findViewById(R.id.community_page_cbs).scrollTo(0, 150);
        assertEquals(0.5f, activity.findViewById(R.id.me_new_title_bar_bg).getAlpha(), 0.001f);
        // At 150px the bar is half opaque and the title mid-grey. That sits between white at the
        // top and black once the bar is fully opaque at 400px.
        assertEquals(Color.rgb(127, 127, 127), title.getCurrentTextColor());
        activity.findViewById(R.id.community_page_cbs).scrollTo(0, 400);
        assertEquals(1f, activity.findViewById(R.id.me_new_title_bar_bg).getAlpha(), 0.001f);
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.community_page_share_tv)).getCurrentTextColor());
        activity.findViewById(R.id.community_page_cbs).scrollTo(0, 0);
        assertEquals(0f, activity.findViewById(R.id.me_new_title_bar_bg).getAlpha(), 0.001f);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }

    @Test
    public void copyLink() throws Exception {
        // The one-second delay lets the first click land before any link is shown, which produces
        // the empty-content toast.
        server.enqueue(page("阳光读书会").setBodyDelay(1, TimeUnit.SECONDS));
        CommunityPageActivity activity = open();
        activity.findViewById(R.id.community_page_link_copy_tv).performClick();
        assertEquals("复制内容不能为空!", ShadowToast.getTextOfLatestToast());
        idleUntil(activity.nameText, "阳光读书会");
        activity.findViewById(R.id.community_page_link_copy_tv).performClick();
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the link as displayed, without its scheme.
        assertEquals("example.org/g/158351", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tapLinkOpensItInTheInfoPage() throws Exception {
        CommunityPageActivity activity = openFilled();
        activity.linkText.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreInfoWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://example.org/g/158351", intent.getBundleExtra("data").getString("load_url"));
        assertEquals("http://example.org/g/158351", loadedUrl(intent));
    }

    @Test
    public void tapAppAreaOpensTheUsersInfoPage() throws Exception {
        // commit writes the uid synchronously, so DeviceInfo reads 42 when the app area is tapped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("uid", "42").commit();
        CommunityPageActivity activity = openFilled();
        activity.findViewById(R.id.community_page_app_load_rl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("42", intent.getStringExtra("to_uid"));
        // With no data bundle, the info page falls back to more_info_url with to_uid appended.
        assertEquals(context.getString(R.string.more_info_url) + "?to_uid=42", loadedUrl(intent));
    }

    /**
     * Starts the info page with the given intent and reads what its WebView last loaded. The
     * WebView is the content view's only child because initContentView sets it directly.
     */
    private static String loadedUrl(Intent intent) {
        MoreInfoWebViewActivity info = Robolectric.buildActivity(MoreInfoWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void saveQrPoster() throws Exception {
        CommunityPageActivity activity = openFilled();
        activity.findViewById(R.id.community_page_code_save_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cancel row of the first dialog only closes it, and nothing is saved.
        dialog.findViewById(R.id.logistics_detail_cancel_tv).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.community_page_code_save_tv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        TextView saveRow = (TextView) dialog.findViewById(R.id.logistics_detail_phone_tv);
        assertEquals("保存到手机相册", saveRow.getText().toString());
        saveRow.performClick();
        // The save row closes the dialog before rendering, and the save then reports success.
        assertFalse(dialog.isShowing());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file shows that the cancelled dialog wrote nothing, and its first four bytes
        // must be the PNG signature.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] head = new byte[4];
        System.arraycopy(Files.readAllBytes(saved[0].toPath()), 0, head, 0, 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        // The saved path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
    }

    @Test
    public void shareOpensTheShareSheet() throws Exception {
        CommunityPageActivity activity = openFilled();
        activity.findViewById(R.id.community_page_share_tv).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("社群", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must equal share_friend_info followed directly by more_info_url, with no
        // separator.
        assertEquals(context.getString(R.string.share_friend_info) + context.getString(R.string.more_info_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backFinishes() throws Exception {
        CommunityPageActivity activity = openFilled();
        activity.findViewById(R.id.community_page_back_iv).performClick();
        // Tapping the back icon must finish the screen.
        assertTrue(activity.isFinishing());
    }
}
