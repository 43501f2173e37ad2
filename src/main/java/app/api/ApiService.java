/*
 * Declares the server endpoints that a Retrofit client calls, one method per path, each written
 * from Java as a Kotlin suspend function. The trailing Continuation lets Retrofit run the request
 * off the caller's thread and then resume the caller with a Response<String>. Every method returns
 * the body as raw text, so the Retrofit builder needs a converter that yields String, and callers
 * do their own parsing. Values reach the server in three ways: @Query values in the URL, @Field
 * values in a url-encoded form body, and @Part values in a multipart body. Nothing here keeps
 * state, so each call stands alone.
 */
package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit.create builds the implementation. The paths have no leading slash, so they resolve
 * under the base URL's path, and Retrofit requires that base URL to end in "/". Each method
 * returns Object because a suspend function returns either the coroutine-suspended marker or its
 * result. A Response wrapper does not throw on non-2xx codes, so callers must check isSuccessful()
 * and the code themselves. Network and I/O failures still resume the caller with an exception.
 */
public interface ApiService {
    /**
     * Both values go into the query string, and the int is written with toString(): for example,
     * dispCode 3 becomes disp_cd=3.
     */
    @GET("campaigns/getCampaignBanner")
    Object getCampaignBanner(@Query("id") String userId, @Query("disp_cd") int dispCode
        , Continuation<? super Response<String>> continuation);

    @GET("articles/checkInformations")
    Object checkInformations(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("cities/getCities")
    Object getCities(@Query("prefecture_cd") int prefectureCode, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("users/registMailAddress")
    Object registMailAddress(@Query("id") String userId, @Query("mail_address") String address
        , @Field("password") String password, Continuation<? super Response<String>> continuation);

    @GET("approaches/sendApproacheFirst")
    Object sendFirstApproach(@Query("id") String userId, @Query("aite_user_id") int targetUserId
        , Continuation<? super Response<String>> continuation);

    /**
     * Every value is a form field. A null comment is dropped from the body instead of being sent
     * empty.
     */
    @FormUrlEncoded
    @POST("users/modifyAlbumComment")
    Object modifyAlbumComment(@Field("id") String userId, @Field("file_type_cd") int fileTypeCode
        , @Field("comment") String comment, Continuation<? super Response<String>> continuation);

    @GET("users/deleteProfileVoice")
    Object deleteProfileVoice(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("users/getPtPrepaidUrl")
    Object getPtPrepaidUrl(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * The id is a named part built from a RequestBody. The unnamed MultipartBody.Part carries its
     * own form-data name and filename in its headers, so the caller sets those.
     */
    @Multipart
    @POST("users/registAttachmentProfile")
    Object registAttachmentProfile(@Part("id") RequestBody userId, @Part MultipartBody.Part file
        , Continuation<? super Response<String>> continuation);

    /**
     * messageId is a long, so ids beyond the int range, such as 9000000000, pass through as
     * decimal text.
     */
    @GET("messages/deleteMessages")
    Object deleteMessages(@Query("id") String userId, @Query("message_id") long messageId
        , @Query("type") int type, Continuation<? super Response<String>> continuation);

    @GET("secessions/execute")
    Object executeSecession(@Query("id") String userId, @Query("reason") int reasonCode
        , Continuation<? super Response<String>> continuation);

    @GET("visitLogs/getVisitLogs")
    Object getVisitLogs(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("coupons/couponList")
    Object getCouponList(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * Shares its path with getMessageById. This variant sends target_user_id, while the other
     * sends message_id.
     */
    @GET("messages/getMessage")
    Object getMessage(@Query("id") String userId, @Query("target_user_id") int targetUserId
        , @Query("type") int type, @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    @GET("messages/getCoinMessageDialogForm")
    Object getCoinMessageDialogForm(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("coupons/getCoupon")
    Object getCoupon(@Query("id") String userId, @Query("coupon_id") int couponId
        , Continuation<? super Response<String>> continuation);

    @GET("scheduleLoginBonuses/existenceLoginBonus")
    Object existenceLoginBonus(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("matchings/matchingList")
    Object getMatchingList(@Query("id") String userId, @Query("type") int type, Continuation<? super Response<String>>
        continuation);

    /**
     * A null String argument is left out of the URL, but every int argument is always sent, even
     * 0. limit is a boxed Integer, so passing null omits limit entirely, while passing 20 adds
     * limit=20.
     */
    @GET("users/search")
    Object searchUsers(@Query("id") String userId, @Query("gold") int gold, @Query("searchType")
    int searchType, @Query("sex") String sex, @Query("min_age") String minAge, @Query("max_age")
    String maxAge, @Query("attachment") String attachment, @Query("prefecture_cd") String
        prefectureCode, @Query("prof1") String profile1, @Query("prof2") String profile2
        , @Query("prof3") String profile3, @Query("prof4") String profile4, @Query("profVoice") int
        voiceProfile, @Query("albumImage") int imageAlbum, @Query("albumMovie") int movieAlbum
        , @Query("albumVoice") int voiceAlbum, @Query("limit") Integer limit, Continuation<? super Response<String>>
            continuation);

    /**
     * Sends no user id; only the language and type are used to pick the article.
     */
    @GET("articles/unAuthGetArticle")
    Object getUnAuthArticle(@Query("language") String language, @Query("type") int type
        , Continuation<? super Response<String>> continuation);

    @GET("messages/getAllMessages")
    Object getAllMessages(@Query("id") String userId, @Query("reload") int reloadFlag, Continuation<? super Response<String>>
        continuation);

    /**
     * Uses the same multipart layout as registAttachmentProfile: a named id part plus a
     * self-describing file part.
     */
    @Multipart
    @POST("users/registProfileVoice")
    Object registProfileVoice(@Part("id") RequestBody userId, @Part MultipartBody.Part file, Continuation<? super Response<String>>
        continuation);

    @GET("users/checkCity")
    Object checkCity(@Query("address") String address, Continuation<? super Response<String>> continuation);

    @GET("users/getLoginUserData")
    Object getLoginUserData(@Query("id") String userId, @Query("open_flag") int openFlag
        , Continuation<? super Response<String>> continuation);

    /**
     * Each template is a separate form field. A null template is omitted, so the server receives
     * only the templates that were supplied.
     */
    @FormUrlEncoded
    @POST("messages/saveMessageTemplate")
    Object saveMessageTemplate(@Field("id") String userId, @Field("template1") String template1
        , @Field("template2") String template2, @Field("template3") String template3
        , Continuation<? super Response<String>> continuation);

    @GET("users/getUserData")
    Object getUserData(@Query("id") String userId, @Query("target_user_id") int targetUserId
        , @Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Takes no user id, only device and install details, all as form fields. Any null value, such
     * as a missing appsflyer_id, is omitted from the body.
     */
    @FormUrlEncoded
    @POST("users/init")
    Object initUser(@Field("onetime_password") String onetimePassword
        , @Field("latitude") String latitude, @Field("longitude") String longitude
        , @Field("language") String language, @Field("identification_id") String identificationId
        , @Field("version") String version, @Field("os_version") String osVersion
        , @Field("user_agent") String userAgent, @Field("app_cd") String appCode
        , @Field("android_advertising_id") String androidAdvertisingId
        , @Field("appsflyer_id") String appsflyerId, @Field("media_source") String mediaSource
        , @Field("campaign") String campaign, Continuation<? super Response<String>> continuation);

    @GET("messages/getSeparateUnreadCount")
    Object getSeparateUnreadCount(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * A plain GET that carries type, gold and target_user_id in the query string.
     */
    @GET("points/usePoint")
    Object usePoint(@Query("id") String userId, @Query("type") int type, @Query("gold") int gold
        , @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("users/sendWarning")
    Object sendWarning(@Query("id") String userId, @Query("target_user_id") int targetUserId
        , Continuation<? super Response<String>> continuation);

    @GET("approaches/getApproacheDialog")
    Object getApproachDialog(@Query("id") String userId, @Query("aite_user_id") int targetUserId
        , Continuation<? super Response<String>> continuation);

    @GET("approaches/rankingApproacheList")
    Object getRankingApproachList(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * Each text value arrives as its own RequestBody part, so the caller must wrap strings and
     * numbers first. Retrofit skips a null part, so a message without attachments can pass null
     * for file1, file2 and file3, and then only the text parts are sent.
     */
    @Multipart
    @POST("messages/sendMessage")
    Object sendMessage(@Part("id") RequestBody userId,
                       @Part("user_id") RequestBody targetUserIdBody,
                       @Part("sendType") RequestBody sendType,
                       @Part("message") RequestBody message,
                       @Part("send_coin") RequestBody sendCoinBody,
                       @Part("latitude") RequestBody latitudeBody,
                       @Part("longitude") RequestBody longitudeBody,
                       @Part MultipartBody.Part file1,
                       @Part MultipartBody.Part file2,
                       @Part MultipartBody.Part file3, @Part("voice_file_playback_seconds")
                           RequestBody voiceFilePlaybackSecondsBody, Continuation<? super Response<String>> continuation);

    /**
     * This is a GET, so every value, including the free-text self_introduction and message, is
     * percent-encoded into the URL. prof1 to prof4 are ints and are always present.
     */
    @GET("users/registAllProfile")
    Object registAllProfile(@Query("id") String userId, @Query("nick_name") String nickname
        , @Query("birth_day") String birthDay, @Query("address") String address
        , @Query("country") String country, @Query("latitude") String latitude
        , @Query("longitude") String longitude, @Query("self_introduction") String selfIntroduction
        , @Query("prof1") int prof1, @Query("prof2") int prof2, @Query("prof3") int prof3
        , @Query("prof4") int prof4, @Query("target_user_id") int targetUserId
        , @Query("message") String message, Continuation<? super Response<String>> continuation);

    /**
     * Sends is_push, approach_counter and approach_point as ints along with the target id under
     * the key aite_user_id.
     */
    @GET("approaches/sendApproache")
    Object sendApproach(@Query("id") String userId, @Query("aite_user_id") int targetUserId
        , @Query("is_push") int isPush, @Query("approach_counter") int approachCount
        , @Query("approach_point") int approachPoint, Continuation<? super Response<String>> continuation);

    @GET("inquiries/sendInquiry")
    Object sendInquiry(@Query("id") String userId, @Query("content") String content
        , Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectOtherTransition")
    Object inspectOtherTransition(@Query("os_type") int osType, Continuation<? super Response<String>> continuation);

    @GET("secessions/getOptions")
    Object getSecessionOptions(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * The message id goes under the single-letter key "m", not "message_id" as in the other
     * message calls.
     */
    @GET("messages/getTargetUserIdFromMessageId")
    Object getTargetUserIdFromMessageId(@Query("id") String userId
        , @Query("m") long messageId, Continuation<? super Response<String>> continuation);

    @GET("articles/getHelpContents")
    Object getHelpContents(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * Identifies the profile by target_user_id alone, with no caller id.
     */
    @GET("users/getLpUserData")
    Object getLpUserData(@Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("approaches/recieveApproacheList")
    Object getReceiveApproachList(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("users/registNotification")
    Object registNotification(@Query("id") String userId
        , @Query("notification_id") String notificationId, Continuation<? super Response<String>> continuation);

    /**
     * Sends only the app version and app_cd; no user id is involved.
     */
    @GET("homes/android")
    Object getHomeAndroid(@Query("version") String version, @Query("app_cd") String appCode
        , Continuation<? super Response<String>> continuation);

    @GET("matchings/doMatching")
    Object doMatching(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * Identifies the device by identification_id and os_type; there is no user id parameter.
     */
    @GET("inspects/inspectStartUp")
    Object inspectStartUp(@Query("identification_id") String identificationId
        , @Query("os_type") int osType, @Query("app_cd") String appCode
        , @Query("user_agent") String userAgent, @Query("android_advertising_id") String
        androidAdvertisingId, @Query("appsflyer_id") String appsflyerId, Continuation<? super Response<String>> continuation);

    /**
     * The Java parameter gender is sent under the field name "sex", and age is sent as an int. As
     * with other form calls, null strings are omitted.
     */
    @FormUrlEncoded
    @POST("users/registAll")
    Object registAll(@Field("id") String userId, @Field("sex") int gender
        , @Field("identification_id") String identificationId
        , @Field("os_version") String osVersion, @Field("nick_name") String nickname
        , @Field("age") int age, @Field("address") String address
        , @Field("country") String country, @Field("latitude") String latitude
        , @Field("longitude") String longitude, @Field("media_source") String mediaSource
        , @Field("campaign") String campaign, @Field("target_user_id") int targetUserId
        , @Field("message") String message, Continuation<? super Response<String>> continuation);

    /**
     * Has no parameters, so it issues a bare GET to the path.
     */
    @GET("homes/isReject")
    Object isReject(Continuation<? super Response<String>> continuation);

    @GET("coupons/useCoupon")
    Object useCoupon(@Query("id") String userId, @Query("coupon_id") int couponId
        , Continuation<? super Response<String>> continuation);

    @GET("settlements/getProductIds")
    Object getProductIds(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectSelfTransition")
    Object inspectSelfTransition(@Query("os_type") int osType
        , @Query("identification_id") String identificationId, @Query("app_cd") String appCode
        , Continuation<? super Response<String>> continuation);

    /**
     * Form encoding percent-escapes the JSON text and the signature, including characters such as
     * braces, quotes and '+'. The server receives them intact after decoding.
     */
    @FormUrlEncoded
    @POST("settlements/androidConsumable")
    Object consumeAndroidPurchase(@Field("id") String userId
        , @Field("original_json") String originalJson, @Field("signature") String signature
        , Continuation<? super Response<String>> continuation);

    @GET("users/isInformalPayment")
    Object isInformalPayment(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * The old user id goes in the query under "id" next to mail_address, and the password goes in
     * the form body.
     */
    @FormUrlEncoded
    @POST("users/succeed")
    Object succeedUser(@Query("id") String oldUserId, @Query("mail_address") String address
        , @Field("password") String password, Continuation<? super Response<String>> continuation);

    /**
     * The user id uses the key "uid" here, unlike the "id" key used by the other calls.
     */
    @GET("inspects/inspectInit")
    Object inspectInit(@Query("uid") String userId, @Query("identification_id") String
        identificationId, @Query("os_type") int osType, @Query("app_cd") String appCode
        , @Query("user_agent") String userAgent, @Query("android_advertising_id") String
        androidAdvertisingId, Continuation<? super Response<String>> continuation);

    @FormUrlEncoded
    @POST("users/deleteAttachmentAlbum")
    Object deleteAttachmentAlbum(@Field("id") String userId, @Field("file_type_cd") int fileTypeCode
        , Continuation<? super Response<String>> continuation);

    /**
     * A parameterless GET; the response depends only on the server.
     */
    @GET("inspects/inspectImageList")
    Object getInspectImageList(Continuation<? super Response<String>> continuation);

    @GET("coupons/possessionsCoupon")
    Object getPossessionsCoupon(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("settlements/getInformalPaymentUrl")
    Object getInformalPaymentUrl(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("inspects/inspectNothing")
    Object inspectNothing(@Query("type") int type, Continuation<? super Response<String>> continuation);

    /**
     * Shares its path with getActionPointByType, which sends the same request minus
     * target_user_id.
     */
    @GET("points/getActionPoint")
    Object getActionPoint(@Query("id") String userId, @Query("type") int type
        , @Query("target_user_id") int targetUserId, Continuation<? super Response<String>> continuation);

    @GET("users/activate")
    Object activateUser(@Query("language") String language, @Query("country") String country
        , @Query("os_type") int osType, @Query("os_version") String osVersion
        , @Query("app_cd") String appCode, @Query("identification_id") String identificationId
        , @Query("user_agent") String userAgent, @Query("android_advertising_id") String
        androidAdvertisingId, @Query("appsflyer_id") String appsflyerId
        , @Query("media_source") String mediaSource, @Query("campaign") String campaign
        , Continuation<? super Response<String>> continuation);

    /**
     * Omits target_user_id, so the server sees only id and type for this path.
     */
    @GET("points/getActionPoint")
    Object getActionPointByType(@Query("id") String userId, @Query("type") int type
        , Continuation<? super Response<String>> continuation);

    @GET("users/userBlock")
    Object blockUser(@Query("id") String userId, @Query("target_user_id") int targetUserId
        , Continuation<? super Response<String>> continuation);

    /**
     * Same path as getMessage, but the message is picked by a long message_id instead of by
     * target_user_id.
     */
    @GET("messages/getMessage")
    Object getMessageById(@Query("id") String userId, @Query("message_id") long messageid
        , @Query("type") int type, @Query("offset") int offset, Continuation<? super Response<String>> continuation);

    @GET("users/getLoginUserMissionList")
    Object getLoginUserMissionList(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    @GET("messages/readCoinMessage")
    Object readCoinMessage(@Query("id") String userId, @Query("message_id") long messageid
        , Continuation<? super Response<String>> continuation);

    /**
     * Takes no user id. mail_address rides in the query and the password is the only form field.
     */
    @FormUrlEncoded
    @POST("users/preLoginSucceed")
    Object preLoginSucceed(@Query("mail_address") String address, @Field("password") String
        password, Continuation<? super Response<String>> continuation);

    @GET("messages/getMessageTemplate")
    Object getMessageTemplate(@Query("id") String userId, Continuation<? super Response<String>> continuation);

    /**
     * In a multipart request the file type code and comment must be wrapped as RequestBody parts
     * by the caller. modifyAlbumComment, by contrast, sends its values as plain form fields.
     */
    @Multipart
    @POST("users/registAttachmentAlbum")
    Object registAttachmentAlbum(@Part("id") RequestBody userId,
                                 @Part("file_type_cd") RequestBody fileTypeCodeBody,
                                 @Part("file_comment") RequestBody fileCommentBody,
                                 @Part MultipartBody.Part file,
                                 Continuation<? super Response<String>> continuation);

    /**
     * Has no parameters; the caller reads the result from the raw response text.
     */
    @GET("users/checkVersion")
    Object checkVersion(Continuation<? super Response<String>> continuation);
}
