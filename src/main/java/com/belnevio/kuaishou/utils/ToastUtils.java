/*
 * Shows toasts on the application context, so callers need no Activity. The one-argument form
 * ignores null and uses the short duration.
 */
package com.belnevio.kuaishou.utils;

import android.widget.Toast;

import com.belnevio.kuaishou.MyApplication;

/**
 * Toast简单处理类
 * 
 */
public class ToastUtils
{

	/**
	 * 显示Toast信息
	 * 
	 * @param text
	 *            要显示的内容
	 * 
	 */
	public static void show(Object text)
	{
		if (text != null)
		{
			show(text.toString(), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Calls toString() directly, so text must not be null here, unlike in show(Object).
	 */
	public static void show(Object text, int duration)
	{
		Toast.makeText(MyApplication.getInstance().getApplicationContext(), text.toString(), duration).show();
	}
}
