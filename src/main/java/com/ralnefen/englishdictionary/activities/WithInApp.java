/*
 * Shows the activity_within_app layout when launched and reads the action and data URI of the
 * launching intent.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;

public class WithInApp extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_within_app);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

}
