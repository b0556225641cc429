package com.ralnefen.englishdictionary.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen base for activities that set their own layout in onCreate.
 */
public class BaseActivitywihtou_layout extends AppCompatActivity {
}
