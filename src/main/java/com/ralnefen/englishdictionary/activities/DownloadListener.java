package com.ralnefen.englishdictionary.activities;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ralnefen.englishdictionary.helper.DictionaryFileDownloader;
import com.ralnefen.englishdictionary.models.LanguagesModel;

/**
 * Callbacks for one row's download, bound to the model and the list position captured when the
 * download started.
 */
final class DownloadListener implements DictionaryFileDownloader.Listener {
    final private BottomSheetP sheet;
    final private FragmentActivity activity;
    final private LanguagesModel model;
    final private int position;

    DownloadListener(BottomSheetP sheet, LanguagesModel model, int position, FragmentActivity activity) {
        this.sheet = sheet;
        this.model = model;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        // Updates arriving after the sheet is detached are dropped entirely, including the cache
        // write.
        if (!sheet.isAdded()) return;
        model.progress = progress;
        // The cache entry lets DownloadPoller and a reopened sheet pick up the current progress.
        DownloadStateManager.languageCache.put(model.fileName, model);
        if (sheet.adapter != null) {
            sheet.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSuccess() {
        model.downloading = false;
        model.downloaded = true;
        model.progress = 100;
        // Removing the entry stops the poller and later sheets from treating this language as in
        // flight, also when the sheet was closed before the download ended.
        DownloadStateManager.languageCache.remove(model.fileName);
        if (!sheet.isAdded() || sheet.adapter == null) return;
        sheet.adapter.notifyItemChanged(position);
        Toast.makeText(activity, "Download complete!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // The cached entry is this model, so a closed sheet's download also stops counting as in
        // flight; the poller then drops it.
        model.downloading = false;
        model.progress = 0;
        if (!sheet.isAdded() || sheet.adapter == null) return;
        sheet.adapter.notifyItemChanged(position);
        Toast.makeText(activity, "Download failed: " + message, Toast.LENGTH_LONG).show();
    }
}
