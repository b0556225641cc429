package com.ralnefen.englishdictionary.activities.geoquiz;

/**
 * Waits 2 s on its own thread, then dismisses the loading dialog that onLoadFailed showed.
 */
class EmblemQuizActivity$2$1 implements Runnable {
    public final EmblemQuizActivity$2 listener;

    public EmblemQuizActivity$2$1(EmblemQuizActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(2000L);
            listener.activity.loadingDialog.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
