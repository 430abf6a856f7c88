/*
 * Persists the logged-in user across two private preference files and keeps MyApplication.userData
 * as the in-memory copy. USERTIP, the user's id followed by "#", prefixes the per-user keys.
 * SHAREDPREFERENCES_OTHER holds the plain id, phone and name, prefixed copies of id and name, and
 * the OSS values. SHAREDPREFERENCES_MYUSERDATA holds the full prefixed profile.
 * saveUserInfoPreference or getUserInfoPreference sets USERTIP, so one of them must run before the
 * password and OSS methods, which build their keys from it.
 */
package com.belnevio.kuaishou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.ui.model.OssData;
import com.belnevio.kuaishou.ui.model.UserData;

/**
 * 用户信息等SharedPreferences存取工具，操作模式为Context.MODE_PRIVATE
 * 
 */
public class PreferencesUtils
{

	/**
	 * Key suffixes. Apart from the plain copies in the other file, each is combined with USERTIP.
	 */
	public class USERINFO
	{
		public final static String ID = "id";

		public final static String MOBLIE = "moblie";

		public final static String USERNAME = "userName";

		public final static String USERPASSWORD = "userPassword";

		public final static String HEADPICURL = "headPicUrl";

		public final static String TYPE = "type";

		public final static String SEX = "sex";

		public final static String TOKEN = "token";

	}

	/**
	 * Starts empty, which leaves keys unprefixed until a save or a load sets it. For example, id
	 * "42" gives "42#", so the token key becomes "42#token".
	 */
	public static String USERTIP = "";

	public final static String SHAREDPREFERENCES_MYUSERDATA = "sharedpreferences_myuserdata";

	public final static String SHAREDPREFERENCES_OTHER = "sharedpreferences_other";

	public static final String EXPIRATION = "expiration";

	public static final String SECURITYTOKEN = "security_token";

	public static void saveUserInfoPreference(UserData userData)
	{

		// A null userData changes nothing, neither in memory nor on disk.
		if (userData != null)
		{
			MyApplication.userData = userData;
			USERTIP = userData.getId() + "#";

			SharedPreferences mineypreferences = MyApplication
					.getInstance().getSharedPreferences(SHAREDPREFERENCES_OTHER,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editorOhter = mineypreferences.edit();
			editorOhter.putString(USERINFO.ID, userData.getId());
			editorOhter.putString(USERINFO.MOBLIE, userData.getPhone());
			editorOhter.putString(USERINFO.USERNAME, userData.getNickname());
			editorOhter.putString(USERTIP + USERINFO.ID, userData.getId());
			editorOhter.putString(USERTIP + USERINFO.USERNAME,
					userData.getNickname());

			// commit writes synchronously, so the plain id is stored before the profile file is
			// written.
			editorOhter.commit();

			SharedPreferences preferences = MyApplication.getInstance()
					.getSharedPreferences(SHAREDPREFERENCES_MYUSERDATA,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(USERTIP + USERINFO.ID, userData.getId());
			editor.putString(USERTIP + USERINFO.TOKEN, userData.getToken());
			editor.putString(USERTIP + USERINFO.MOBLIE, userData.getPhone());
			editor.putString(USERTIP + USERINFO.USERNAME,
					userData.getNickname());
			editor.putString(USERTIP + USERINFO.USERPASSWORD,
					userData.getPassword());
			editor.putString(USERTIP + USERINFO.HEADPICURL,
					userData.getHeaderImg());
			editor.putInt(USERTIP + USERINFO.SEX, userData.getSex());
			editor.putInt(USERTIP + USERINFO.TYPE, userData.getRegType());

			editor.commit();
		}

	}

	/**
	 * 修改本地保存的密码
	 * 
	 * @param newPassword 新密码
	 */
	public static void changeUserPwdPreference(String newPassword)
	{

		// Runs only while a user is held in memory, and writes under the current USERTIP.
		if (MyApplication.userData != null)
		{
			SharedPreferences preferences = MyApplication.getInstance()
					.getSharedPreferences(SHAREDPREFERENCES_MYUSERDATA,
							Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = preferences.edit();

			editor.putString(USERTIP + USERINFO.USERPASSWORD, newPassword);

			editor.commit();
		}

	}

	public static void clearUserInfo()
	{
		SharedPreferences settings = MyApplication.getInstance()
				.getSharedPreferences(SHAREDPREFERENCES_MYUSERDATA,
						Context.MODE_PRIVATE);
		// Only the profile file is cleared. The plain id stays in the other file, so a later
		// getUserInfoPreference rebuilds USERTIP, finds no prefixed id and returns null.
		settings.edit().clear().commit();
		MyApplication.userData = null;

	}

	public static UserData getUserInfoPreference()
	{

		SharedPreferences mineypreferences = MyApplication
				.getInstance()
				.getSharedPreferences(SHAREDPREFERENCES_OTHER,
						Context.MODE_PRIVATE);
		// Concatenating a missing id gives "null#". The key "null#id" is then absent, so the
		// method returns null.
		USERTIP = mineypreferences.getString(USERINFO.ID, null) + "#";

		SharedPreferences preferences = MyApplication.getInstance()
				.getSharedPreferences(SHAREDPREFERENCES_MYUSERDATA,
						Context.MODE_PRIVATE);
		String userid = preferences.getString(USERTIP + USERINFO.ID, null);
		if (userid == null)
		{
			return null;
		}

		String username = preferences
				.getString(USERTIP + USERINFO.USERNAME, null);
		// A stored user needs both an id and a name. If either is missing, the method returns
		// null.
		if (username == null)
		{
			return null;
		}

		UserData userData = new UserData();
		userData.setId(userid);
		userData.setNickname(preferences.getString(USERTIP + USERINFO.USERNAME,
				null));
		// Defaults for missing values are sex 0 and registration type 1.
		userData.setSex(preferences.getInt(USERTIP + USERINFO.SEX, 0));
		userData.setToken(preferences.getString(USERTIP + USERINFO.TOKEN, null));
		userData.setPassword(preferences.getString(USERTIP
				+ USERINFO.USERPASSWORD, null));
		userData.setHeaderImg(preferences.getString(USERTIP
				+ USERINFO.HEADPICURL, null));
		userData.setPhone(preferences.getString(USERTIP + USERINFO.MOBLIE,
				null));
		userData.setRegType(preferences.getInt(USERTIP + USERINFO.TYPE, 1));

		return userData;
	}

	public static void saveOssTokenPreference(OssData ossData)
	{

		if (ossData != null)
		{
			SharedPreferences mineypreferences = MyApplication
					.getInstance()
					.getSharedPreferences(SHAREDPREFERENCES_OTHER,
							Context.MODE_PRIVATE);
			String dataSharedInfo = mineypreferences.getString(USERTIP
					+ EXPIRATION, "");

			SharedPreferences.Editor editorOhter = mineypreferences.edit();

			// OSS values are stored per user through the USERTIP prefix.
			editorOhter.putString(USERTIP + EXPIRATION, ossData.getExpiration());
			editorOhter.putString(USERTIP + SECURITYTOKEN,
					ossData.getSecurityToken());

			editorOhter.commit();

		}

	}

	/**
	 * 获取保存的oss过期时间
	 */
	public static String getOssCreateDate()
	{
		SharedPreferences mineypreferences = MyApplication
				.getInstance()
				.getSharedPreferences(SHAREDPREFERENCES_OTHER,
						Context.MODE_PRIVATE);
		// Returns "" when no expiration is stored for the current prefix.
		return mineypreferences.getString(USERTIP + EXPIRATION, "");
	}

	public static SharedPreferences getOtherSharedPrefernces()
	{
		SharedPreferences mineypreferences = MyApplication
				.getInstance()
				.getSharedPreferences(SHAREDPREFERENCES_OTHER,
						Context.MODE_PRIVATE);
		return mineypreferences;
	}

}
