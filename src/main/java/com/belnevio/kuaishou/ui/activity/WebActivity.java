/*
 * Reuses AgreementWebActivity's page and web view to show a caller-given address and an optional
 * fixed title. The address is read once in onCreate and loaded again on every onResume.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.belnevio.kuaishou.Constants;

/**
 * 网页：AgreementWebActivity（同一布局、同一JS接口ycwynative）打开传入的地址。
 * 传入：url；title（可选，传了就一直用它，不传时标题取网页标题）。
 */
public class WebActivity extends AgreementWebActivity {

    /**
     * Set once in onCreate from the required url extra, with the configured server prefix swapped
     * in, and reloaded on each resume.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 网页服务器的地址可由设置 kuaishou.web.url 指向别处
        url = getIntent().getStringExtra("url").replace(Constants.WEB_URL, System.getProperty("kuaishou.web.url", Constants.WEB_URL));
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitle.setText(title);
            // AgreementWebActivity的WebChromeClient只用网页标题改标题栏，传了标题时不要
            wvWeb.setWebChromeClient(new WebChromeClient());
        }
    }

    @Override
    protected void onResume() {
        // AgreementWebActivity在onResume里加载它固定的地址，这里接着换成传入的url
        super.onResume();
        // Runs after the parent's load on every resume, so returning to the page reloads the
        // passed url.
        wvWeb.loadUrl(url);
    }
}
