/*
 * doWork passes the application context to a single stateless Generator, which only forwards the
 * call to WordOfDayGenerator.generate.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Daily WorkManager job that makes the word of the day; MyApp also runs it on every start.
 */
public class WordWorker extends Worker {
    private static final Generator INSTANCE = new Generator();

    public WordWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static Generator getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Result doWork() {
        getInstance().wordOfTheDay(getApplicationContext());
        // Reports success even when today's word already existed or the keys table is empty; an
        // exception thrown by generate is not caught here.
        return Result.success();
    }

    public static final class Generator {
        public void wordOfTheDay(Context context) {
            WordOfDayGenerator.generate(context);
        }
    }
}
