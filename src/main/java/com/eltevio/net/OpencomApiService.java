/*
 * Describes the app's backend calls as a Retrofit service interface: each method is one POST
 * request, and Retrofit builds the working implementation at runtime. Nearly every call targets
 * the same relative "liaoke" path and picks a server operation through the fixed action query
 * parameter. The method's arguments go out as form fields named by their @Field strings. Replies
 * are decoded into the imported entity classes and delivered as RxJava 1 Observables, so no
 * request is sent until a caller subscribes. The interface holds no state and imposes no call
 * order; any ordering between requests is left to the callers.
 */
package com.eltevio.net;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.eltevio.dgc.entity.AddressBookApi;
import com.eltevio.dgc.entity.AllChatRecord;
import com.eltevio.dgc.entity.AuthInfoApi;
import com.eltevio.dgc.entity.AuthenticationApi;
import com.eltevio.dgc.entity.BatchSendResult;
import com.eltevio.dgc.entity.ChannelDetail;
import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.CreditScoreApi;
import com.eltevio.dgc.entity.CreditScoreInfoApi;
import com.eltevio.dgc.entity.CustomChannelClass;
import com.eltevio.dgc.entity.FriendRequestList;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.ManageApi;
import com.eltevio.dgc.entity.OfficialChannelClass;
import com.eltevio.dgc.entity.PushCountApi;
import com.eltevio.dgc.entity.SearchFriendApi;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AddFriendApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.CardApi;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.KindsSearchListApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.MemberSearch;
import com.eltevio.dgc.entity.api.MemberTab;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PmApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.PostsSearchListApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SearchApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.WithdrawSMSCodeApi;
import com.eltevio.dgc.entity.api.uploadAudioApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface OpencomApiService {
    @FormUrlEncoded
    @POST("liaoke?action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String appKind);

    /**
     * Posts to send_c_sms2 with one opaque "key" field. By contrast, sendSmsCodeWithType and
     * sendSmsCodeFrom post to send_c_sms and spell out the phone, kind, type and secret fields
     * separately. Whatever the key holds must be prepared by the caller, because this interface
     * only form-encodes the string it receives.
     */
    @FormUrlEncoded
    @POST("liaoke?action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode(@Field("key") String key);

    /**
     * begin and plen are primitive ints, so they are always present in the body, even at zero.
     * They follow the start point and page size pairing documented on getUserSystemInfos. The
     * reply type AllChatRecord is shared with getUserAllMessages, so both go through the same
     * decoding.
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/app_user_chat_list")
    Observable<AllChatRecord> getChatList(@Field("begin") int begin, @Field("plen") int plen);

    @FormUrlEncoded
    @POST
    Observable<TipsApi> fetchTips(@Url String url, @Field("ver") String tips_data_ver);

    //用户自定义频道列表
    @FormUrlEncoded
    @POST("liaoke?action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserChannelList(@Field("uid") String uid, @Field("ver") int version);

    /**
     * Stores the list that getUserChannelList reads back for the same uid. The whole list travels
     * as one form string, so the caller must serialize it first. Form encoding escapes characters
     * such as & or = inside it rather than treating them as separators. The reply is
     * UploadChannelResultApi, not the generic ResultApi.
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserChannelList(@Field("uid") String uid, @Field("list") String list);

    /**
     * Shares begin, plen and op with getChannelClassDetail and differs only in the fourth field:
     * k_status here, class_id there. Both decode into ChannelDetail, so either can be paged the
     * same way. getOfficialChannelClasses posts to this same pindao_api action with no fields and
     * reads a different type.
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/pindao_api")
    Observable<ChannelDetail> getChannelDetail(@Field("begin") int begin, @Field("plen") int plen, @Field("op") String op, @Field("k_status") String k_status);

    /**
     * The class-scoped counterpart of getChannelDetail. It filters by the class_id string instead
     * of k_status, and begin and plen page the result.
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/pindao_class_api")
    Observable<ChannelDetail> getChannelClassDetail(@Field("begin") int begin, @Field("plen") int plen, @Field("op") String op, @Field("class_id") String class_id);

    @POST("liaoke?action=pindao/pindao_class_api")
    Observable<CustomChannelClass> getCustomChannelClasses();

    /**
     * Like getCustomChannelClasses, this sends no form fields. It reuses the pindao_api action of
     * getChannelDetail but decodes the reply as OfficialChannelClass, so the response shape
     * depends on which method made the call.
     */
    @POST("liaoke?action=pindao/pindao_api")
    Observable<OfficialChannelClass> getOfficialChannelClasses();

    /**
     * Each device identifier is its own form field. ibg_ver is an int, so it is always sent, while
     * a null String argument is left out instead of sent empty. The quoted keys, "moudle"
     * included, are what the server reads: renaming a Java parameter is harmless, but editing a
     * quoted key changes the request.
     */
    @FormUrlEncoded
    @POST("liaoke?action=comm/get_udid_info")
    Observable<UDIDInfoApi> uploadDeviceInfo(@Field("ibg_kind") String ibgKind, @Field("imei") String imei, @Field("imsi") String imsi,
                                             @Field("serial_num") String serialNum, @Field("android_id") String androidId,
                                             @Field("mac") String mac, @Field("ibg_ver") int ibgVer, @Field("m") String m,
                                             @Field("model") String model, @Field("sdk_ver") String sdkVer, @Field("moudle") String moudle);

    /**
     * The udid and safe_md5 strings are sent exactly as given. Nothing in this interface computes
     * a digest, so producing safe_md5 is up to the caller. No other method here returns
     * SessionIdApi.
     */
    @FormUrlEncoded
    @POST("liaoke?action=comm/get_udid_session")
    Observable<SessionIdApi> getUdidSession(@Field("udid") String udid, @Field("safe_md5") String safe_md5);

    /**
     * This action takes the app kind under the key "app", where most methods use "app_kind" or
     * "ibg_kind". The key has to stay as written for the server to match it. The reply is parsed
     * as DynamicMsgApi.
     */
    @FormUrlEncoded
    @POST("liaoke?action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String appKind, @Field("uid") String uid);

    /**
     * Pages with index and size instead of begin and plen. It passes need_imgs and need_whs as
     * strings, whereas getNewHotPosts sends the same flags as booleans, which Retrofit turns into
     * "true" or "false". Here no conversion happens, so the caller's strings reach the server
     * unchanged.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibgKind, @Field("index") int index, @Field("size") int size, @Field("need_imgs") String needimg, @Field("need_whs") String whs);

    /**
     * The user name and password are sent exactly as passed, in the form body of the POST; nothing
     * here hashes them. The reply decodes into LoginAutoApi, the same type as loginAuto,
     * registerAuto and getUserInfo, so one handler can read all four replies.
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/login_website")
    Observable<LoginAutoApi> loginWebsite(@Field("user") String user, @Field("pwd") String pwd, @Field("app_kind") String appKind,
                                          @Field("imei") String imei, @Field("mac") String mac);

    //自动登录
    @FormUrlEncoded
    @POST("liaoke?action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAuto(@Field("key") String key);

    /**
     * Posts a single "data" field holding a JSON string the caller has already built, to whatever
     * URL is given. Whatever the address, the reply is always decoded as WithdrawSMSCodeApi. A
     * null json leaves the form body empty.
     */
    @FormUrlEncoded
    @POST
    Observable<WithdrawSMSCodeApi> postUrlData(@Url String url, @Field("data") String json);


    /**
     * The app identifier goes out under s_ibg_kind, a third spelling beside app_kind and ibg_kind.
     * It must match this action's expectation exactly. The reply is NativePinDaoListApi.
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getTjHuashuoChannels(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 获取系统消息
     *
     * @param uid     用户标识
     * @param app_kind 应用标识
     * @param begin   开始点
     * @param plen    每页消息条数
     * @return 系统消息列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=sys_info/user_sys_info_list")
    Observable<SystemInfoApi> getUserSystemInfos(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取应用回调信息
     */
    @FormUrlEncoded
    @POST("liaoke?action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppCbInfo(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    /**
     * 创建用户账号
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String key);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/mod_user_info")
    Observable<ResultApi> modifyUserInfo(@Field("phone") String phone, @Field("name") String name, @Field("phone_uid") String phone_uid,
                                         @Field("code") String code, @Field("app_kind") String s_ibg_kind);

    /**
     * 修改用户密码
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/mod_user_pwd")
    Observable<ResultApi> changePassword(@Field("pwd") String pwd, @Field("new_pwd") String new_pwd, @Field("phone_uid") String phone_uid);

    /**
     * 获取用户动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeeds(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取我的动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取朋友动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeeds(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取源自我的动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsSrc(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取我的回复动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取赞我动态
     *
     * @param uid   用户标识
     * @param begin 开始点
     * @param plen  每页条数
     * @return 动态列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取用户信息
     *
     * @param phone_uid  手机串联ID
     * @param all_info 是否需要所有信息
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid, @Field("all_info") String all_info);

    /**
     * 导入通讯录中用户
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/telephony_import")
    Observable<ResultApi> importTelephony(@Field("uid") String uid, @Field("app_kind") String s_ibg_kind, @Field("list") String list);

    /**
     * 获取首页图片
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_main_img_post")
    Observable<HomeImgsApi> getHomeImages(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 重置用户密码
     *
     * @param s_phone   用户手机号
     * @param s_is_self 是否本人
     * @param s_new_pwd 新密码
     * @param app_kind   s_ibg_kind
     * @param smsCode   s_sms_code
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/reback_user_pwd")
    Observable<ResultApi> resetPassword(@Field("phone") String s_phone, @Field("is_self") String s_is_self,
                                        @Field("new_pwd") String s_new_pwd, @Field("app_kind") String app_kind, @Field("sms_code") String smsCode);

    /**
     * 发送短信验证码
     *
     * @param phone        手机号码
     * @param ibg_kind     s_ibg_kind
     * @param type         验证码类型
     * @param s_secret_key 密钥
     */
    @FormUrlEncoded
    @POST("liaoke?action=sms/send_c_sms")
    Observable<ResultApi> sendSmsCodeWithType(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type,
                                              @Field("s_secret_key") String s_secret_key);

    /**
     * 校验密码
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/verification_pwd")
    Observable<ResultApi> verifyPassword(@Field("app_kind") String s_ibg_kind, @Field("user") String phone_uid, @Field("pwd") String pwd);

    /**
     * @param s_phone   电话
     * @param app_kind   s_ibg_kind
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/is_registed")
    Observable<ResultApi> checkRegistered(@Field("phone") String s_phone, @Field("app_kind") String app_kind);

    /**
     * 更改绑定手机号码
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_phone_mod")
    Observable<ResultApi> changePhone(@Field("key") String key, @Field("uid") String uid, @Field("app_kind") String s_ibg_kind);

    /**
     * 获取最新热帖
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHotPosts(@Field("ibg_kind") String ibg_kind, @Field("need_img") boolean need_img,
                                                  @Field("need_imgs") boolean need_imgs, @Field("need_whs") boolean need_whs, @Field("index") int index, @Field("size") int size);

    /**
     * 获取话题最新帖子列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 获取附近帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/around_bbs_post")
    Observable<PostsCollectionApi> getAroundBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * This method and the four after it, up to getHotBbsPosts2Img, send the same six fields in the
     * same order as getNewBbsPosts and differ only in their action. need_flag is a boolean and
     * always goes out as "true" or "false". need_imgs and need_whs are strings and are dropped
     * when null. All five decode into PostsCollectionApi, so one list adapter can consume any of
     * them.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Uses the same arguments as getHotBbsPosts2 but targets hot_and_good_bbs_posts. Switching a
     * screen between the two lists only means calling the other method with unchanged arguments.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/hot_and_good_bbs_posts")
    Observable<PostsCollectionApi> getHotAndGoodBbsPosts(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * Its parameters are identical to getNewBbsPosts, but it posts to new_bbs_posts2 rather than
     * new_bbs_posts. Choosing between the two picks a different server action, not a different
     * request format.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * The "_img" counterpart of getNewBbsPosts2. The action name is the only difference in the
     * outgoing request.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> getNewBbsPosts2Img(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * The "_img" counterpart of getHotBbsPosts2, built with the same six fields and the same
     * PostsCollectionApi reply.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPosts2Img(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 获取标签帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_tag_post2")
    Observable<PostsCollectionApi> getBbsTagPosts(@Field("app_kind") String app_kind, @Field("kind_id") String kind_id, @Field("tag") int tag,
                                                  @Field("begin") int begin, @Field("plen") int plen, @Field("need_flag") boolean need_flag);

    /**
     * 论坛首页的话题列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_class_api")
    Observable<PinDaoListApi> getNewClassList(@Field("op") String op, @Field("class_id") String class_id, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * Shares the lbbs/new_class_api action with getNewClassList but sends only op and app_kind,
     * with no class_id or paging fields. The reply decodes as ChannelClassListApi instead of
     * PinDaoListApi, so any change to how one calls this action should be checked against the
     * other.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getNewClassList2(@Field("op") String op, @Field("app_kind") String app_kind);

    /**
     * 论坛最热帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String s_ibg_kind, @Field("day") int day, @Field("flag") String flag, @Field("begin") int begin, @Field("plen") int plen,
                                               @Field("need_imgs") String needpics, @Field("need_flag") boolean need_flag, @Field("need_whs") String whs);

    /**
     * 获取当前最新APP 相关的参数
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String s_ibg_kind, @Field("is_app") String is_app, @Field("imei") String imei);

    /**
     * 获取活动帖子列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid, @Field("op") int op, @Field("act_kind") String actkind,
                                   @Field("index") int index, @Field("size") int size);

    /**
     * 论坛帖子最新帖子列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction(@Field("app_kind") String s_ibg_kind, @Field("day") int day, @Field("flag") String flag,
                                                     @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needpics, @Field("need_flag") boolean need_flag, @Field("need_whs") String whs);

    /**
     * 论坛首页
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImgs(@Field("app_kind") String s_ibg_kind, @Field("day") int day, @Field("flag") String flag,
                                                   @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("begin") int begin, @Field("plen") int plen,
                                                   @Field("need_imgs") String needpics, @Field("need_flag") boolean need_flag, @Field("need_whs") String whs,@Field("addr") String addr);

    /**
     * 论坛搜索圈子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_kinds_query2")
    Observable<PinDaoListApi> searchKinds(@Field("key") String key, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取分区信息
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_info")
    Observable<SectionMainApi> getBbsInfo(@Field("id") String id, @Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat);

    /**
     * 发送聊天消息
     * Parameter :
     * xkind
     * 附加信息类型
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/send_msg")
    Observable<ChatMsg> sendChatMessage(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("msg") String msg, @Field("xid") String xid,
                                        @Field("xlen") long xlen, @Field("xkind") String xkind, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat, @Field("addr") String addr);

    /**
     * 获取与某用户的聊天记录
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_msgs")
    Observable<ChatRecord> getMessages(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 回复帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/new_reply_plus")
    Observable<ResultApi> postReply(@Field("post_id") String post_id, @Field("content") String content, @Field("uid") String uid,
                                    @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String s_gps_lat, @Field("addr") String addr);

    /**
     * 批量发送消息
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/send_msg")
    Observable<BatchSendResult> sendAppMessage(@Field("msg") String msg, @Field("xid") String xid, @Field("xlen") int xlen, @Field("xkind") String xkind,
                                               @Field("phone_uid") String phone_uid, @Field("uid") String uid);

    /**
     * 查询用户模块
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/app_user_manage")
    Observable<ManageApi> getAppUserManage(@Field("app_kind") String s_ibg_kind);

    /**
     * 获取社群分组
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_shequn_list")
    Observable<MemberTab> getAppShequnList(@Field("app_kind") String s_ibg_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取社群页面
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_shequn_page")
    Observable<CommunityPageApi> getCommunityPage(@Field("app_kind") String app_kind);

    /**
     * 获取关注的分区列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKinds(@Field("uid") String uid);

    /**
     * 获取全部推送次数
     */
    @FormUrlEncoded
    @POST("liaoke?action=im_push/app_push_count")
    Observable<PushCountApi> getAppPushCount(@Field("app_kind") String app_kind);

    /**
     * 屏蔽用户
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/user_shielded")
    Observable<ResultApi> shieldUser(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("to_uid") String to_uid, @Field("type") String type);

    /**
     * im推送
     */
    @FormUrlEncoded
    @POST("liaoke?action=im_push/post_im_push")
    Observable<ResultApi> postImPush(@Field("post_id") String post_id, @Field("subject") String subject, @Field("content") String content, @Field("app_kind") String app_kind, @Field("uid") String uid, @Field("to_uid") String to_uid);

    /**
     * 获取用户帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/user_posts")
    Observable<PostsCollectionApi> getUserPosts(@Field("uid") String uid, @Field("gps_lng") String gps_lng, @Field("gps_lat") String gps_lat,
                                                @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String needpics);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/search_users")
    Observable<SearchFriendApi> searchUsers(@Field("key") String key, @Field("begin") int begin, @Field("len") int plen, @Field("app_kind") String app_kind);

    /**
     * 关注
     * @param uid  用户ID
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriendRequest(@Field("uid") String uid, @Field("to_uid") String to_uid, @Field("flag") int flag);
    /**
     * 分区访客
     * @param s_gps_lng 浮点类型经度
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> getBbsVisitors(@Field("id") String id, @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);


    /**
     * 历史访客
     * @param s_gps_lng 浮点类型经度
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Field("to_uid") String to_uid, @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 分区成员
     * @param s_gps_lng 浮点类型经度
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> getBbsIndexMembers(@Field("id") String id, @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 帖子访客
     * @param post_id 话题中要访问的帖子id
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/post_visitors")
    Observable<SectionMemsApi> getPostVisitors(@Field("post_id") String post_id, @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 附近用户
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);


    /**
     * 搜索社群
     * @param search 搜索关键字
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_shequn_search")
    Observable<MemberSearch> searchAppMembers(@Field("app_kind") String app_kind, @Field("search") String search, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 审核帖子
     * @param auth_status 认证状态
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/auth_post")
    Observable<ResultApi> authPost(@Field("post_id") String post_id, @Field("app_kind") String app_kind, @Field("uid") String uid,
                                   @Field("reason") String reason, @Field("auth_status") String auth_status);

    /**
     * 广告推荐管理链接列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_link_list")
    Observable<DiscoverApi> getAppLinks(@Field("app_kind") String app_kind);


    /**
     * 获取个人主页
     * @param to_uid  查看用户ID
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoDetail(@Field("uid") String uid, @Field("to_uid") String to_uid,
                                                  @Field("gps_lng") String s_gps_lng, @Field("gps_lat") String s_gps_lat, @Field("addr") String addr);

    /**
     * 获取我的通知
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMessages(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取用户的全部聊天记录
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/user_all_msgs")
    Observable<AllChatRecord> getUserAllMessages(@Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);
    /**
     * 删除活动
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_act_del")
    Observable<ResultApi> deleteBbsAct(@Field("post_id") String post_id, @Field("uid") String uid, @Field("op") int op, @Field("act_kind") int act_kind);

    /**
     * 禁言app用户
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_user_shutup")
    Observable<ResultApi> shutUpAppUser(@Field("app_kind") String app_kind, @Field("app_uid") String app_uid, @Field("uid") String uid, @Field("user_name") String user_name, @Field("disable_time") long disable_time, @Field("msg") String msg);

    /**
     * 申请保存图像ID
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxImgId(@Field("uid") String uid, @Field("img_id") String img_id);

    /**
     * 删除朋友
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/del_friend")
    Observable<ResultApi> deleteFriend(@Field("uid") String uid, @Field("to_uid") String to_uid);

    /**
     * 获取朋友请求列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_mkf_reqs")
    Observable<FriendRequestList> getFriendRequests(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * 搜索帖子
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/post_search2")
    Observable<PostsSearchListApi> searchPosts(@Field("title") String title, @Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 搜索分区
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/kind_search")
    Observable<KindsSearchListApi> searchBbsKinds(@Field("title") String title,@Field("app_kind") String app_kind, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 搜索应用
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_search")
    Observable<SearchApi> searchApp(@Field("ibg_kind") String ibg_kind, @Field("title") String title);

    /**
     * 获取两个用户间的聊天记录
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_users_msg")
    Observable<ChatRecord> getUsersMessages(@Field("from_uid") String from_uid, @Field("to_uid") String to_uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取信用状态
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_user_credit")
    Observable<CreditScoreInfoApi> getUserCredit(@Field("uid") String uid);

    /**
     * 获取信用任务
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/get_user_mission")
    Observable<CreditScoreApi> getUserMission(@Field("uid") String uid);

    /**
     * 搜索分区成员
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/search_users")
    Observable<SectionMemsApi> searchUsersBySection(@Field("key") String key, @Field("begin") int begin, @Field("len") int len);

    /**
     * 获取陌生人列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/unkown_friends")
    Observable<AddressBookApi> getUnknownFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * 获取我的通讯录列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/good_friends")
    Observable<AddressBookApi> getGoodFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * 获取我的人脉列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/net_friends")
    Observable<AddressBookApi> getNetFriends(@Field("uid") String uid, @Field("begin") int begin, @Field("len") int len);

    /**
     * 关注回复
     * @param uid  关注ID
     */
    @FormUrlEncoded
    @POST("liaoke?action=sns/rsp_mkf_req")
    Observable<AddFriendApi> respondFriendRequest(@Field("uid") String uid, @Field("mf_id") String mf_id, @Field("check") int check);

    /**
     * 获取IM服务器信息
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/get_im_host")
    Observable<ImHostInfoApi> getImHost(@Field("key") String key, @Field("app_kind") String app_kind, @Field("uid") String uid);

    /**
     * 设置app管理者
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_set_manager")
    Observable<ResultApi> setAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    /**
     * 删除app管理者
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_del_manager")
    Observable<ResultApi> deleteAppManager(@Field("app_kind") String app_kind, @Field("uid") String uid, @Field("m_uid") String m_uid);

    /**
     * 设置频道管理者
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/pd_manager_set")
    Observable<ResultApi> setChannelManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 删除频道管理者
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/pd_manager_del")
    Observable<ResultApi> deleteChannelManager(@Field("phone_uid") String phone_uid, @Field("uid") String uid, @Field("kind_id") String kind_id);

    /**
     * 更新app计数
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/update_app_count")
    Observable<ResultApi> updateAppCount(@Field("app_kind") String app_kind, @Field("str") String str);

    /**
     * 获取用户消息
     */
    @FormUrlEncoded
    @POST("liaoke?action=c/user_pm")
    Observable<PmApi> getUserPm(@Field("uid") String uid);

    /**
     * 获取货币信息
     */
    @FormUrlEncoded
    @POST("http://currency.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    /**
     * 用户名片保存
     */
    @FormUrlEncoded
    @POST("liaoke?action=circle/save_card")
    Observable<ResultApi> saveCard(@Field("uid") String uid, @Field("name") String name, @Field("qq") String qq,
                                   @Field("weixin") String weixin, @Field("phone") String phone, @Field("email") String email,
                                   @Field("home_addr") String home_addr, @Field("desc") String desc);

    /**
     * 查看用户名片
     */
    @FormUrlEncoded
    @POST("liaoke?action=circle/query_card")
    Observable<CardApi> queryCard(@Field("uid") String uid);

    /**
     * 分组兴趣列表
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/get_interest_kind")
    Observable<SectionNewsApi> getInterestKinds(@Field("app_kind") String app_kind);

    /**
     * 获取认证频道
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/get_auth_pindao")
    Observable<AuthenticationApi> getAuthChannels(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    @POST
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Sends one MultipartBody.Part that the caller builds whole, including its form name, filename
     * and content type. The interface adds no other parts. The reply decodes as uploadAudioApi.
     */
    @Multipart
    @POST("liaoke?action=comm/up_audio")
    Observable<uploadAudioApi> uploadAudio(@Part MultipartBody.Part body);

    /**
     * The app_kind query value is fixed in the annotation path, so every image upload is tagged
     * with that one value and cannot be changed per call. As with uploadAudio, the caller builds
     * the single part.
     */
    @Multipart
    @POST("liaoke?action=comm/comm_up_img&app_kind=ibuger_liaoke")
    Observable<CommUpImgApi> uploadCommunityImage(@Part MultipartBody.Part body);

    /**
     * Lists posts for the given section id and app_kind, paged by begin and plen. It shares the
     * AuthInfoApi reply type with getBbsAuthPosts.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_auth_notice_post")
    Observable<AuthInfoApi> getBbsAuthNoticePosts(@Field("id") String id,
                                                  @Field("app_kind") String app_kind,
                                                  @Field("begin") int begin,
                                                  @Field("plen") int plen);

    /**
     * Also sends uid, and its parameter order (uid, app_kind, id) differs from
     * getBbsAuthNoticePosts (id, app_kind). All three are Strings, so copying arguments between
     * the two calls in the wrong order still compiles but puts values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("liaoke?action=lbbs/bbs_auth_posts")
    Observable<AuthInfoApi> getBbsAuthPosts(@Field("uid") String uid,
                                            @Field("app_kind") String app_kind,
                                            @Field("id") String id,
                                            @Field("begin") int begin,
                                            @Field("plen") int plen);
    /**
     * 取消禁言
     */
    @FormUrlEncoded
    @POST("liaoke?action=app/app_shutup_cancel")
    Observable<ResultApi> cancelAppShutUp(@Field("app_kind") String app_kind,
                                          @Field("app_uid") String app_uid,
                                          @Field("uid") String uid);
    /**
     * Posts to send_c_sms like sendSmsCodeWithType, with the same four fields plus "from", but
     * decodes the reply as WithdrawSMSCodeApi rather than ResultApi. A null from is omitted, which
     * leaves a body identical to sendSmsCodeWithType's.
     */
    @FormUrlEncoded
    @POST("liaoke?action=sms/send_c_sms")
    Observable<WithdrawSMSCodeApi> sendSmsCodeFrom(@Field("phone") String phone,
                                                    @Field("ibg_kind") String ibg_kind,
                                                    @Field("type") String type,
                                                    @Field("s_secret_key") String s_secret_key,
                                                    @Field("from") String from);

    /**
     * @param uid uid
     */
    @FormUrlEncoded
    @POST("liaoke?action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserChannelList2(@Field("uid") String uid);
}
