package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.LanguagesModel;

/**
 * Copies download state from DownloadStateManager into the sheet's rows. It reposts itself every
 * second while any entry is still downloading.
 */
final class DownloadPoller implements Runnable {
    private final BottomSheetP sheet;

    DownloadPoller(BottomSheetP sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        boolean anyActive = false;
        for (LanguagesModel item : sheet.languages) {
            LanguagesModel st = DownloadStateManager.languageCache.get(item.fileName);
            if (st != null) {
                item.progress = st.progress;
                item.downloading = st.downloading;
                // An entry that has stopped or reached 100 counts as finished. It is removed from
                // the cache, and the row is marked downloaded at 100 only if it reached 100.
                if (!st.downloading || st.progress >= 100) {
                    DownloadStateManager.languageCache.remove(item.fileName);
                    item.downloading = false;
                    item.downloaded = st.progress >= 100;
                    if (item.downloaded) item.progress = 100;
                }
                if (st.downloading) anyActive = true;
            }
        }
        if (sheet.adapter != null) sheet.adapter.notifyDataSetChanged();
        if (anyActive) {
            sheet.handler.postDelayed(this, 1000);
        } else {
            sheet.handler.removeCallbacks(this);
        }
    }
}
