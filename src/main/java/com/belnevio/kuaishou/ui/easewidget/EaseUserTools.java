/*
 * Resolves a chat peer's nickname and avatar, first from the EaseUI user profile provider and, in
 * getUser, from a server query whose result is also saved to the shared users preferences. Every
 * static helper goes through getUserInfo. When no provider was registered, they fall back to the
 * raw id and the default sign_icon image. getUser runs asynchronously: when the response arrives
 * it first fills the views from the provider, then overwrites them with the server values.
 */
package com.belnevio.kuaishou.ui.easewidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UsernicksQueryData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import retrofit2.Call;

public class EaseUserTools  {
	
	/**
	 * Captured once, when the class is first loaded, so a provider set on EaseUI after that point
	 * is not seen here.
	 */
	static EaseUI.EaseUserProfileProvider userProvider=EaseUI.getInstance().getUserProfileProvider();
	
	public static EaseUser getUserInfo(String emName){
		return (userProvider!=null) ? userProvider.getUser(emName):null;
	}
	
	public static void setUserAvatar(Context context,String emName, ImageView imageView){
		EaseUser user=getUserInfo(emName);
		if(user==null || user.getAvatar()==null){
			Log.v("LD", "EaseUserTools 对方mei有头像");
			Glide.with(context).load(R.drawable.sign_icon).into(imageView);
		}else{
			Log.v("LD", "EaseUserTools 对方头像:"+user.getAvatar());
			try {
			// An avatar string that parses as an integer is used as a drawable resource id. Any
			// other string, such as a URL, makes parseInt throw and is loaded in the catch branch
			// instead.
			int dr=Integer.parseInt(user.getAvatar());
			Glide.with(context).load(dr).into(imageView);
			} catch (Exception e) {
			// Remote images are cached on disk with DiskCacheStrategy.ALL, and sign_icon is shown
			// while they load.
			Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.sign_icon).into(imageView);
			}
		}
	}
	
	public static String getNick(String emName){
		EaseUser user = getUserInfo(emName);
		// An unknown user yields the id itself. A known user yields its nick unchanged, which may
		// be null.
		if(user==null) return emName;
		String nickName=user.getNick();
		return nickName;
	}
	
	public static void setUserNick(String emName,TextView nickTextView){
		if(nickTextView!=null){
			EaseUser user=getUserInfo(emName);
			if(user!=null && user.getNick()!=null){
				nickTextView.setText(user.getNick());
			}else{
				Log.v("LD", "EaseUserTools 用户没有昵称");
				nickTextView.setText(emName);
			}
		}
	}

	public static void getUser(final Context context, final String id, final TextView textView, final ImageView avatar) {
		Log.e("LD", "EaseUserTools 请求聊天对方信息："+id);
		// The callback runs later, so the context and views passed in must still be usable when
		// the response arrives.
		Call<String> usernicksQueryCall = RetrofitUtil.getAPIService().UsernicksQuery(id);
		usernicksQueryCall.enqueue(new CustomerCallBack<String>() {
			@Override
			public void onResponseResult(String response) {
				Log.d("LD", "EaseUserTools 查询备注："+response);
				final UsernicksQueryData Qdata = JSON.parseObject(response, UsernicksQueryData.class);
				String img = Qdata.getHeaderImg();
				String name = Qdata.getNickname();
				String bname = Qdata.getName();
				setUserNick(id, textView);
				setUserAvatar(context, id, avatar);
				
				// Nulls become empty strings so the stored preference values are never null.
				if (img==null) img="";
				if (name==null) name="";
				if (bname==null) bname="";
				// Three keys are stored per user: the id plus "_Name", "_Img" and "_bName", so id
				// "u1" stores "u1_Name". Each commit writes synchronously.
				SharedPreferences sp = MyApplication.usersShare;
				sp.edit().putString(id+"_Name",name).commit();		//存名字
				sp.edit().putString(id+"_Img",img).commit();		//存头像
				sp.edit().putString(id+"_bName",bname).commit();	//存别名
				

				// A non-empty alias wins over the nickname.
				if (bname==null || bname.equals("")) textView.setText(name);
				else textView.setText(bname);

				new MyImageLoader(R.drawable.sign_icon).displayImage(img, avatar);
			}

			@Override
			public void onResponseError(BaseData errorMsg, boolean isNetError) {
			}
		});
	}

	public static void setNick_Avatar(Context context,String id,TextView textView, ImageView avatar){
		getUser(context,id,textView,avatar);
	}

	//获取用户属性
	public static void getPr(int isTag,String userID) {
		SharedPreferences sp = MyApplication.usersShare;
		if (isTag==0){
			String name=sp.getString(userID+"_Name", "");
			String img=sp.getString(userID+"_Img", "");
		}else if (isTag==1){
			String name=sp.getString(userID+"_Name", "");
		}else if (isTag==2){
			String img=sp.getString(userID+"_Img", "");
		}
	}
}
