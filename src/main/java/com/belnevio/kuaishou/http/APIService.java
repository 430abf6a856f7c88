package com.belnevio.kuaishou.http;

import com.belnevio.kuaishou.ui.model.BackDetailData;
import com.belnevio.kuaishou.ui.model.CartData;
import com.belnevio.kuaishou.ui.model.CartDelData;
import com.belnevio.kuaishou.ui.model.CaserData;
import com.belnevio.kuaishou.ui.model.ConmentsListData;
import com.belnevio.kuaishou.ui.model.ContentsData;
import com.belnevio.kuaishou.ui.model.CouponNumData;
import com.belnevio.kuaishou.ui.model.DDGrainListItemData;
import com.belnevio.kuaishou.ui.model.EvaluateData;
import com.belnevio.kuaishou.ui.model.ExpressData;
import com.belnevio.kuaishou.ui.model.ExpressListData;
import com.belnevio.kuaishou.ui.model.FindSearchData;
import com.belnevio.kuaishou.ui.model.FollowParams;
import com.belnevio.kuaishou.ui.model.FouseceItemData;
import com.belnevio.kuaishou.ui.model.FouseceVideoList;
import com.belnevio.kuaishou.ui.model.GoodData;
import com.belnevio.kuaishou.ui.model.GsonCouponData;
import com.belnevio.kuaishou.ui.model.IntegralListData;
import com.belnevio.kuaishou.ui.model.KS_BlackUserData;
import com.belnevio.kuaishou.ui.model.KS_SearchUserListData;
import com.belnevio.kuaishou.ui.model.LikeListData;
import com.belnevio.kuaishou.ui.model.MessageData;
import com.belnevio.kuaishou.ui.model.MoneyOutData;
import com.belnevio.kuaishou.ui.model.MoneyOutsData;
import com.belnevio.kuaishou.ui.model.PayRewardData;
import com.belnevio.kuaishou.ui.model.PlayLData;
import com.belnevio.kuaishou.ui.model.ProductData;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.ui.model.ReportParams;
import com.belnevio.kuaishou.ui.model.SignData;
import com.belnevio.kuaishou.ui.model.TradingListData;
import com.belnevio.kuaishou.ui.model.UploadVideoData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.model.UserRequstBody;
import com.belnevio.kuaishou.ui.model.VideoInfoData;
import com.belnevio.kuaishou.ui.model.VideoUploadData;
import com.belnevio.kuaishou.ui.model.VideosListData;
import com.belnevio.kuaishou.ui.model.VideosRewardListData;
import com.belnevio.kuaishou.ui.model.YesterdayMoneyData;
import com.belnevio.kuaishou.ui.model.eportData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend API. Conventions (a stand-in server follows them too):
 * <ul>
 * <li>Paths are relative to the base URL (Constants.BASE_URL, or the system property
 * kuaishou.api.url), and each method has its own path.</li>
 * <li>GET reads, POST changes something. Plain values travel as query parameters with the
 * names given in @Query (also on POST); objects travel as a JSON body (@Body,
 * application/json; charset=UTF-8), keyed by the model's bean properties as fastjson writes them.</li>
 * <li>Every request carries the header Authorization: {"userId":"..","token":"..","terminal":"1"}
 * (JSON of HeaderData; userId and token are "" when nobody is logged in). Endpoints without a
 * user id in their parameters act for that user.</li>
 * <li>Success is HTTP 2xx with the bare payload as JSON, no envelope: an object for a model, an array
 * for Call&lt;List&gt;/Call&lt;ArrayList&gt;. A Call&lt;String&gt; takes the body as raw text (often empty;
 * getCaser answers a JSON array of CaserListItemData, UsernicksQuery a JSON object of
 * UsernicksQueryData). List models are {"data":[...]} (VideosListData also "total").</li>
 * <li>An error is any non-2xx status with the body {"error":"message","code":n} (read into BaseData).</li>
 * <li>start: the offset or page its caller sends (see each caller); rows: the page size.</li>
 * </ul>
 */
public interface APIService {

    // ---- account
    @POST("user/login")
    Call<UserData> login(@Body UserParams params);

    @POST("user/qwxlogin")
    Call<UserData> QWXLogin(@Body QWXData data);

    @POST("user/register")
    Call<String> register(@Body UserParams params);

    /** Sends an SMS code (phone, type 1 register / 2 forgotten password / 4 new phone); with phone and code it binds the phone. */
    @POST("user/code")
    Call<String> getCode(@Body UserParams params);

    @POST("user/forgetpwd")
    Call<String> forgetPwd(@Body UserParams params);

    @POST("user/changepwd")
    Call<String> changePwd(@Body UserParams params);

    /** password: md5 of the password to check against the logged-in user's. */
    @POST("user/checkpwd")
    Call<String> checkPwd(@Query("password") String password);

    @POST("user/logout")
    Call<String> logout();

    @GET("user/info")
    Call<UserData> getUserInfo(@Query("userId") String userId);

    /** Only the fields set in params change. */
    @POST("user/update")
    Call<String> uptUserInfo(@Body UserParams params);

    /** Answers a UsernicksQueryData JSON object as text. */
    @GET("user/nick")
    Call<String> UsernicksQuery(@Query("userId") String userId);

    @POST("user/follow")
    Call<String> SetAbove(@Query("userId") String userId);

    @POST("user/unfollow")
    Call<String> CancelAbove(@Query("userId") String userId);

    /** type 1 = the users I follow, 2 = my fans. */
    @GET("user/follows")
    Call<ArrayList<FouseceItemData>> FouseceList(@Query("type") int type);

    @POST("user/black")
    Call<String> SetBlackName(@Query("userId") String userId);

    @GET("user/blacklist")
    Call<List<KS_BlackUserData>> getblackListks();

    @POST("user/unblack")
    Call<String> getCancelBalck(@Query("userId") String userId);

    @POST("user/report")
    Call<String> SetReport(@Body eportData data);

    @POST("user/suggest")
    Call<String> suggest(@Body ReportParams params);

    // ---- videos
    /** Keys: start, rows, type (1 hot, 2 nearby with lng/lat, 3 a user's works with userId), random, lng, lat, userId. */
    @GET("video/list")
    Call<VideosListData> getVideos(@QueryMap Map<String, String> params);

    /** The videos the logged-in user likes. */
    @GET("video/praised")
    Call<VideosListData> GetPraise(@Query("start") int start, @Query("rows") int rows);

    /** Videos of the users the logged-in user follows. */
    @GET("video/follows")
    Call<FouseceVideoList> FouseceVideosList(@Query("start") int start, @Query("rows") int rows);

    @GET("video/info")
    Call<VideoInfoData> getVideosInfo(@Query("videoId") String videoId);

    @POST("video/publish")
    Call<UploadVideoData> publishVideo(@Body VideoUploadData data);

    /** Likes the video. */
    @POST("video/like")
    Call<String> getLike(@Query("videoId") String videoId);

    /** The users who liked the video. */
    @GET("video/likers")
    Call<LikeListData> getLike(@Query("videoId") String videoId, @Query("start") int start);

    /** The users who liked the video, in the comment list shape. */
    @GET("video/likes")
    Call<ConmentsListData> getLikes(@Query("videoId") String videoId, @Query("start") int start);

    /** Posts a comment. */
    @POST("video/comment")
    Call<String> getConments(@Body ContentsData data);

    @GET("video/comments")
    Call<ConmentsListData> getConments(@Query("videoId") String videoId, @Query("start") int start, @Query("rows") int rows);

    /** Pays a tip (bounty) for the video. */
    @POST("video/reward")
    Call<String> getRewardList(@Body PayRewardData data);

    /** The users who tipped the video. */
    @GET("video/rewarders")
    Call<VideosRewardListData> getRewardList(@Query("videoId") String videoId, @Query("start") int start);

    /** The users who tipped the video, in the comment list shape. */
    @GET("video/rewards")
    Call<ConmentsListData> getRewardLists(@Query("videoId") String videoId, @Query("start") int start);

    // ---- search
    /** Keys: start, query. */
    @GET("search/all")
    Call<FindSearchData> getSearchVideo(@QueryMap Map<String, String> params);

    @POST("search/user")
    Call<KS_SearchUserListData> getSearchUser(@Query("type") String type, @Query("start") int start, @Body UserRequstBody body);

    // ---- messages
    /** The gossip of one user, answered as a JSON array of CaserListItemData. */
    @GET("message/gossip/user")
    Call<String> getCaser(@Query("userId") String userId);

    @GET("message/gossip")
    Call<CaserData> GossipList(@Query("start") int start, @Query("rows") int rows);

    /** Keys: start, rows. */
    @GET("message/list")
    Call<MessageData> MessList(@QueryMap Map<String, String> params);

    /** Keys: start. */
    @GET("message/system")
    Call<TradingListData> getSystem(@QueryMap Map<String, String> params);

    /** Keys: start. */
    @GET("message/trading")
    Call<TradingListData> getTrading(@QueryMap Map<String, String> params);

    @GET("message/express")
    Call<ExpressListData> getExpress(@Query("start") int start);

    /** type "" = all messages, "2" = system messages. */
    @POST("message/clear")
    Call<String> clearMess(@Query("type") String type);

    // ---- wallet
    @GET("wallet/integral")
    Call<IntegralListData> getIntegral(@Query("start") String start);

    @GET("wallet/yesterday")
    Call<YesterdayMoneyData> GetYesterdayMoneyData();

    /** type "1" (MoneyDeatilFragment, start is an offset) or "2" (MoneyDeatilSaveFragment, start is a page). */
    @GET("wallet/rice")
    Call<DDGrainListItemData> getRiceDetailInfoks(@Query("type") String type, @Query("start") int start);

    @GET("wallet/topups")
    Call<PlayLData> getPlayDetailInfoks(@Query("start") int start);

    /** Asks for a withdrawal. */
    @POST("wallet/withdraw")
    Call<String> submitMoney(@Body MoneyOutsData data);

    @GET("wallet/withdrawals")
    Call<MoneyOutData> submitMoneyList(@Query("start") int start);

    @POST("wallet/check")
    Call<String> checkMoney(@Query("money") String money);

    /** Signs a top-up of money; type 1 = WeChat, 2 = Alipay. */
    @POST("wallet/topup")
    Call<SignData> getMoney(@Query("money") String money, @Query("type") int type);

    // ---- shop
    /** Keys: start, rows, keyword, panicStatus, hotSellStatus, recommendStatus, categoryId, orderType. */
    @GET("shop/goods")
    Call<ArrayList<GoodData>> getGoods(@QueryMap Map<String, String> params);

    /** type 1 = Alipay, 2 = WeChat, 3 = UnionPay. */
    @POST("order/paysign")
    Call<SignData> getPaySign(@Query("orderId") String orderId, @Query("type") int type);

    /** Pays the order from the balance. */
    @POST("order/pay")
    Call<String> payOrder(@Query("orderId") String orderId);

    @GET("coupon/num")
    Call<List<CouponNumData>> getCouponNum();

    /** status 0 = not used, 1 = used, 2 = expired. */
    @GET("coupon/mine")
    Call<GsonCouponData> getMyCoupon(@Query("status") int status);

    @POST("coupon/get")
    Call<String> getCoupon(@Query("couponId") String couponId);

    @POST("shop/collect")
    Call<String> collect(@Body FollowParams params);

    @POST("shop/uncollect")
    Call<String> unCollect(@Query("targetId") String targetId);

    @POST("cart/add")
    Call<String> addToCart(@Body List<ProductData> products);

    @POST("cart/edit")
    Call<String> editCart(@Body List<CartData> carts);

    @POST("cart/delete")
    Call<String> delFromCart(@Body CartDelData data);

    @POST("order/cancel")
    Call<String> cancleOrder(@Query("orderId") String orderId);

    @POST("order/back/delete")
    Call<String> delBackApply(@Query("orderId") String orderId);

    /** Confirms receipt; params carries the password (md5). */
    @POST("order/confirm")
    Call<String> sureOrder(@Query("orderId") String orderId, @Body UserParams params);

    @GET("order/express")
    Call<ExpressData> getExpress(@Query("orderId") String orderId);

    @GET("order/comment")
    Call<EvaluateData> getOrderComment(@Query("orderId") String orderId);

    @POST("order/comment/submit")
    Call<String> orderComment(@Query("orderId") String orderId, @Body EvaluateData data);

    @GET("order/back")
    Call<BackDetailData> getBackDetail(@Query("orderId") String orderId);

    @POST("order/back/submit")
    Call<String> submitBackInfo(@Query("backId") String backId, @Body BackDetailData data);

    @POST("order/back/modify")
    Call<String> modifyBackInfo(@Query("orderId") String orderId, @Body BackDetailData data);

    // ---- app
    @GET("app/version")
    Call<String> getVersion();
}
