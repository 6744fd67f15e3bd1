/*
 * Stand-in for the agreement screen of the maker's own base library, which is not published. The
 * agreement texts live on the maker's server, which can't be had: it shows the title alone.
 */
package com.snmi.baselibrary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

    public static final String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(TITLE));
        setContentView(title);
    }
}
