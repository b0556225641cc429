package com.ralnefen.englishdictionary.interfaces;

/**
 * Callbacks for a banner being closed or refreshed.
 */
public interface BannerCloseListener {
    void onBannerClosed();
    void onBannerRefreshed();
}
