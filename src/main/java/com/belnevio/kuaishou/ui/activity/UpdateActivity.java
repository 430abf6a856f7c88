/*
 * Shows an update prompt built from the versionName, updateInfo, url and code extras, on a
 * transparent window. updateLater records code under "version" in the other shared preferences
 * when the checkbox is ticked, then closes. update opens url with a VIEW intent and closes.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.PreferencesUtils;

/**
 * 版本更新
 */
public class UpdateActivity extends BaseActivity {
    private TextView updateInfo;
    private TextView versionName;
    private CheckBox checkBox;
    private String url;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        initView();
        String version = getIntent().getStringExtra("versionName");
        String desc = getIntent().getStringExtra("updateInfo");
        url = getIntent().getStringExtra("url");
        // code defaults to 0 when the extra is absent, and that is the value updateLater would
        // store.
        code = getIntent().getIntExtra("code", 0);
        versionName.setText(version);
        updateInfo.setText(desc);
    }

    protected void initView() {
        versionName = (TextView) findViewById(R.id.version);
        updateInfo = (TextView) findViewById(R.id.update_info);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
    }

    public void updateLater(View view) {
        if (checkBox.isChecked()) {
            SharedPreferences preferences =   PreferencesUtils.getOtherSharedPrefernces();
            // commit writes synchronously, so the value is saved before finish runs.
            preferences.edit().putInt("version", code).commit();
        }
        finish();
    }

    public void update(View view) {
        // Any exception while parsing or launching url, such as no app able to view it, is
        // ignored, and the screen closes either way.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }
        finish();
    }

}
