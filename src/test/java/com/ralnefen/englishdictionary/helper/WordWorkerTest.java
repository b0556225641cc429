/*
 * Calls WordWorker's doWork directly and checks what it saves through WordStorage. It covers
 * today's word taken from the dictionary, the next dictionary word on a new day, and no second
 * word on the same day. Dates are compared as dd-MM-yyyy text built by day.
 */
package com.ralnefen.englishdictionary.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.models.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WordWorkerTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        WordOfDayGenerator.executor.submit(() -> { }).get(); // MyApp's start-up word is made first
        // DBManager is cleared so the worker builds its own instance for this test's application.
        DBManager.instance = null;
        context = RuntimeEnvironment.getApplication();
    }

    private ListenableWorker.Result runWorker() {
        // Runnable::run serves as the executor, so anything handed to it runs inline on the test
        // thread; doWork is called directly, not through WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new WordWorker(context, params).doWork();
    }

    private static String day(long offsetDays) {
        // Shifts now by whole days of 86,400,000 ms; day(-1) is yesterday's date in the same text
        // form the entries carry.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    @Test
    public void workerStoresTodaysWordFromTheDictionary() {
        assertEquals(ListenableWorker.Result.success(), runWorker());

        WordEntry word = WordStorage.getLatestWord(context);
        assertEquals(day(0), word.getDate());
        assertEquals("abandon", word.getWord());
        assertEquals("1", word.getId());
        assertEquals("to leave someone or something behind for good", word.getDef());
        assertEquals("desert,forsake,leave", word.getSynonym());
    }

    @Test
    public void nextDayGivesTheNextWordAndTheSameDayNoNewOne() {
        List<WordEntry> yesterday = new ArrayList<>();
        // Yesterday's word is abandon with id 1. The first run today adds ability, the second run
        // on the same day adds nothing, and that leaves 2 entries with the newest at index 0.
        yesterday.add(new WordEntry(day(-1), "abandon", "", "", "1"));
        WordStorage.saveWords(context, yesterday);

        runWorker();
        runWorker();

        List<WordEntry> words = WordStorage.loadWords(context);
        assertEquals(2, words.size());
        assertEquals("ability", words.get(0).getWord());
        assertEquals(day(0), words.get(0).getDate());
    }
}
