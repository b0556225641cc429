/*
 * Sends JavaScript calls into a WebView. Method a builds a guarded call to a method of
 * window.omidBridge, with its arguments written as script literals. It then runs the call through
 * b on the WebView's own handler thread, posting an h$a when it is called from another thread. The
 * class is shared as the singleton a.
 */
package com.iab.omid.library.vungle.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

public class h {
    public static final h a = new h();

    private h() {
    }

    /**
     * Does nothing for a null WebView or for a null or empty script; if evaluateJavascript throws
     * IllegalStateException, the same script is run as a javascript: URL instead.
     */
    public static void b(final WebView webView, final String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException unused) {
                webView.loadUrl("javascript: " + script);
            }
        }
    }

    @VisibleForTesting
    public final void a(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){");
            sb.append("omidBridge");
            sb.append(".");
            sb.append(method);
            sb.append("(");
            if (args.length > 0) {
                boolean first = true;
                for (Object arg : args) {
                    if (!first) {
                        sb.append(",");
                    }
                    String text = "null";
                    if (arg == null) {
                        sb.append(text);
                    } else if (!(arg instanceof String)) {
                        sb.append(arg);
                    } else {
                        text = arg.toString();
                        // Strings that start with { are inserted unquoted as object literals, and
                        // other strings get double quotes, so a(v, "setState", "backgrounded")
                        // builds
                        // if(window.omidBridge!==undefined){omidBridge.setState("backgrounded")}.
                        if (text.startsWith("{")) {
                            sb.append(text);
                        } else {
                            sb.append('\"');
                            sb.append(text);
                            sb.append('\"');
                        }
                    }
                    first = false;
                }
            }
            sb.append(")}");
            String script = sb.toString();
            Handler handler = webView.getHandler();
            // A view without a handler, or a caller already on its looper, runs the script at
            // once.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                b(webView, script);
            } else {
                handler.post(new h$a(this, webView, script));
            }
        }
    }
}
