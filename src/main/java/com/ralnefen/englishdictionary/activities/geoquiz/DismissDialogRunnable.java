/*
 * Waits two seconds on the thread that runs it, then dismisses the quiz activity's waitDialog,
 * reached through the listener's activity field.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

class DismissDialogRunnable implements Runnable {
    public final FlagImageLoadListener listener;

    public DismissDialogRunnable(FlagImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            listener.activity.waitDialog.dismiss();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
