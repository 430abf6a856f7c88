/*
 * Shows a web page in a WebView under a fixed title bar and lets the page's JavaScript call into
 * the app through a bridge object named ycwynative. onCreate binds the views and configures the
 * WebView, and onResume loads AGREEMENT_URL each time the screen comes forward. The WebViewClient
 * records each starting page URL in currentPageUrl. The bridge methods check that URL through
 * isHttpsPage before handing out user data, so the page currently loading decides what JavaScript
 * receives. The page's own title replaces the fixed title once it arrives.
 */
package com.belnevio.kuaishou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.HeaderData;

import java.util.HashMap;
import java.util.Map;

public class AgreementWebActivity extends BaseActivity {
    @InjectView(R.id.wv_web)
    WebView wvWeb;

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    private static final String AGREEMENT_URL = "https://www.baidu.com";

    /**
     * volatile because onPageStarted writes it on the UI thread while the bridge methods read it
     * on the WebView's JavaScript thread. It stays null until the first page starts, and
     * isHttpsPage then returns false.
     */
    private volatile String currentPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.inject(this);
        ivBack.setImageResource(R.drawable.icon_close_1);
        tvTitle.setText("用户注册协议");
        findview();
    }
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void findview(){
        WebSettings ws=wvWeb.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes each load fetch from the network rather than from the cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setVerticalScrollBarEnabled(false);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });

        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the fixed title set in onCreate with the title the page reports.
                tvTitle.setText(title);
            }
        });
        //给WebView 添加一个对象，让JS能够调用Java
        wvWeb.addJavascriptInterface(new MyJavascriptInterface(this), "ycwynative");
    }

    public class MyJavascriptInterface {

        Context mContext;

        /** Instantiate the interface and set the context */
        MyJavascriptInterface(Context c) {
            mContext = c;
        }
        /** 获取用户信息 */
        @JavascriptInterface
        public String getUserInfo() {
            // A page that fails isHttpsPage gets the JSON for null instead of the user record.
            if (!isHttpsPage()) {
                return JSON.toJSONString(null);
            }
            return JSON.toJSONString(MyApplication.userData);
        }
        /** 获取认证信息 */
        @JavascriptInterface
        public String getAuthInfo() {
            HeaderData headerData = new HeaderData();
            // With no logged-in user, or on a page that fails isHttpsPage, the header carries an
            // empty id and token. The terminal value is set in both cases.
            if (MyApplication.userData==null || !isHttpsPage()){
                headerData.setUserId("");
                headerData.setToken("");
            }else {
                headerData.setUserId(MyApplication.userData.getId());
                headerData.setToken(MyApplication.userData.getToken());
            }
            headerData.setTerminal("1");
            return JSON.toJSONString(headerData);
        }

        @JavascriptInterface
        public void openLoginWindow() {
            Intent intent =new Intent(AgreementWebActivity.this,LoginActivity.class);
            startActivity(intent);
        }
    }

    private boolean isHttpsPage() {
        String url = currentPageUrl;
        String host = url == null ? null : Uri.parse(url).getHost();
        return url != null && url.regionMatches(true, 0, "https://", 0, 8) && host != null
                && (host.equalsIgnoreCase(Uri.parse(AGREEMENT_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(System.getProperty("kuaishou.web.url", Constants.WEB_URL)).getHost()));
    }

    private Map<String, String> getHeader(){
        Map<String, String> headers =new HashMap<>();
        HeaderData headerData = new HeaderData();
        if ( MyApplication.userData==null){
            headerData.setUserId("");
            headerData.setToken("");
        }else {
            headerData.setUserId(MyApplication.userData.getId());
            headerData.setToken(MyApplication.userData.getToken());
        }
        headerData.setTerminal("1");
        headers.put("Authorization",JSON.toJSONString(headerData));
        return headers;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Because the page loads here rather than in onCreate, it reloads whenever the activity
        // resumes, for example after returning from the login screen that openLoginWindow opens.
        wvWeb.loadUrl(AGREEMENT_URL);
    }
}
