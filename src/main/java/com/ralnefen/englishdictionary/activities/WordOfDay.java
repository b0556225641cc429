/*
 * Pages through the stored words of the day one at a time, with previous, next, close and speak
 * buttons. onCreate loads the entries from WordStorage, reverses them and gives the list to a
 * WordsPagerAdapter. The page-change callback hides any arrow that would leave the range. The
 * speak button reads the current page's word aloud, and onBackPressed sends a widget-launched
 * screen to IndexActivity instead of just closing.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.WordsPagerAdapter;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.helper.WordStorage;
import com.ralnefen.englishdictionary.interfaces.SelectWordInterface;
import com.ralnefen.englishdictionary.models.WordEntry;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WordOfDay extends AppCompatActivity implements SelectWordInterface {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_activity_word_day);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        List<WordEntry> words = WordStorage.loadWords(this);
        // The list is reversed and then opened at its last index, so the screen starts on the
        // first entry WordStorage returned. For example, stored [A, B, C] becomes [C, B, A] and
        // opens on A.
        Collections.reverse(words);
        WordsPagerAdapter adapter = new WordsPagerAdapter(0);
        adapter.entries = words;
        adapter.activity = this;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(words.size() - 1, false);

        ImageButton btnPrev = findViewById(R.id.btnPrev);
        ImageButton btnNext = findViewById(R.id.btnNext);

        // Navigation buttons
        btnPrev.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        ImageButton btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> onBackPressed());

        btnNext.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

        // Arrow visibility is set only here, whenever a page is selected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Hide prev button at first page
                btnPrev.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                // Hide next button at last page
                btnNext.setVisibility(position == adapter.entries.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        ImageButton btnSpeak = findViewById(R.id.btnSpeak);
        btnSpeak.setOnClickListener(v -> {
            // Guards the empty list. words is the same list as adapter.entries, so getCurrentItem
            // indexes the entry on screen.
            if (!words.isEmpty()) {
                speak(words.get(viewPager.getCurrentItem()).getWord(), Locale.US);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // When the intent carries from_widget as true, the flags bring IndexActivity forward in a
        // task and clear the activities above it, so back leads to the main screen.
        if (getIntent().getBooleanExtra("from_widget", false)) {
            Intent intent = new Intent(this, IndexActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public final void speak(String text, Locale locale) {
        TextToSpeechHelper.INSTANCE.stop();
        // Speaks now if the engine is ready; otherwise it initializes the engine and retries from
        // the callback. Exceptions from init are ignored without any message.
        if (TextToSpeechHelper.INSTANCE.ready) {
            TextToSpeechHelper.INSTANCE.setLanguage(locale);
            TextToSpeechHelper.INSTANCE.speak(text);
        } else {
            try {
                TextToSpeechHelper.INSTANCE.init(() -> {
                    if (text != null) {
                        speak(text, locale);
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }
}
