package com.belnevio.kuaishou.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.ui.event.ObjectEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传到存储服务器。Each file is sent as an HTTP PUT of its bytes to the storage base URL
 * plus the object name; the base URL is the system property kuaishou.storage.url, or
 * Constants.IMAGEURLHEADER, and the file is then served back by GET at the same URL. The upload
 * runs on OkHttp's background threads and the result comes back through EventBus (or the given
 * Handler), never as a return value.
 */
public class UploadUtils {

    private static final String TAG = "UploadUtils";

    /**
     * Handler message codes of startUpload(name, path, handler, type, leng).
     */
    public static final int UPLOAD_SUCCESS = 1;
    public static final int UPLOAD_FAIL = 0;

    private static final OkHttpClient client = new OkHttpClient();

    private String storageUrl;

    public UploadUtils() {
    }

    /**
     * 存储服务器的地址(见类注释)；上传的文件在这个地址加对象名处取回
     */
    public static String getStorageUrl() {
        return System.getProperty("kuaishou.storage.url", Constants.IMAGEURLHEADER);
    }

    /**
     * 初始化存储地址，上传前调用
     */
    public void initOss(Context context) {
        storageUrl = getStorageUrl();
    }

    /**
     * 上传单个文件，结果发布 ObjectEvent(EventReturnType.UPLOADSUCCESS) 或
     * ObjectEvent(EventReturnType.UPLOADFAIL)。The content type is guessed from the name.
     */
    public void startUpload(String name, String path) {
        put(name, path, URLConnection.guessContentTypeFromName(name), new Result() {
            @Override
            public void report(boolean ok) {
                EventBus.getDefault().post(new ObjectEvent(ok
                        ? Constants.EventReturnType.UPLOADSUCCESS
                        : Constants.EventReturnType.UPLOADFAIL));
            }
        });
    }

    /**
     * 上传一组文件中的一个，type为Content-Type。Without a handler the result is posted on
     * EventBus: ObjectEvent(name) (the object name as a String) when the file is stored,
     * ObjectEvent(EventReturnType.UPLOADFAIL) when not. With a handler, only the handler is told:
     * a message with what UPLOAD_SUCCESS or UPLOAD_FAIL, obj the name and arg1 leng (a value of
     * the caller's, handed back unchanged).
     */
    public void startUpload(final String name, String path, final Handler handler, String type, final int leng) {
        put(name, path, type, new Result() {
            @Override
            public void report(boolean ok) {
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(ok ? UPLOAD_SUCCESS : UPLOAD_FAIL, leng, 0, name));
                } else if (ok) {
                    EventBus.getDefault().post(new ObjectEvent(name));
                } else {
                    EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.UPLOADFAIL));
                }
            }
        });
    }

    /**
     * Told once, on an OkHttp thread, whether the file was stored; a failure is logged before.
     */
    private interface Result {
        void report(boolean ok);
    }

    private void put(final String name, String path, String type, final Result result) {
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        // A missing file fails when the body is written, which ends in onFailure.
        Request request = new Request.Builder()
                .url(storageUrl + name)
                .put(RequestBody.create(mediaType, new File(path)))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload failed: " + name, e);
                result.report(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (!ok) {
                    Log.e(TAG, "upload failed: " + name + " HTTP " + response.code());
                }
                result.report(ok);
            }
        });
    }
}
