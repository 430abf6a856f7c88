package com.belnevio.kuaishou.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.ui.model.HeaderData;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the APIService on Constants.BASE_URL, or on the system property kuaishou.api.url when it
 * is set (read on every call, so it can be changed at run time). Every request carries the
 * logged-in user in the Authorization header, and callbacks run on the main looper.
 */
public class RetrofitUtil {

    public static final String API_URL_PROPERTY = "kuaishou.api.url";

    private static APIService apiService;
    private static String apiUrl;

    public static synchronized APIService getAPIService() {
        String url = System.getProperty(API_URL_PROPERTY, Constants.BASE_URL);
        // Retrofit needs a base URL that ends in "/".
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (apiService == null || !url.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder()
                                    .header("Authorization", getAuthorization())
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            final Handler handler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
            apiService = retrofit.create(APIService.class);
            apiUrl = url;
        }
        return apiService;
    }

    /**
     * JSON of HeaderData {userId, token, terminal "1"}, built as AgreementWebActivity builds it;
     * userId and token are "" when nobody is logged in.
     */
    static String getAuthorization() {
        HeaderData headerData = new HeaderData();
        if (MyApplication.userData == null) {
            headerData.setUserId("");
            headerData.setToken("");
        } else {
            headerData.setUserId(MyApplication.userData.getId());
            headerData.setToken(MyApplication.userData.getToken());
        }
        headerData.setTerminal("1");
        return JSON.toJSONString(headerData);
    }
}
