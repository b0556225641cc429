/*
 * Shows the stored sound and vibration settings from SettingsPreferences and writes each toggle
 * straight back.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;

/**
 * Quiz settings: turns the answer sounds and the vibration on or off.
 */
public class SettingActivity extends AppCompatActivity {
    public CompoundButton soundSwitch;
    public CompoundButton vibrationSwitch;

    /**
     * Public with a View parameter so a layout's onClick attribute can call it.
     */
    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        soundSwitch = findViewById(R.id.switch_sound);
        vibrationSwitch = findViewById(R.id.switch_vibration);
        // Set before the listeners are added, so loading the stored values writes nothing back.
        soundSwitch.setChecked(SettingsPreferences.isSoundEnabled(this));
        vibrationSwitch.setChecked(SettingsPreferences.isVibrationEnabled(this));
        // Each change is saved as it happens, with the new checked state.
        soundSwitch.setOnCheckedChangeListener((button, checked) -> SettingsPreferences.setSoundEnabled(this, checked));
        vibrationSwitch.setOnCheckedChangeListener((button, checked) -> SettingsPreferences.setVibrationEnabled(this, checked));
    }
}
