/*
 * Robolectric tests of the Retrofit-style service returned by ApiClient.getInstance(), run against
 * a MockWebServer on the port of R.string.api_base_url so the client's base URL reaches it. Each
 * call enqueues a JSON reply, blocks on the Rx Observable for its single value, then takes the
 * recorded request and checks the method, the path "/liaoke?action=…" and the URL-encoded form
 * body. Requests come back in the order they were sent, so reply and assertSent must alternate
 * call by call. The expected bodies also fix the order of the form keys.
 */
package com.eltevio.net;

import android.net.Uri;

import com.appbyme.app158351.R;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.SectionMainApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Every call goes through ApiClient.getInstance() to MockWebServer, listening where
 * R.string.api_base_url points.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh server. It is started in
     * setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private OpencomApiService api;

    @Before
    public void setUp() throws Exception {
        // The base URL must name an explicit port: Uri.getPort() gives -1 when it has none.
        server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        api = ApiClient.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The reply is enqueued before the blocking call runs, since the call would otherwise wait for
     * a response. single() throws unless exactly one value is emitted, and even "{}" must still
     * parse to a non-null object.
     */
    private <T> T reply(Observable<T> call, String json) {
        server.enqueue(new MockResponse().setBody(json));
        T result = call.toBlocking().single();
        assertNotNull(result);
        return result;
    }

    private RecordedRequest assertSent(String action, String body) throws InterruptedException {
        // If no request arrives within 5 seconds, takeRequest returns null and the next line fails
        // the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/liaoke?action=" + action, request.getPath());
        // A null body skips the body check; the upload test passes null.
        if (body != null) {
            assertEquals(body, request.getBody().readUtf8());
        }
        return request;
    }

    @Test
    public void appInformationAndSettings() throws Exception {
        GetAppSettingsApi settings = reply(api.getAppSettings("ibuger_liaoke", "1", "860000"), "{\"ver\":3}");
        assertSent("app/get_app_settings", "app_kind=ibuger_liaoke&is_app=1&imei=860000");
    }

    @Test
    public void account() throws Exception {
        LoginAutoApi login = reply(api.loginWebsite("13800000000", "secret", "ibuger_liaoke", null, null), "{}");
        assertSent("c/login_website", "user=13800000000&pwd=secret&app_kind=ibuger_liaoke");
    }

    @Test
    public void chatAndMessages() throws Exception {
        ChatMsg msg = reply(api.sendChatMessage("1", "2", "你好", null, 0L, null, null, null, null), "{}");
        // "你好" is sent as UTF-8 percent escapes. The null arguments leave their keys out, while
        // the 0L becomes xlen=0.
        assertSent("sns/send_msg", "uid=1&to_uid=2&msg=%E4%BD%A0%E5%A5%BD&xlen=0");
        ImHostInfoApi host = reply(api.getImHost("k", "ibuger_liaoke", "7"), "{}");
        assertSent("app/get_im_host", "key=k&app_kind=ibuger_liaoke&uid=7");
    }

    @Test
    public void channels() throws Exception {
        ChannelDetail detail = reply(api.getChannelDetail(0, 20, "list", null), "{}");
        assertSent("pindao/pindao_api", "begin=0&plen=20&op=list");
    }

    @Test
    public void feeds() throws Exception {
        TrendsInfo feeds = reply(api.getUserFriendFeeds("7", 20, 10), "{}");
        assertSent("c/user_friend_feeds_sec", "uid=7&begin=20&plen=10");
    }

    @Test
    public void forum() throws Exception {
        SectionMainApi section = reply(api.getBbsInfo("5", "7", "113.26", "23.13"), "{}");
        assertSent("lbbs/bbs_info", "id=5&uid=7&gps_lng=113.26&gps_lat=23.13");
    }

    @Test
    public void friendsAndPeople() throws Exception {
        MakeFriendsApi friends = reply(api.makeFriendRequest("7", "8", 1), "{}");
        assertSent("sns/make_friend_req", "uid=7&to_uid=8&flag=1");
    }

    @Test
    public void communityManagement() throws Exception {
        // Besides the request, this checks that the reply's fields map onto name and member_num.
        CommunityPageApi page = reply(api.getCommunityPage("ibuger_liaoke"), "{\"name\":\"读书会\",\"member_num\":12}");
        assertSent("app/app_shequn_page", "app_kind=ibuger_liaoke");
        assertEquals("读书会", page.name);
        assertEquals(12, page.member_num);
    }

    @Test
    public void currencyGoesToItsOwnAddress() throws Exception {
        // The JVM's default proxy selector reads these properties, so OkHttp sends the request for
        // the currency host through MockWebServer as a proxy. They are cleared in finally so later
        // tests connect directly.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            GetCurrencyInfoApi currency = reply(api.getCurrencyInfo("ibuger_liaoke", "gold"), "{}");
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        // The request is taken directly because assertSent expects the base path, while a proxied
        // request line holds the full URL.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST http://currency.example/currency/currency_info HTTP/1.1", request.getRequestLine());
        assertEquals("app_kind=ibuger_liaoke&currency_type=gold", request.getBody().readUtf8());
    }

    @Test
    public void uploadSendsOneMultipartPart() throws Exception {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        CommUpImgApi upload = reply(api.uploadCommunityImage(part), "{}");
        // The action itself carries "&app_kind=ibuger_liaoke", so app_kind travels in the query
        // and not as a form field.
        RecordedRequest request = assertSent("comm/comm_up_img&app_kind=ibuger_liaoke", null);
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The body is multipart and checked only for the part's Content-Disposition, because the
        // boundary changes on every request.
        assertTrue(request.getBody().readUtf8().contains("name=\"file\"; filename=\"a.png\""));
    }

    @Test
    public void formRules() throws Exception {
        // A null String leaves its key out.
        AppInfoData info = reply(api.getAppInfo(null), "{}");
        // The only argument is null, so the body is empty.
        assertSent("app/app_info", "");
        // ints and longs are always sent, 0 too.
        AllChatRecord chats = reply(api.getChatList(0, 0), "{}");
        // The zero ints are still sent, unlike null Strings.
        assertSent("sns/app_user_chat_list", "begin=0&plen=0");
        reply(api.shutUpAppUser("k", "1", "2", null, 0L, null), "{}");
        assertSent("app/app_user_shutup", "app_kind=k&app_uid=1&uid=2&disable_time=0");
        // booleans go as "true" and "false".
        reply(api.getNewHotPosts("k", true, false, true, 0, 10), "{}");
        // The three flags are sent as the words true and false.
        assertSent("lbbs/get_new_hots2", "ibg_kind=k&need_img=true&need_imgs=false&need_whs=true&index=0&size=10");
        // A POST with no field sends an empty body.
        reply(api.getCustomChannelClasses(), "{}");
        // With no fields the POST still goes out, with an empty body.
        assertSent("pindao/pindao_class_api", "");
        // getUserStatusAll sends its kind under "app".
        reply(api.getUserStatusAll("k", "7"), "{}");
        // The kind goes under the key "app", where other calls use app_kind.
        assertSent("comm/user_status_all", "app=k&uid=7");
    }
}
