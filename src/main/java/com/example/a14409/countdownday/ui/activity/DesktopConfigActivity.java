/*
 * Fills the shared page layout with a title and a back button that closes the screen. The title is
 * set in processLogic, after BaseActivity has already set the layout.
 */
package com.example.a14409.countdownday.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;

/** The widget settings screen. */
public class DesktopConfigActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.page_title)).setText("桌面小部件设置");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
