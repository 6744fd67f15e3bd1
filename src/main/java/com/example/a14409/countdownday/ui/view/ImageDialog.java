/*
 * Each of the three buttons forwards its click to the ImageInterface given through
 * setImageInterface. The dialog itself neither dismisses nor acts on the choice.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.example.a14409.countdownday.R;

/** Asks where the new background comes from: the gallery, the camera or the brand picks. */
public class ImageDialog extends Dialog {

    public interface ImageInterface {
        void onImage();

        void onCamera();

        void onSelected();
    }

    private ImageInterface imageInterface;

    public ImageDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_image);
        // The listeners read imageInterface at click time, so setImageInterface must be called
        // before any click. A click with no interface set throws a NullPointerException.
        findViewById(R.id.dialog_image).setOnClickListener(v -> imageInterface.onImage());
        findViewById(R.id.dialog_camera).setOnClickListener(v -> imageInterface.onCamera());
        findViewById(R.id.dialog_selected).setOnClickListener(v -> imageInterface.onSelected());
    }

    public void setImageInterface(ImageInterface imageInterface) {
        this.imageInterface = imageInterface;
    }
}
