/*
 * Shows the fousceonactivity layout and binds it with ButterKnife, and has no behavior of its own
 * beyond that.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class FousceFriendOnActivity extends BaseActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fousceonactivity);
        ButterKnife.inject(this);
    }

}
