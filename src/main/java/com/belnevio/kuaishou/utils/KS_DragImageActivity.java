package com.belnevio.kuaishou.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.BaseActivity;
import com.belnevio.kuaishou.ui.activity.SelectEditActivity;
import com.belnevio.kuaishou.ui.model.DraftItemData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图（可缩放的）
 */
public class KS_DragImageActivity extends BaseActivity
{
    private static final String TAG = "DragImageActivity";

	/**
	 * The extra must be a String ArrayList. onCreate indexes into it directly, so it must be
	 * present and hold the POSITION index.
	 */
	public static final String LIST = "imgList";//图片的链接

	/**
	 * Zero-based. onCreate uses 0 when this extra is absent.
	 */
	public static final String POSITION = "selectPosition";//图片的下标

	/**
	 * 页面管理器
	 */
	private ScalePhotoViewPager viewPager;

	/**
	 * 加载进度条
	 */
	private ProgressBar progressBar;

	/**
	 * 滑动指示
	 */
	private TextView indexTextView;

	/**
	 * 当前页面位置
	 */
	private int curIndex;

	/**
	 * Stays true until a page selection finds a built page. While it is true, instantiateItem may
	 * send one message to handler, and count limits that to a single message.
	 */
	private boolean isFirstLoad = true;

	/**
	 * 是否需要加载数据
	 */
	private boolean needLoad;

	/**
	 * Replaced in onCreate by the intent's list. The adapter, the title, getName and the deletion
	 * flow all read this same list.
	 */
	private List<String> imgList = new ArrayList<String>();

	MyAdapter ad;

	ImageLoader loader;

	private TextView title;
	private TextView rigtTxt;
	private ImageView drag_more;
	private TextView drag_time;
	private ImageView drag_up;

	private DisplayImageOptions options;

	/**
	 * Path or URL of the selected page, sent to the edit screen as "img". It is kept in step with
	 * selectItem.
	 */
	String img;
	/**
	 * Zero-based index of the selected page. It is updated on every page change and adjusted after
	 * a deletion.
	 */
	private int selectItem;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drag_imageks);
		loader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder() //
				.showImageForEmptyUri(R.drawable.pic_default) //
				.showImageOnFail(R.drawable.pic_default)// 加载失败时显示的图片
				.cacheInMemory(true)//
				.cacheOnDisk(true)
				.build();

		imgList = getIntent().getStringArrayListExtra(LIST);
		selectItem = getIntent().getIntExtra(POSITION, 0);
		img = imgList.get(selectItem);
		findView();
		// The indicator takes a 1-based position and the total. For example, index 0 of a 3-item
		// list displays as 1 and 3.
		title.setText(getString(R.string.viewpager_indicator, selectItem + 1, imgList.size()));
		ad = new MyAdapter();
		viewPager.setAdapter(ad);
		// Called after setAdapter so that the pager opens on the requested image rather than on
		// page 0.
		viewPager.setCurrentItem(selectItem);
		viewPager.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();

			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int position)
			{
				selectItem = position;
				title.setText(getString(R.string.viewpager_indicator, position + 1, imgList.size()));
				// This works because instantiateItem sets each PhotoView's id to its position. A
				// page the pager has not built yet returns null, so it is skipped.
				if (viewPager.findViewById(position) != null)
				{
					isFirstLoad = false;
					img = imgList.get(position);
					// Looks up the disk cache by the list entry exactly as stored.
					File f = loader.getDiskCache().get(imgList.get(position));
					if (f == null)
					{
						Log.e("TAG", "onPageSelected null");
						// handler switches only on what == 1, so a message with what 0 goes to its
						// default branch.
						Message msg = new Message();
						msg.what = 0;
						msg.obj = viewPager.findViewById(position);
						msg.arg1 = position;
						handler.sendMessage(msg);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}
		});

	}

	/**
	 * Created on the activity's thread, so it handles messages on the main looper. Only what == 1,
	 * which hides the progress bar, has an effect.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 1:
					// 隐藏加载效果
					progressBar.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		};
	};

	/**
	 * Written by saveFileRunnable before it sends its message, then read by messageHandler when
	 * that message arrives.
	 */
	private String mSaveMessage;

	/**
	 * 下载网络图片
	 */
	public Bitmap getHttpBitmap(String url)
	{
		// Returns null when the URL is malformed, when opening the stream fails, or when
		// BitmapFactory cannot decode the data.
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try
		{
			myFileUrl = new URL(url);
			InputStream in = myFileUrl.openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Writes bm as a JPEG at quality 100 into the app's external DCIM directory, using a name from
	 * getName(). I/O failures are rethrown as RuntimeException so that the caller's catch reports
	 * them. A null bm throws from compress inside the inner try, so the empty file is deleted
	 * before the exception propagates.
	 */
	public void savePicture(Bitmap bm)
	{
		String sDir = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
		String picPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + getName();
		File picture = new File(picPath);
		File destDir = new File(sDir);
		// The directory is created before the stream is opened, because FileOutputStream cannot
		// create missing parent directories.
		if (!destDir.exists())
		{
			destDir.mkdirs();
		}
		try
		{
			FileOutputStream out = new FileOutputStream(picture);
			try
			{
				bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			}
			catch (RuntimeException e)
			{
				picture.delete();
				throw e;
			}
			finally
			{
				out.close();
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * 文件名为当前时间戳（秒）加上原图片的扩展名
	 */
	private String getName()
	{
		// Converts milliseconds to whole seconds. For example, 12345678 ms becomes "12345".
		Long timeLong = System.currentTimeMillis() / 1000;
		String time = timeLong.toString();
		String url = imgList.get(curIndex);
		// Keeps everything from the last dot onward, so ".../a.png" yields ".png". A string with
		// no dot gives lastIndexOf -1, substring throws, and saveFileRunnable reports that as a
		// failure.
		String back = url.substring(url.lastIndexOf("."), url.length());
		return time + back;
	}

	private Runnable saveFileRunnable = new Runnable()
	{
		// Any exception from the download or the save selects the failure text. A message is sent
		// on both paths, so a toast always follows.
		@Override
		public void run()
		{
			try
			{
				// 下载并保存图片
				Bitmap result = getHttpBitmap(imgList.get(curIndex));
				savePicture(result);
				mSaveMessage = "图片保存成功！";
			}
			catch (Exception e)
			{
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			}
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};

	/**
	 * Runs on the main looper, so a toast for a save that finished on another thread is shown
	 * here.
	 */
	private Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			Log.d(TAG, mSaveMessage);
			ToastUtils.show(mSaveMessage);
		}
	};

	/**
	 * Stops instantiateItem from sending more than one first-load message.
	 */
	private int count = 0;

	/*
	 * 初始化组件
	 */
	private void findView()
	{
		viewPager = (ScalePhotoViewPager) findViewById(R.id.viewPager);
		progressBar = (ProgressBar) findViewById(R.id.loading);
		indexTextView = (TextView) findViewById(R.id.index);
		title = (TextView) findViewById(R.id.tv_title);
		rigtTxt = (TextView) findViewById(R.id.tv_right_text);
		drag_more = (ImageView) findViewById(R.id.drag_more);
		drag_time = (TextView) findViewById(R.id.drag_time);
		drag_up = (ImageView) findViewById(R.id.drag_up);

		rigtTxt.setVisibility(View.VISIBLE);
		rigtTxt.setTextColor(getResourcesColor(R.color.white));
		rigtTxt.setText("编辑");
		rigtTxt.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Request code 114 is sent with the selected index as "pos". onActivityResult
				// checks only the result code, not the request code.
				Intent i = new Intent();
				i.setClass(KS_DragImageActivity.this, SelectEditActivity.class);
				i.putExtra("pos", selectItem);
				i.putExtra("img", img);
				startActivityForResult(i, 114);

			}
		});
		drag_up.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
			}
		});
		drag_more.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The returned "pos" must be a valid index into imgList. The -1 default would make
		// imgList.get throw.
		if (resultCode == 104 && data != null)
		{
			Class<DraftItemData> c = DraftItemData.class;
			int pos = data.getIntExtra("pos", -1);
			// The first matching draft record is deleted, so the query must return at least one
			// record.
			List<DraftItemData> draft = DraftItemData.find(c, "image_path= ?", imgList.get(pos));
			DraftItemData goods = draft.get(0);
			goods.delete();
			imgList.remove(pos);

			// PagerAdapter's default getItemPosition keeps pages that already exist, and page ids
			// equal their positions. Setting the adapter again rebuilds every page after the
			// indices shift.
			ad.notifyDataSetChanged();
			viewPager.setAdapter(ad);
			if (imgList.size() == 0)
			{
				title.setText(getString(R.string.viewpager_indicator, selectItem + 1, imgList.size()));
			}
			else
			{
				title.setText(getString(R.string.viewpager_indicator, selectItem + 1, imgList.size()));
			}
			// Stays on the same index when a later page has moved into it, otherwise back one. For
			// example, removing index 2 of 5 leaves 4, and 2 < 4, so it stays on 2.
			if (imgList.size() > 0 && selectItem < imgList.size())
			{
				viewPager.setCurrentItem(selectItem);
				img = imgList.get(selectItem);
			}
			else if (selectItem > 0)
			{
				// Reached when the last page was removed. For example, removing index 4 of 5
				// leaves 4 pages, and 4 is not below 4, so the selection moves to 3. With an empty
				// list and selectItem 0, neither branch runs.
				selectItem = selectItem - 1;
				viewPager.setCurrentItem(selectItem);
				title.setText(getString(R.string.viewpager_indicator, selectItem + 1, imgList.size()));
				img = imgList.get(selectItem);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		// Detaches the adapter and its pages before the activity is torn down.
		viewPager.setAdapter(null);
		super.onDestroy();
	}

	/**
	 * ViewPager 适配器
	 * 
	 */
	public class MyAdapter extends PagerAdapter
	{

		@Override
		public int getCount()
		{
			// Reads the live list, so removals show after notifyDataSetChanged or a new
			// setAdapter.
			return imgList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// instantiateItem returns the page view itself as the key, so identity comparison
			// matches it.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public View instantiateItem(ViewGroup container, final int position)
		{
			final PhotoView image = new PhotoView(KS_DragImageActivity.this);
			// Using the position as the id lets onPageSelected and the first-load message find
			// this page with findViewById.
			image.setId(position);
			String s = imgList.get(position);
			try
			{
				// 缩略图链接去掉尺寸后查找磁盘缓存
				File f;
				// The markers are checked in a fixed order, and only the first match is removed.
				// For example, "pic_150_150.jpg" becomes "pic_.jpg".
				if (imgList.get(position).contains("50_50"))
				{
					f = loader.getDiskCache().get(imgList.get(position).replace("50_50", ""));
				}
				else if (imgList.get(position).contains("100_100"))
				{
					f = loader.getDiskCache().get(imgList.get(position).replace("100_100", ""));
				}
				else if (imgList.get(position).contains("150_150"))
				{
					f = loader.getDiskCache().get(imgList.get(position).replace("150_150", ""));
				}
				else if (imgList.get(position).contains("300_300"))
				{
					f = loader.getDiskCache().get(imgList.get(position).replace("300_300", ""));
				}
				else
				{
					f = loader.getDiskCache().get(imgList.get(position));
				}
				if (f == null)
				{
					// Draft covers are local paths, which the loader reads only as file:// URIs.
					loader.displayImage("file://" + imgList.get(position), image, options);
				}
				else
				{
					// A cached entry with no size marker is treated as a local file, as in the
					// uncached branch.
					Log.e("TAG", "not null");
					if (imgList.get(position).contains("50_50"))
					{
						loader.displayImage(imgList.get(position).replace("50_50", ""), image, options);
					}
					else if (imgList.get(position).contains("100_100"))
					{
						loader.displayImage(imgList.get(position).replace("100_100", ""), image, options);
					}
					else if (imgList.get(position).contains("150_150"))
					{
						loader.displayImage(imgList.get(position).replace("150_150", ""), image, options);
					}
					else if (imgList.get(position).contains("300_300"))
					{
						loader.displayImage(imgList.get(position).replace("300_300", ""), image, options);
					}
					else
					{
						loader.displayImage("file://" + imgList.get(position), image, options);
					}
				}

				// Now just add PhotoView to ViewPager and return it
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Tapping a page closes the viewer, just as a click on the pager does.
				image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener()
				{
					@Override
					public void onViewTap(View arg0, float x, float y)
					{
						finish();
					}
				});
				// Sends at most one message, with the built view and its position, during the
				// first load.
				if (isFirstLoad)
				{
					if (count == 0)
					{
						Message msg = new Message();
						msg.what = 0;
						msg.obj = viewPager.findViewById(position);
						msg.arg1 = position;
						handler.sendMessage(msg);
						count++;
					}
				}
			}
			catch (Exception e)
			{
			}

			return image;
		}
	}
}
