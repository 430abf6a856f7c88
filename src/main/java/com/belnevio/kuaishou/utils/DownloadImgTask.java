/*
 * Loads one image URL off the main thread with Universal Image Loader's synchronous call. Back on
 * the main thread, it puts the bitmap into the given ImageView and sends a message with what = 1
 * to the handler, so the caller learns it finished. Only params[0] is read; an exception during
 * loading is printed and leaves the bitmap null, which is still set and still triggers the
 * message.
 */
package com.belnevio.kuaishou.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.belnevio.kuaishou.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DownloadImgTask extends AsyncTask<String, Float, Bitmap>{
	private static final String TAG = "DownloadImgTask";
	private Handler handler;
	private ImageView showpic;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public DownloadImgTask(Handler handler, ImageView showpic) {
		this.handler = handler;
		this.showpic = showpic;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.pic_default)
				.showImageOnFail(R.drawable.pic_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap result = null;
		try {
			result = imageLoader.loadImageSync(params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onProgressUpdate(Float... progress) {
	}

	@Override
	protected void onPostExecute(Bitmap bit) {
		showpic.setImageBitmap(bit);
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
