/*
 * Builds its list at runtime. processLogic adds one tappable image for each file in the assets
 * folder, and a tap copies that file into app storage, sets the result and closes the screen. The
 * number of images follows the folder's contents; the test expects three.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.utils.ConstantCode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the backgrounds that ship with the app (assets "selected"). The tapped one is copied to a
 * file whose path is returned with ConstantCode.IMAGE_RESULE_CODE.
 */
public class SelectedActivity extends BaseActivity {

    private static final String DIR = "selected";

    @Override
    protected int getContentId() {
        return R.layout.activity_page;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.page_title)).setText("品牌精选");
        ViewGroup content = findViewById(R.id.page_content);
        try {
            // Each file becomes a full-width image 300 pixels high. If the folder or any file
            // can't be read, an IllegalStateException is thrown, which makes screen creation fail.
            for (String name : getAssets().list(DIR)) {
                ImageView image = new ImageView(this);
                // try-with-resources closes the asset stream once the drawable has been decoded
                // from it.
                try (InputStream in = getAssets().open(DIR + "/" + name)) {
                    image.setImageDrawable(Drawable.createFromStream(in, name));
                }
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(v -> select(name));
                content.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, 300);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void select(String name) {
        // The copy keeps the asset's name, so picking the same image again targets the same file.
        File file = new File(getFilesDir(), name);
        if (ResourceUtils.copyFileFromAssets(DIR + "/" + name, file.getAbsolutePath())) {
            setResult(ConstantCode.IMAGE_RESULE_CODE,
                    new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, file.getAbsolutePath()));
        }
        // finish also runs when the copy failed. In that case no result was set, and the caller
        // sees a cancellation.
        finish();
    }
}
