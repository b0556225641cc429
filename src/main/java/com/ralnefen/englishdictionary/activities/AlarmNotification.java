/*
 * Acts as a pass-through screen: in onCreate it reads the word index and notification flag from
 * its launching intent, forwards both to DetailActivity with from0 set to 0, and closes itself at
 * once.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.ads.fullscreen.interstitial.NoAutoInterstitialActivity;

public class AlarmNotification extends AppCompatActivity
        implements NoAutoInterstitialActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A missing INDEX extra becomes 0, and a missing NOTIFICATION extra becomes false.
        int index = getIntent().getIntExtra("INDEX", 0);
        boolean fromNotification = getIntent()
                .getBooleanExtra("NOTIFICATION", false);

        Intent intent = new Intent(AlarmNotification.this, DetailActivity.class);
        intent.putExtra("INDEX", index);
        intent.putExtra("NOTIFICATION", fromNotification);

        intent.putExtra("from0", 0);
        startActivity(intent);

        finish();
    }
}
