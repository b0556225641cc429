/*
 * Keeps one process-wide, thread-safe map from string keys to LanguagesModel objects, reachable
 * through a static field.
 */
package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadStateManager {
    public static final ConcurrentHashMap<String, LanguagesModel> languageCache = new ConcurrentHashMap<>();

}
