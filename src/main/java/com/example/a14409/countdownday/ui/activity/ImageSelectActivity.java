/*
 * Has no layout of its own. onCreate only launches the system picker, and onActivityResult copies
 * the picked content into app storage and then finishes, so the screen lives for a single pick.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.example.a14409.countdownday.utils.ConstantCode;

import java.io.File;
import java.io.IOException;

/**
 * Lets the user pick an image with the system picker and copies it into the app's storage. Returns
 * ConstantCode.IMAGE_RESULE_CODE with the copy's path; a cancelled pick returns without it.
 */
public class ImageSelectActivity extends Activity {

    private static final int PICK_REQUESTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance skips this step, because the first picker request is still pending
        // and its result is delivered to the new instance.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    PICK_REQUESTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode == PICK_REQUESTCODE && resultCode == RESULT_OK && uri != null) {
            // Naming the file by the current millisecond time gives each pick a new file instead
            // of overwriting an earlier background.
            File copy = new File(getFilesDir(), "bg_" + System.currentTimeMillis());
            try {
                if (FileIOUtils.writeFileFromIS(copy, getContentResolver().openInputStream(uri))) {
                    setResult(ConstantCode.IMAGE_RESULE_CODE,
                            new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, copy.getAbsolutePath()));
                }
            } catch (IOException e) {
                Log.e("ImageSelectActivity", "cannot copy " + uri, e);
            }
        }
        // finish runs on every path. When the pick was cancelled, or the copy failed or threw, no
        // result was set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
