/*
 * Singleton registry of ad sessions in two lists: a is iterated for state broadcasts, b for
 * window-focus checks.
 */
package com.iab.omid.library.vungle.internal;

import java.util.ArrayList;

public class c {
    public static final c c = new c();
    public final ArrayList<com.iab.omid.library.vungle.adsession.a_2> a = new ArrayList<>();
    public final ArrayList<com.iab.omid.library.vungle.adsession.a_2> b = new ArrayList<>();

    private c() {
    }
}
