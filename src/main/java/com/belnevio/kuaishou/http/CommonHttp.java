/*
 * Static helpers that send requests through RetrofitUtil's API service on background callbacks and
 * report each outcome as an event on the default EventBus rather than returning it, so callers
 * must subscribe to the matching event type to see a result. getUserInfo is the only method that
 * changes shared state: for the logged-in user it replaces MyApplication.userData, mirrors it into
 * EaseUserUtils and preferences, and both overloads cache a MyEaseUser row for any fetched user.
 * Most operations post a Constants.LocalOprType value, uptUserInfo posts an EventReturnType
 * instead, and getLastVersion posts nothing and may launch UpdateActivity.
 */
package com.belnevio.kuaishou.http;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.ui.activity.UpdateActivity;
import com.belnevio.kuaishou.ui.evemode.LoginRegiInfo;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.CartData;
import com.belnevio.kuaishou.ui.model.CartDelData;
import com.belnevio.kuaishou.ui.model.FollowParams;
import com.belnevio.kuaishou.ui.model.MyEaseUser;
import com.belnevio.kuaishou.ui.model.ProductData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CommonHttp {

    /**
     * Fetches a user's profile and routes it by whose it is; this overload runs the same body as
     * the single-argument one below.
     */
    public static void getUserInfo(boolean iswb, final String userId) {
        Call<UserData> getUserInfoCall = RetrofitUtil.getAPIService().getUserInfo(userId);
        getUserInfoCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData userData) {
                // Assumes MyApplication.userData is set. For the signed-in user, password, token
                // and id are copied from the current object into the fresh one before it replaces
                // the global, so the session credentials survive the swap.
                if (MyApplication.userData.getId().equals(userId)) {
                    userData.setPassword(MyApplication.userData.getPassword());
                    userData.setToken(MyApplication.userData.getToken());
                    userData.setId(MyApplication.userData.getId());
                    MyApplication.userData = userData;
                    EaseUserUtils.loginUserData = userData;

                    // Saved after the replacement so the stored preferences match the new global
                    // object.
                    PreferencesUtils.saveUserInfoPreference(MyApplication.userData);
                    // Code 0 tells LoginRegiInfo subscribers the own-profile refresh succeeded;
                    // the error path uses 1.
                    EventBus.getDefault().post(new LoginRegiInfo(0, userId));
                } else {
                    // Other users' profiles never touch the global user; they reach subscribers
                    // only as an ObjectEvent payload.
                    EventBus.getDefault().post(new ObjectEvent(userData));
                }
                // A local row is inserted only when none exists for this user_id, so an existing
                // row keeps its old nickname and avatar even after this fetch.
                List<MyEaseUser> goods_mylike_list = MyEaseUser.find(MyEaseUser.class, "user_id = ?", userId);
                if(goods_mylike_list == null || goods_mylike_list.isEmpty() || goods_mylike_list.size() < 1){
                    MyEaseUser easeUser = new MyEaseUser(userData.getId(), userData.getNickname(), userData.getHeaderImg(),userData.getRegType());
                    easeUser.save();
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // Any failure posts code 1 with the requested id, whether the id was the signed-in
                // user or someone else, and whether or not it was a network error.
                EventBus.getDefault().post(new LoginRegiInfo(1, userId));
            }
        });
    }

    /**
     * Same flow as the overload above: own profile refreshes global state and posts LoginRegiInfo,
     * another user's profile posts ObjectEvent.
     */
    public static void getUserInfo(final String userId) {
        Call<UserData> getUserInfoCall = RetrofitUtil.getAPIService().getUserInfo(userId);
        getUserInfoCall.enqueue(new CustomerCallBack<UserData>() {
            @Override
            public void onResponseResult(UserData userData) {
                if (MyApplication.userData.getId().equals(userId)) {
                    userData.setPassword(MyApplication.userData.getPassword());
                    userData.setToken(MyApplication.userData.getToken());
                    userData.setId(MyApplication.userData.getId());
                    MyApplication.userData = userData;
                    EaseUserUtils.loginUserData = userData;

                    PreferencesUtils.saveUserInfoPreference(MyApplication.userData);
                    EventBus.getDefault().post(new LoginRegiInfo(0, userId));
                } else {
                    EventBus.getDefault().post(new ObjectEvent(userData));
                }
                List<MyEaseUser> goods_mylike_list = MyEaseUser.find(MyEaseUser.class, "user_id = ?", userId);
                if(goods_mylike_list == null || goods_mylike_list.isEmpty() || goods_mylike_list.size() < 1){
                    MyEaseUser easeUser = new MyEaseUser(userData.getId(), userData.getNickname(), userData.getHeaderImg(),userData.getRegType());
                    easeUser.save();
                }
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new LoginRegiInfo(1, userId));
            }
        });
    }

    /**
     * Response body is ignored; subscribers get only EventReturnType SUCCESS or ERROR, not a
     * LocalOprType value.
     */
    public static void uptUserInfo(UserParams userData) {
        Call<String> uptUserInfoCall = RetrofitUtil.getAPIService().uptUserInfo(userData);
        uptUserInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.SUCCESS));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.ERROR));
            }
        });
    }

    /**
     * Wraps the id and type into a FollowParams body; success is reported as COLLECT.
     */
    public static void collect(String targetId, String targetType) {
        FollowParams followParams = new FollowParams();
        followParams.setTargetId(targetId);
        followParams.setTargetType(targetType);
        Call<String> collectCall = RetrofitUtil.getAPIService().collect(followParams);
        collectCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.COLLECT));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                // The LocalOprType methods here all post the same ERROR value, so a subscriber
                // cannot tell from the event which operation failed.
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    /**
     * Unlike collect, only the target id is sent, with no target type.
     */
    public static void unCollect(String targetId) {
        Call<String> unCollectCall = RetrofitUtil.getAPIService().unCollect(targetId);
        unCollectCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.UNCOLLECT));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    /**
     * The whole list goes in a single request, so one success or error event covers every product
     * in it.
     */
    public static void addToCart(List<ProductData> productDataList) {
        Call<String> addToCartCall = RetrofitUtil.getAPIService().addToCart(productDataList);
        addToCartCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ADDCART));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    public static void getCoupon(String couponId) {
        Call<String> getCouponCall = RetrofitUtil.getAPIService().getCoupon(couponId);
        getCouponCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.GETCOUPON));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    public static void editCart(List<CartData> cartData) {
        Call<String> editCartCall = RetrofitUtil.getAPIService().editCart(cartData);
        editCartCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.EDITCART));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    /**
     * The ids string is sent as-is inside a CartDelData body; success posts DELCART.
     */
    public static void delCart(String ids) {
        CartDelData cartDelData = new CartDelData();
        cartDelData.setIds(ids);
        Call<String> delFromCartCall = RetrofitUtil.getAPIService().delFromCart(cartDelData);
        delFromCartCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.DELCART));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    public static void cancleOrder(String orderId) {
        Call<String> cancleOrderCall = RetrofitUtil.getAPIService().cancleOrder(orderId);
        cancleOrderCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.CANCLEORDER));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    public static void delBackApply(String orderId) {
        Call<String> delBackApplyCall = RetrofitUtil.getAPIService().delBackApply(orderId);
        delBackApplyCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.DELBACKAPPLY));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    /**
     * Puts the signed-in user's stored password into the request body, so MyApplication.userData
     * must be populated before calling.
     */
    public static void sureOrder(String orderId) {
        UserParams userParams = new UserParams();
        userParams.setPassword(MyApplication.userData.getPassword());
        Call<String> sureOrderCall = RetrofitUtil.getAPIService().sureOrder(orderId, userParams);
        sureOrderCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.SUREORDER));
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.LocalOprType.ERROR));
            }
        });
    }

    /**
     * 检查新版本：服务器的 code 大于本应用的 versionCode 时打开 UpdateActivity。后台检查
     * (isBackGroud) 不再提示 UpdateActivity 里勾选后"以后再说"记下的那个版本。
     */
    public static void getLastVersion(final boolean isBackGroud) {
        Call<String> versionCall = RetrofitUtil.getAPIService().getVersion();
        versionCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                // getIntValue yields 0 when "code" is absent. Example: server code 12 against
                // installed versionCode 11 continues on, while 11 or lower returns at once.
                JSONObject version = JSON.parseObject(response);
                int code = version.getIntValue("code");
                // The application context has no activity task, which is why the intent below
                // needs FLAG_ACTIVITY_NEW_TASK.
                Context context = MyApplication.applicationContext;
                try {
                    if (code <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                // Reads the "version" int (default 0). Example: stored 12 and server 12 skip the
                // prompt only on a background check; a foreground check still shows it.
                if (isBackGroud && PreferencesUtils.getOtherSharedPrefernces().getInt("version", 0) == code) {
                    return;
                }
                Intent intent = new Intent(context, UpdateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("versionName", version.getString("versionName"));
                intent.putExtra("updateInfo", version.getString("updateInfo"));
                intent.putExtra("url", version.getString("url"));
                // The numeric code is passed along with the display fields, so UpdateActivity has
                // the version it would store.
                intent.putExtra("code", code);
                context.startActivity(intent);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }
}
