/*
 * Subclasses ImageLoader but delegates to the ImageLoader singleton. The two-argument displayImage
 * and loadImage calls apply options built from one drawable: that drawable for empty or failed
 * URIs, memory and disk caching, exact scaling, RGB_565 bitmaps and a 100 ms delay. The singleton
 * must have been initialised before either call.
 */
package com.belnevio.kuaishou.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MyImageLoader extends ImageLoader
{
	private DisplayImageOptions options;
	
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
			
	
	/**
	 * emptyImg is a drawable resource id, shown when the URI is empty and when loading fails.
	 */
	public MyImageLoader(int emptyImg)
	{
		options = new DisplayImageOptions.Builder() //
				.showImageForEmptyUri(emptyImg) //
				.showImageOnFail(emptyImg)
				.cacheInMemory(true)//
				.cacheOnDisk(true)//
				.imageScaleType(ImageScaleType.EXACTLY)//
				.bitmapConfig(Bitmap.Config.RGB_565)//
				.delayBeforeLoading(100)
				.build();
	}
	
	
	@Override
	public void displayImage(String uri, ImageView imageView)
	{
		imageLoader.displayImage(uri, imageView, options);
	}
	
	
	@Override
	public void loadImage(String uri, ImageLoadingListener listener)
	{
		imageLoader.loadImage(uri, options, listener);
	}
	
	
	/**
	 * Returns the singleton, not this instance, so calls made on it skip the fixed options.
	 */
	public com.nostra13.universalimageloader.core.ImageLoader getImageLoader()
	{
		return imageLoader;
	}
	
}
