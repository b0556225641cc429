/*
 * Fixes the setup order for its subclasses: they supply only a layout id and override whichever
 * empty hooks they need.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Template for the screens with one layout: onCreate sets the layout, then calls the hooks in
 * this order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    protected Context context;

    public abstract int getLayoutId();

    public void attachContext() {
        context = this;
    }

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void initAds() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the hooks so initViews can find views by id. The context is
        // attached before them too, so every hook may use it.
        setContentView(getLayoutId());
        attachContext();
        initViews();
        setupListeners();
        initAds();
    }
}
