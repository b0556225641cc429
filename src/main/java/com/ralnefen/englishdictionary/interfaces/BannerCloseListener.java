package com.ralnefen.englishdictionary.interfaces;

/**
 * Callbacks for a banner being closed or hidden.
 */
public interface BannerCloseListener {
    void onBannerClosed();
    void onBannerHidden();
}
