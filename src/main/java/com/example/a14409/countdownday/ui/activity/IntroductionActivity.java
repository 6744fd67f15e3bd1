/*
 * Reuses the shared page layout. processLogic sets the title and adds one TextView with the
 * instructions to the page_content container, and setListener makes the back button finish the
 * screen.
 */
package com.example.a14409.countdownday.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;

/** Tells how to add the app's widget to the home screen. */
public class IntroductionActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.page_title)).setText("添加桌面小部件");
        // The view is built in code, so it takes the container's default layout parameters.
        TextView text = new TextView(this);
        text.setText("长按桌面空白处，点“小部件”，找到倒数日的小部件，拖到桌面上即可。");
        ((ViewGroup) findViewById(R.id.page_content)).addView(text);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
