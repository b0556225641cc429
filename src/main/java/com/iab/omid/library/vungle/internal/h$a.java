/*
 * Runnable that captures a WebView and a script so that h.b can run them later on the view's
 * handler thread.
 */
package com.iab.omid.library.vungle.internal;

import android.webkit.WebView;

class h$a implements Runnable {
    public final WebView b;
    public final String c;

    public h$a(h host, WebView view, String script) {
        this.b = view;
        this.c = script;
    }

    @Override
    public final void run() {
        h.b(this.b, this.c);
    }
}
