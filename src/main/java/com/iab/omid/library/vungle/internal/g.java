/*
 * Singleton that holds one mutable Context reference in its public field a.
 */
package com.iab.omid.library.vungle.internal;

import android.annotation.SuppressLint;
import android.content.Context;

public class g {
    @SuppressLint({"StaticFieldLeak"})
    public static final g b = new g();
    public Context a;

    private g() {
    }
}
