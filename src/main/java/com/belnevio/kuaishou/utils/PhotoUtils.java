package com.belnevio.kuaishou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belnevio.kuaishou.ui.widget.ReageImgData;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * 选图、裁剪与上传。The crop flow: getPhoto (picker result, request 110) starts the crop into the
 * shared temp file (request 111); getUploadPhotoName copies that file into the album under a new
 * name; getImageToView uploads it under that name.
 */
public class PhotoUtils {

    /**
     * 用选图结果的第一张启动系统裁剪，结果以请求码111返回(见CommonUtils.startPhotoZoom)
     */
    public static void getPhoto(Intent data, Activity activity) {
        ArrayList<String> imgs = data.getStringArrayListExtra("data");
        CommonUtils.startPhotoZoom(Uri.fromFile(new File(imgs.get(0))), activity);
    }

    /**
     * 把裁剪结果存到相册目录下的新文件，返回新文件名
     */
    public static String getUploadPhotoName() {
        return CommonUtils.getUploadPhotoName();
    }

    /**
     * 为path处的文件取一个新的上传名(扩展名不变)，不复制文件
     */
    public static String getUploadPhotoName(String path) {
        String newPath = ImageUtil.getNewPath(path);
        return newPath.substring(newPath.lastIndexOf("/") + 1);
    }

    /**
     * 上传getUploadPhotoName()保存的图片；结果为 ObjectEvent(UPLOADSUCCESS/UPLOADFAIL)
     */
    public static void getImageToView(Context context, String newName) {
        CommonUtils.getImageToView(context, newName, getAlbumPath(newName));
    }

    /**
     * 同上，结果改为 ReageImgData("yes", name) 或 ReageImgData("no", name)，在主线程发布。
     * flag is handed to the upload as its tag and not otherwise used.
     */
    public static void getImageToView(int flag, Context context, final String newName) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String result = msg.what == UploadUtils.UPLOAD_SUCCESS ? "yes" : "no";
                EventBus.getDefault().post(new ReageImgData(result, newName));
            }
        };
        CommonUtils.getImageToView(context, newName, getAlbumPath(newName), handler,
                URLConnection.guessContentTypeFromName(newName), flag);
    }

    /**
     * 以newName上传path处的图片；结果为 ObjectEvent(UPLOADSUCCESS/UPLOADFAIL)
     */
    public static void getImageToView(Context context, String newName, String path) {
        CommonUtils.getImageToView(context, newName, path);
    }

    /**
     * 以newName上传path处的视频；结果为 ObjectEvent(UPLOADSUCCESS/UPLOADFAIL)
     */
    public static void uploadVideo(Context context, String newName, String path) {
        CommonUtils.getImageToView(context, newName, path);
    }

    /**
     * 不裁剪，直接以新名字上传path处的图片；成功时发布 ObjectEvent(新名字)，失败时
     * ObjectEvent(UPLOADFAIL)
     */
    public static void getPhotoNoZoom(String path, UploadUtils uploadUtils) {
        String newName = getUploadPhotoName(path);
        uploadUtils.startUpload(newName, path, null, URLConnection.guessContentTypeFromName(newName), 0);
    }

    private static String getAlbumPath(String name) {
        return ImageUtil.getAlbumDir() + "/" + name;
    }
}
