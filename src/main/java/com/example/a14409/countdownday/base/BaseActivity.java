/*
 * Subclasses supply only a layout id and override the hooks they need. Each hook runs after
 * binding, so bound fields are ready in all of them. processLogic gets the saved state, which is
 * null on a first start.
 */
package com.example.a14409.countdownday.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Sets the layout, binds it with ButterKnife, then runs the screen's steps in order. */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // ButterKnife.bind must follow setContentView, because it looks up views in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getContentId();

    protected void loadViewLayout() {
    }

    protected void bindViews() {
    }

    protected void processLogic(Bundle savedInstanceState) {
    }

    protected void setListener() {
    }

    protected Activity getContext() {
        return this;
    }
}
