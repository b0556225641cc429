package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that shows the layout getLayoutId names, then lets the subclass find its views
 * (initViews) and attach its listeners (setupListeners).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setupListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context = this;
        initViews();
        setupListeners();
    }
}
