package com.ralnefen.englishdictionary.fragments;

/**
 * Refreshes the word of the day if the fragment is still attached.
 */
public final class IndexRefreshTask implements Runnable {
    /**
     * variant is stored at construction; run does not read it.
     */
    public final int variant;
    public final IndexFragment fragment;

    public IndexRefreshTask(IndexFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A posted run can fire after the fragment leaves the screen, so the update only happens
        // while it is still added and has an activity.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.updateWordOfDay();
        }
    }
}
