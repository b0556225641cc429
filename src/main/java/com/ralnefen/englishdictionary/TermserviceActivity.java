/*
 * Shows a screen built from the activity_termservice layout and closes it when its close handler
 * runs.
 */
package com.ralnefen.englishdictionary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class TermserviceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termservice);
    }
    /**
     * Takes a View so a layout's onClick attribute can call it; finish ends this activity.
     */
    public void onCloseClik(View view) {
        finish();
    }
}
