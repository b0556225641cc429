package com.ralnefen.englishdictionary.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that set their own layout.
 */
public class BaseActivitywihtou_layout extends AppCompatActivity {
}
