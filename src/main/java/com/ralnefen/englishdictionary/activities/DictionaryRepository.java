/*
 * Holds one single-thread executor, so any tasks submitted to it run one at a time, in submission
 * order.
 */
package com.ralnefen.englishdictionary.activities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DictionaryRepository {

    public final ExecutorService executor;

    public DictionaryRepository() {
        this.executor = Executors.newSingleThreadExecutor();
    }

}
