/*
 * Shows a list of image URLs, passed in the launching Intent, as a swipeable gallery of zoomable
 * PhotoViews. onCreate reads the list and start position, binds MyAdapter to the pager and keeps
 * the "n of total" indicator in step with the selected page. Each page view gets its position as
 * its view id. onPageSelected and the first instantiateItem use that id to find the view and post
 * a what-0 message to handler, which starts a DownloadImgTask and shows the progress bar; a what-1
 * message hides it. Separately, saveFileRunnable fetches the image at curIndex, writes it as a
 * JPEG under the app's DCIM folder and reports the outcome as a toast through messageHandler.
 */
package com.belnevio.kuaishou.utils;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.BaseActivity;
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

public class DragImageActivity extends BaseActivity {
    /**
     * Intent extra keys: LIST holds an ArrayList of image URL strings, POSITION the index to open
     * at, which defaults to 0.
     */
    public final static String LIST = "imgList";
    public final static String POSITION = "selectPosition";
    private static final String TAG = "DragImageActivity";
    private ScalePhotoViewPager viewPager;
    private List<String> imgList = new ArrayList<>();
    ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * Index of the image that saveFileRunnable and getName work on; it is separate from
     * selectItem, which follows the pager.
     */
    private int curIndex;

    private int selectItem;
    private ProgressBar progressBar;
    private TextView indexTextView;
    private boolean needLoad;
    /**
     * Cleared on the first page selection whose view exists; while it is true, instantiateItem may
     * post one download message, guarded by count.
     */
    private boolean isFirstLoad = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_image);
        loader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.pic_default)
                .showImageOnFail(R.drawable.pic_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // getStringArrayListExtra gives null when the extra is absent, and imgList.size() below
        // needs a list, so callers must pass LIST.
        imgList = getIntent().getStringArrayListExtra(LIST);
        selectItem = getIntent().getIntExtra(POSITION, 0);

        findView();

        // The indicator is 1-based: opening at position 2 of 5 URLs fills the format string with 3
        // and 5.
        indexTextView.setText(getString(R.string.viewpager_indicator, selectItem + 1, imgList.size()));
        viewPager.setAdapter(new MyAdapter());
        viewPager.setCurrentItem(selectItem);
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectItem = position;
                indexTextView.setText(getString(R.string.viewpager_indicator, position + 1, imgList.size()));
                Log.e("TAG","onPageSelected");
                // Page views carry their position as id, so this finds the selected page only once
                // the adapter has created it.
                if(viewPager.findViewById(position)!=null){
                    isFirstLoad = false;
                    // Looks up the raw URL in the loader's disk cache; unlike instantiateItem, no
                    // size marker is stripped here.
                    File file= loader.getDiskCache().get(imgList.get(position));
                    if(file==null){
                        // Not cached yet: start a download for the page's view
                        Log.e("TAG","onPageSelected null");
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = viewPager.findViewById(position);
                        msg.arg1 = position;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Downloads and decodes the URL on the calling thread, so it must run off the main thread, as
     * in saveFileRunnable; it returns null on a malformed URL or an I/O error.
     */
    public Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            InputStream in = myFileUrl.openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            }
        catch (MalformedURLException e) {
           e.printStackTrace();
        }
        catch (IOException e) {
           e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A null bitmap makes savePicture throw, which lands in the catch and sets the failure text;
     * either way a message is posted so messageHandler shows the result on its own thread.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Bitmap bitmap = getHttpBitmap(imgList.get(curIndex));
                savePicture(bitmap);
                mSaveMessage = "图片保存成功！";
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * Ignores the message contents and shows whatever mSaveMessage holds at that moment.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, mSaveMessage);
            ToastUtils.show(mSaveMessage);
        }
    };
    /**
     * Written by saveFileRunnable before it posts to messageHandler, then read inside
     * messageHandler.
     */
    private String mSaveMessage;
    /**
     * Writes the bitmap as a quality-100 JPEG into the app-specific external DCIM directory,
     * creating it if missing; the name comes from getName, so the extension follows the source URL
     * while the content is JPEG.
     */
    public void savePicture(Bitmap bitmap) {
        String sDir = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
        String pictureName=getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath()+ File.separator +getName();
        File file = new File(pictureName);
        File destDir=new File(sDir);
        if(!destDir.exists()){
            destDir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Nulling fos after a successful close tells the finally block the write finished; if
            // anything fails before this, finally closes the stream and deletes the partial file.
            fos = null;
        } catch (FileNotFoundException e) {
            // I/O failures are rethrown unchecked so that saveFileRunnable's catch reports
            // failure.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                file.delete();
            }
        }
    }

    /**
     * Joins seconds since the epoch with the URL's suffix from its last dot: at 1234 s a URL
     * ending "a.png" gives "1234.png". A URL without a dot makes substring throw.
     */
    private String getName(){
        Long tsLong = System.currentTimeMillis()/1000;
        String ts = tsLong.toString();
        String url = imgList.get(curIndex);
        String back = url.substring(url.lastIndexOf("."), url.length());
        return ts + back;
    }

    private void findView() {
        viewPager = (ScalePhotoViewPager) findViewById(R.id.viewPager);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        indexTextView = (TextView) findViewById(R.id.index);
    }
    // 0: start downloading the image at arg1 into obj, 1: download finished
    private Handler handler = new Handler(){
        @Override public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case 0:
                    // msg.obj must be the page's PhotoView, or the cast fails; the task loads the
                    // URL at msg.arg1.
                    DownloadImgTask downloadTask = new DownloadImgTask(handler, (PhotoView) msg.obj);
                    downloadTask.execute(imgList.get(msg.arg1));
                    // The bar stays visible until a what-1 message arrives.
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    progressBar.setVisibility(View.GONE);
                    break;
                default :
                    break;
            }
        }
    };

    /**
     * Creates one PhotoView per URL when the pager asks for it; destroyItem only detaches the
     * view, and nothing is reused.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(DragImageActivity.this);
            // The position as view id is how onPageSelected and the first-load message find this
            // view later.
            photoView.setId(position);
            try {
                // Thumbnail URLs carry a size marker; look up the full-size image without it
                File file=null;
                // Thumbnail markers are tested in the order 50_50, 100_100, 150_150, 300_300, and
                // only the first match is removed: "x_100_100.jpg" is looked up as "x_.jpg".
                if(imgList.get(position).contains("50_50")){
                    file= loader.getDiskCache().get(imgList.get(position).replace("50_50",""));
                }else if(imgList.get(position).contains("100_100")){
                    file= loader.getDiskCache().get(imgList.get(position).replace("100_100",""));
                }else if(imgList.get(position).contains("150_150")){
                    file= loader.getDiskCache().get(imgList.get(position).replace("150_150",""));
                }else if(imgList.get(position).contains("300_300")){
                    file= loader.getDiskCache().get(imgList.get(position).replace("300_300",""));
                }else{
                    file=loader.getDiskCache().get(imgList.get(position));
                }
                // On a cache miss the original URL is shown; on a hit the stripped URL is shown,
                // since its full image is already on disk.
                if(file==null){
                    loader.displayImage(imgList.get(position), photoView,options);
                }else{
                    Log.e("TAG","not null");
                    if(imgList.get(position).contains("50_50")){
                        loader.displayImage(imgList.get(position).replace("50_50",""), photoView,options);
                    }else if(imgList.get(position).contains("100_100")){
                        loader.displayImage(imgList.get(position).replace("100_100",""), photoView,options);
                    }else if(imgList.get(position).contains("150_150")){
                        loader.displayImage(imgList.get(position).replace("150_150",""), photoView,options);
                    }else if(imgList.get(position).contains("300_300")){
                        loader.displayImage(imgList.get(position).replace("300_300",""), photoView,options);
                    }else{
                        loader.displayImage(imgList.get(position),photoView,options);
                    }
                }

                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View arg0, float arg1, float arg2) {
                        DragImageActivity.this.finish();
                    }
                });
                // Posts a download message only for the first page created while isFirstLoad
                // holds, and count stops later pages from posting. addView has already run, so
                // findViewById can find the new view.
                if(isFirstLoad && count==0){
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj=viewPager.findViewById(position);
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                    count=count+1;

                }
            } catch (Exception e) {
            }
            return photoView;
        }

    }
/**
 * Counts the first-load download messages posted by instantiateItem; only 0 and 1 occur.
 */
private int count=0;
    @Override
    protected void onDestroy() {
        // Clears the adapter before the base class tears the activity down.
        viewPager.setAdapter(null);
        super.onDestroy();
    }
}
